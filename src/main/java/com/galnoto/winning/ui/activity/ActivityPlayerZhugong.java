/*
 * Supplies the 球员助攻榜 title and a FragmentPlayerZhugong for each league type. ActivityRank builds
 * the tabs, the pager and the back button around them.
 */
package com.galnoto.winning.ui.activity;

import android.support.v4.app.Fragment;

import com.galnoto.winning.fragment.FragmentPlayerZhugong;

/**
 * 球员助攻榜
 */
public class ActivityPlayerZhugong extends ActivityRank {

    @Override
    protected String getRankTitle() {
        return "球员助攻榜";
    }

    @Override
    protected Fragment createFragment(int type) {
        return FragmentPlayerZhugong.getInstance(type);
    }
}
