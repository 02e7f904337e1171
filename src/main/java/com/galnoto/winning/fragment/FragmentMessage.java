/*
 * Shows a static message screen whose two rows both open ActivityMessageList; the clicks are wired
 * by FragmentMessage_ViewBinding.
 */
package com.galnoto.winning.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.galnoto.winning.R;
import com.galnoto.winning.ui.activity.ActivityMessageList;

public class FragmentMessage extends BaseFragment {


    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_message;
    }

    /**
     * Both ids fall into one case, so each row opens the same screen with an intent that carries
     * no extras.
     */
    @OnClick({R.id.rel_1, R.id.rel_2})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_1:
            case R.id.rel_2:
                Intent intent = new Intent(getActivity(), ActivityMessageList.class);
                startActivity(intent);
                break;
        }
    }
}
