/*
 * Shows nine clickable items from the fragment_index layout, and each item opens a different
 * activity. ButterKnife routes clicks on item_1 through item_9 to onClick, which picks the
 * activity class by the view's id. Every launch carries the same "rank" extra with the value "1".
 * initView does nothing and initData keeps the empty default, so the fragment loads no data of its
 * own.
 */
package com.galnoto.winning.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.galnoto.winning.R;
import com.galnoto.winning.ui.activity.ActivityPlayerFangui;
import com.galnoto.winning.ui.activity.ActivityPlayerQiang;
import com.galnoto.winning.ui.activity.ActivityPlayerShe;
import com.galnoto.winning.ui.activity.ActivityPlayerShemen;
import com.galnoto.winning.ui.activity.ActivityPlayerZhugong;
import com.galnoto.winning.ui.activity.ActivityTeamFangui;
import com.galnoto.winning.ui.activity.ActivityTeamJifen;
import com.galnoto.winning.ui.activity.ActivityTeamJinqiu;
import com.galnoto.winning.ui.activity.ActivityTeamShemen;

public class FragmentData extends BaseFragment {
    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_index;
    }

    /**
     * Adding an item needs both its id in this list and a matching case below: without the id the
     * click is never delivered, and without the case it is ignored.
     */
    @OnClick({R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4, R.id.item_5, R.id.item_6, R.id.item_7, R.id.item_8, R.id.item_9})
    void onClick(View v) {
        // Each case builds its own Intent from getActivity(); the extra key and value are the same
        // in all nine, and only the target class differs.
        switch (v.getId()) {
            case R.id.item_1:
                Intent intent0 = new Intent(getActivity(), ActivityTeamJifen.class);
                // The extra is the string "1", not an int, so a receiver reading it with
                // getIntExtra would get its default instead.
                intent0.putExtra("rank", "1");
                startActivity(intent0);
                break;
            case R.id.item_2:
                Intent intent1 = new Intent(getActivity(), ActivityTeamJinqiu.class);
                intent1.putExtra("rank", "1");
                startActivity(intent1);
                break;
            case R.id.item_3:
                Intent intent2 = new Intent(getActivity(), ActivityTeamShemen.class);
                intent2.putExtra("rank", "1");
                startActivity(intent2);
                break;
            case R.id.item_4:
                Intent intent3 = new Intent(getActivity(), ActivityTeamFangui.class);
                intent3.putExtra("rank", "1");
                startActivity(intent3);
                break;
            case R.id.item_5:
                Intent intent4 = new Intent(getActivity(), ActivityPlayerShemen.class);
                intent4.putExtra("rank", "1");
                startActivity(intent4);
                break;
            case R.id.item_6:
                Intent intent5 = new Intent(getActivity(), ActivityPlayerZhugong.class);
                intent5.putExtra("rank", "1");
                startActivity(intent5);
                break;
            case R.id.item_7:
                Intent intent6 = new Intent(getActivity(), ActivityPlayerShe.class);
                intent6.putExtra("rank", "1");
                startActivity(intent6);
                break;
            case R.id.item_8:
                Intent intent7 = new Intent(getActivity(), ActivityPlayerFangui.class);
                intent7.putExtra("rank", "1");
                startActivity(intent7);
                break;
            case R.id.item_9:
                Intent intent8 = new Intent(getActivity(), ActivityPlayerQiang.class);
                intent8.putExtra("rank", "1");
                startActivity(intent8);
                break;
        }
    }
}
