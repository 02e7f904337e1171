/*
 * Loads a fixed JSON feed for VideoBaseFragment through the shared Volley queue. The same fragment
 * serves as both the response listener and the error listener.
 */
package com.galnoto.winning.fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galnoto.winning.utils.Utils;

public class VideoFragment extends VideoBaseFragment {
    @Override
    public void loadDataFromServer() {
        RequestQueue requestQueue = Utils.getRequestQueue();
        StringRequest request = new StringRequest("https://api.dongqiudi.com/app/tabs/android/43.json", this, this);
        requestQueue.add(request);
    }
}
