/*
 * Supplies the 球队射门榜 title and a FragmentShemen for each league type. ActivityRank builds the
 * tabs, the pager and the back button around them.
 */
package com.galnoto.winning.ui.activity;

import android.support.v4.app.Fragment;

import com.galnoto.winning.fragment.FragmentShemen;

/**
 * 球队射门榜
 */
public class ActivityTeamShemen extends ActivityRank {

    @Override
    protected String getRankTitle() {
        return "球队射门榜";
    }

    @Override
    protected Fragment createFragment(int type) {
        return FragmentShemen.getInstance(type);
    }
}
