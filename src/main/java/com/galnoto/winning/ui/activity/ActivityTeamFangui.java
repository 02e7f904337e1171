/*
 * Supplies the 球队犯规榜 title and a FragmentFangui for each league type. ActivityRank builds the
 * tabs, the pager and the back button around them.
 */
package com.galnoto.winning.ui.activity;

import android.support.v4.app.Fragment;

import com.galnoto.winning.fragment.FragmentFangui;

/**
 * 球队犯规榜
 */
public class ActivityTeamFangui extends ActivityRank {

    @Override
    protected String getRankTitle() {
        return "球队犯规榜";
    }

    @Override
    protected Fragment createFragment(int type) {
        return FragmentFangui.getInstance(type);
    }
}
