/*
 * Pages the news tabs. The page count comes from the eleven titles, and each page's fragment is
 * asked of FragmentFactory by its position, 0 to 10.
 */
package com.galnoto.winning;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galnoto.winning.fragment.FragmentFactory;

/**
 * The news pages, made by FragmentFactory in the order of the titles.
 */
public class MainViewPager extends FragmentPagerAdapter {

    private String[] titles = {"转会", "专题", "深度", "中超", "英超", "西甲", "德甲", "意甲", "全部", "集锦", "视频"};

    public MainViewPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position whose fragment the manager does not
        // hold yet.
        return FragmentFactory.createFragment(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
