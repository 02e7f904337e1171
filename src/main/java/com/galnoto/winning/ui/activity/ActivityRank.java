/*
 * Builds every ranking screen the same way. It takes the header text from getRankTitle, creates
 * one fragment per league title through createFragment, hands fragments and titles to
 * ViewPagerTwoAdapter, and links the TabLayout to the pager. Subclasses supply only those two
 * methods.
 */
package com.galnoto.winning.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.galnoto.winning.R;
import com.galnoto.winning.ViewPagerTwoAdapter;

import java.util.ArrayList;

/**
 * A ranking screen: one tab per league, in the order of the ranking pages' URLs (type 1 to 5).
 */
public abstract class ActivityRank extends CommonActivity {

    /**
     * The order matters: titles[i - 1] labels the fragment made for type i, and the array length
     * sets the number of tabs.
     */
    private String[] titles = {"中超", "英超", "意甲", "德甲", "西甲"};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_rank);
        ((TextView) findViewById(R.id.text_title)).setText(getRankTitle());
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The loop starts at 1 because types run from 1. For example, tab 0 "中超" shows
        // createFragment(1) and tab 4 "西甲" shows createFragment(5).
        for (int i = 1; i <= titles.length; i++) {
            fragments.add(createFragment(i));
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        ViewPagerTwoAdapter adapter = new ViewPagerTwoAdapter(getSupportFragmentManager());
        adapter.setdata(fragments, titles);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        initBack();
    }

    /**
     * The text placed in the header's text_title.
     */
    protected abstract String getRankTitle();

    /**
     * The ranking page of one league, type 1 to 5.
     */
    protected abstract Fragment createFragment(int type);
}
