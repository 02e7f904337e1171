/*
 * Hosts six match-list pages in a ViewPager under a tab bar, one FragmentHomeChild per title, with
 * types 1 to 6 in title order. Tab taps move the pager, and page changes mark the tab, so the two
 * stay in step whichever one the user touches.
 */
package com.galnoto.winning.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnoto.winning.R;
import com.galnoto.winning.TabEntity;

import java.util.ArrayList;

public class FragmentHome extends BaseFragment {

    /**
     * Pages are matched to mTitles by index, so both must keep the same length and order;
     * getPageTitle indexes mTitles by the pager position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"亚冠", "西甲", "德甲", "意甲","中超","欧冠"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {

        // Type n here must line up with the n-th title, because FragmentHomeChild turns the type
        // into the feed it loads.
        mFragments.add(FragmentHomeChild.getInstance(1));
        mFragments.add(FragmentHomeChild.getInstance(2));
        mFragments.add(FragmentHomeChild.getInstance(3));
        mFragments.add(FragmentHomeChild.getInstance(4));
        mFragments.add(FragmentHomeChild.getInstance(5));
        mFragments.add(FragmentHomeChild.getInstance(6));

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // Uses the child fragment manager, so these pages are owned by this fragment.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));


        // The ViewPager owns the pages; the tab layout only shows the titles.
        tabLayout.setTabData(mTabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap selects its page, and the page change then marks the tab.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
        // Pages within three of the current one keep their views and loaded lists, so they are not
        // torn down and fetched again.
        mViewPager.setOffscreenPageLimit(3);
    }

    /**
     * FragmentPagerAdapter keeps each fragment it has added in the fragment manager and calls
     * getItem only for positions it has not built yet, so each list entry is handed over once.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }



}
