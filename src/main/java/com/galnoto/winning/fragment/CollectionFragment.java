package com.galnoto.winning.fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galnoto.winning.utils.Utils;

public class CollectionFragment extends VideoBaseFragment {

    @Override
    public void loadDataFromServer() {
        // Each call adds to the app's one queue; this fragment gets both the response and the error
        // callback.
        RequestQueue requestQueue = Utils.getRequestQueue();
        String url = "https://api.dongqiudi.com/app/tabs/android/11.json";

        StringRequest request = new StringRequest(url, this, this);
        requestQueue.add(request);
    }
}
