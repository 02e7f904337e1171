package com.galnoto.winning.utils;

import com.google.gson.Gson;

/**
 * The Gson that Retrofit converts the backend's answers with.
 */
public class JsonHelper {

    /**
     * One shared instance; Gson keeps no per-call state, so it can be used from any thread.
     */
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
