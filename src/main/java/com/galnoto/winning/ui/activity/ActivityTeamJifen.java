/*
 * Supplies the 积分榜 title and a FragmentJifen for each league type. ActivityRank builds the tabs,
 * the pager and the back button around them.
 */
package com.galnoto.winning.ui.activity;

import android.support.v4.app.Fragment;

import com.galnoto.winning.fragment.FragmentJifen;

/**
 * 积分榜
 */
public class ActivityTeamJifen extends ActivityRank {

    @Override
    protected String getRankTitle() {
        return "积分榜";
    }

    @Override
    protected Fragment createFragment(int type) {
        return FragmentJifen.getInstance(type);
    }
}
