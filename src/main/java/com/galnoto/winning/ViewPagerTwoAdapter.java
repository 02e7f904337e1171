/*
 * Pages a list of fragments given by the caller. setdata stores the fragments and their titles,
 * getCount follows the fragments' size, and each title is read at the same index as its fragment.
 */
package com.galnoto.winning;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over a fixed list of fragments, each titled by the same index of the titles.
 */
public class ViewPagerTwoAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Null until setdata runs, and it must hold at least as many entries as there are fragments,
     * or getPageTitle fails.
     */
    private String[] titles;

    public ViewPagerTwoAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setdata(ArrayList<Fragment> fragments, String[] titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
