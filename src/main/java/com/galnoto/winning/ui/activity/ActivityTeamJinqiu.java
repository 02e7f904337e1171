/*
 * Supplies the 球队进球榜 title and a FragmentJinqiu for each league type. ActivityRank builds the
 * tabs, the pager and the back button around them.
 */
package com.galnoto.winning.ui.activity;

import android.support.v4.app.Fragment;

import com.galnoto.winning.fragment.FragmentJinqiu;

/**
 * 球队进球榜
 */
public class ActivityTeamJinqiu extends ActivityRank {

    @Override
    protected String getRankTitle() {
        return "球队进球榜";
    }

    @Override
    protected Fragment createFragment(int type) {
        return FragmentJinqiu.getInstance(type);
    }
}
