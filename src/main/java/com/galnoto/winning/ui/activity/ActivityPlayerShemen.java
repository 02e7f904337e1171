/*
 * Supplies the 球员射手榜 title and a FragmentPlayerShenmen for each league type. ActivityRank builds
 * the tabs, the pager and the back button around them.
 */
package com.galnoto.winning.ui.activity;

import android.support.v4.app.Fragment;

import com.galnoto.winning.fragment.FragmentPlayerShenmen;

/**
 * 球员射手榜
 */
public class ActivityPlayerShemen extends ActivityRank {

    @Override
    protected String getRankTitle() {
        return "球员射手榜";
    }

    @Override
    protected Fragment createFragment(int type) {
        return FragmentPlayerShenmen.getInstance(type);
    }
}
