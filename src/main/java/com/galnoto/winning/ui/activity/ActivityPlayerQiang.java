/*
 * Supplies the 球员抢断榜 title and a FragmentPlayerQiang for each league type. ActivityRank builds the
 * tabs, the pager and the back button around them.
 */
package com.galnoto.winning.ui.activity;

import android.support.v4.app.Fragment;

import com.galnoto.winning.fragment.FragmentPlayerQiang;

/**
 * 球员抢断榜
 */
public class ActivityPlayerQiang extends ActivityRank {

    @Override
    protected String getRankTitle() {
        return "球员抢断榜";
    }

    @Override
    protected Fragment createFragment(int type) {
        return FragmentPlayerQiang.getInstance(type);
    }
}
