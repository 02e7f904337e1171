/*
 * Fills the feed from one fixed JSON address. The request goes on the shared Volley queue with
 * this fragment as both success and error listener.
 */
package com.galnoto.winning.fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galnoto.winning.utils.Utils;

/**
 * 深度
 */
public class DeepFragment extends CommonFragment {
    @Override
    public void loadDataFromServer() {
        RequestQueue requestQueue = Utils.getRequestQueue();
        StringRequest request = new StringRequest("https://api.dongqiudi.com/app/tabs/android/55.json", this, this);
        requestQueue.add(request);
    }
}
