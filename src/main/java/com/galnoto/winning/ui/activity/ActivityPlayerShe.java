/*
 * Supplies the 球员射门榜 title and a FragmentPlayerShe for each league type. ActivityRank builds the
 * tabs, the pager and the back button around them.
 */
package com.galnoto.winning.ui.activity;

import android.support.v4.app.Fragment;

import com.galnoto.winning.fragment.FragmentPlayerShe;

/**
 * 球员射门榜
 */
public class ActivityPlayerShe extends ActivityRank {

    @Override
    protected String getRankTitle() {
        return "球员射门榜";
    }

    @Override
    protected Fragment createFragment(int type) {
        return FragmentPlayerShe.getInstance(type);
    }
}
