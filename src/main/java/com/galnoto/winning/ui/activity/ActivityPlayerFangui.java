/*
 * Supplies the 球员犯规榜 title and a FragmentPlayerFangui for each league type. ActivityRank builds
 * the tabs, the pager and the back button around them.
 */
package com.galnoto.winning.ui.activity;

import android.support.v4.app.Fragment;

import com.galnoto.winning.fragment.FragmentPlayerFangui;

/**
 * 球员犯规榜
 */
public class ActivityPlayerFangui extends ActivityRank {

    @Override
    protected String getRankTitle() {
        return "球员犯规榜";
    }

    @Override
    protected Fragment createFragment(int type) {
        return FragmentPlayerFangui.getInstance(type);
    }
}
