package com.galnoto.winning.fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galnoto.winning.utils.Utils;

public class EnglandFragment extends CommonFragment {

    @Override
    public void loadDataFromServer() {
        // Each call makes its own queue and sends the response and the error to this fragment.
        RequestQueue requestQueue = Volley.newRequestQueue(Utils.getContext());
        String url = "https://api.dongqiudi.com/app/tabs/android/3.json";

        StringRequest request = new StringRequest(url, this, this);
        requestQueue.add(request);
    }
}
