/*
 * Handles taps on five text views of the user screen. Two of them open ActivityFeedback and
 * ActivityXieYi. The update and clear-cache rows only show a fixed toast and do no other work in
 * their branch. The clicks reach onClick through the generated FragmentUser_ViewBinding.
 */
package com.galnoto.winning.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.galnoto.winning.R;
import com.galnoto.winning.ui.activity.ActivityFeedback;
import com.galnoto.winning.ui.activity.ActivityXieYi;

import org.greenrobot.eventbus.EventBus;

public class FragmentUser extends BaseFragment {

    /**
     * Every listed id is forwarded here by FragmentUser_ViewBinding. The switch picks the action
     * by view id, and an id outside these cases does nothing.
     */
    @OnClick({R.id.text_fuwu_feed,R.id.text_update,R.id.text_clear,R.id.text_fuwu_xieyi, R.id.text_fuwu_zhengce})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_fuwu_feed://意见反馈
                startActivity(new Intent(getActivity(), ActivityFeedback.class));
                break;
            case R.id.text_update://版本更新
                Toast.makeText(getActivity(), "当前版本已是最新版本，无需更新", Toast.LENGTH_SHORT).show();
                break;
            case R.id.text_clear://清除缓存
                Toast.makeText(getActivity(), "缓存已清除", Toast.LENGTH_SHORT).show();
                break;
            case R.id.text_fuwu_xieyi://服务协议
                toYonghu();
                break;
            case R.id.text_fuwu_zhengce://隐私政策
                toYinsi();
                break;
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * toYonghu and toYinsi open the same ActivityXieYi. The "title" extra, user agreement or
     * privacy policy, is the only difference between the two pages.
     */
    public void toYonghu() {
        startActivity(new Intent(getActivity(), ActivityXieYi.class)
                .putExtra("title", "用户协议"));
    }

    public void toYinsi() {
        startActivity(new Intent(getActivity(), ActivityXieYi.class)
                .putExtra("title", "隐私政策"));
    }
}
