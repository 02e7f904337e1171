package com.galnoto.winning.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the application context for code that has no screen of its own.
 */
public class Utils {

    private static Context context;
    private static RequestQueue requestQueue;

    public static void init(Context context) {
        // The application context is kept, so this static field never holds an activity.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The app's one Volley queue, made on first use, so feed loads share its dispatcher threads.
     */
    public static synchronized RequestQueue getRequestQueue() {
        // init must have run first, since the queue is built from the stored context. Being
        // synchronized, two threads cannot each make a queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }
}
