package com.galnoto.winning.fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galnoto.winning.utils.Utils;

/**
 * 西甲
 */
public class SpainFragment extends CommonFragment {

        /**
         * Fetches a fixed JSON tab feed by adding a StringRequest to the shared Volley queue. It
         * passes itself for both the success listener and the error listener.
         */
        @Override
        public void loadDataFromServer() {
            RequestQueue requestQueue = Utils.getRequestQueue();
            StringRequest request = new StringRequest("https://api.dongqiudi.com/app/tabs/android/5.json", this, this);
            requestQueue.add(request);
        }

}
