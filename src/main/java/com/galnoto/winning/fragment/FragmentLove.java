/*
 * Builds four tabs over a ViewPager. Each tab is a FragmentPushChild created from one status code,
 * titled from titles by position. init finds the two views, builds the page list, hands pages and
 * titles to ViewPagerTwoAdapter over the child fragment manager, and links the TabLayout to the
 * pager.
 */
package com.galnoto.winning.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnoto.winning.R;
import com.galnoto.winning.ViewPagerTwoAdapter;

import java.util.ArrayList;

public class FragmentLove extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ViewPagerTwoAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Paired by index with the fragments added in init: 0 with -10, 1 with 10, 2 with 20 and 3
     * with -20. Reordering one list means reordering the other.
     */
    private String[] titles = new String[]{"待审核", "已通过", "未通过", "已关闭"};



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_love, null);
        init(view);
        return view;

    }

    private void init(View view) {
        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewpager);

        // Rebuilt on each view creation, so pages from an earlier view are not reused.
        fragments = new ArrayList<>();
        fragments.add(FragmentPushChild.getInstance(-10));
        fragments.add(FragmentPushChild.getInstance(10));
        fragments.add(FragmentPushChild.getInstance(20));
        fragments.add(FragmentPushChild.getInstance(-20));

        // Uses the child fragment manager, so the tab pages are owned by this fragment rather than
        // by the activity.
        pagerAdapter = new ViewPagerTwoAdapter(getChildFragmentManager());
        pagerAdapter.setdata(fragments, titles);
        // Linked before setAdapter. The TabLayout picks up the adapter when it is set right after
        // and takes its tab labels from it.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);

    }
}
