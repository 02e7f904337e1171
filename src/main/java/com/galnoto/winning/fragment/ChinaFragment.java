package com.galnoto.winning.fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galnoto.winning.utils.Utils;

public class ChinaFragment extends CommonFragment {

    @Override
    public void loadDataFromServer() {
        // Every load goes through the app's one request queue; the url selects the tab feed, and
        // this fragment handles both the success and the error callback.
        RequestQueue requestQueue = Utils.getRequestQueue();
        String url = "https://api.dongqiudi.com/app/tabs/android/56.json";//中超推荐

        StringRequest request = new StringRequest(url, this, this);
        requestQueue.add(request);
    }
}
