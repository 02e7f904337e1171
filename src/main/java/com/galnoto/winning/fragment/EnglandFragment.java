package com.galnoto.winning.fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galnoto.winning.utils.Utils;

public class EnglandFragment extends CommonFragment {

    @Override
    public void loadDataFromServer() {
        // Each call adds to the app's one queue and sends the response and the error to this
        // fragment.
        RequestQueue requestQueue = Utils.getRequestQueue();
        String url = "https://api.dongqiudi.com/app/tabs/android/3.json";

        StringRequest request = new StringRequest(url, this, this);
        requestQueue.add(request);
    }
}
