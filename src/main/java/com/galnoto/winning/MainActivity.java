/*
 * Builds the app's main screen from ten tab fragments. A ViewPager pages them through
 * ViewPagerTwoAdapter, and a scrollable TabLayout shows one title per page. The titles array and
 * the fragments list are matched by index, so the order of the add calls must follow the order of
 * titles.
 */
package com.galnoto.winning;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.galnoto.winning.fragment.FragmentCircle;
import com.galnoto.winning.fragment.FragmentData;
import com.galnoto.winning.fragment.FragmentHome;
import com.galnoto.winning.fragment.FragmentIndexDongtai;
import com.galnoto.winning.fragment.FragmentIndexTuijian;
import com.galnoto.winning.fragment.FragmentLove;
import com.galnoto.winning.fragment.FragmentMessage;
import com.galnoto.winning.fragment.FragmentOrder;
import com.galnoto.winning.fragment.FragmentPush;
import com.galnoto.winning.fragment.FragmentUser;

import java.util.ArrayList;

/**
 * The main screen: every tab page of the app, all kept alive.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Ten titles for the ten fragments added in onCreate; adding or moving a page means changing
     * both in step, or the tabs get the wrong labels.
     */
    private String[] titles = {"比赛", "资讯", "数据", "推荐", "动态", "我的发布", "寻人", "订单", "消息", "设置"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentHome());
        fragments.add(new FragmentCircle());
        fragments.add(new FragmentData());
        fragments.add(new FragmentIndexTuijian());
        fragments.add(new FragmentIndexDongtai());
        fragments.add(new FragmentLove());
        fragments.add(new FragmentPush());
        // 0 = all orders
        fragments.add(FragmentOrder.getInstance(0));
        fragments.add(new FragmentMessage());
        fragments.add(new FragmentUser());

        ViewPager viewPager = findViewById(R.id.main_pager);
        ViewPagerTwoAdapter adapter = new ViewPagerTwoAdapter(getSupportFragmentManager());
        adapter.setdata(fragments, titles);
        // A limit equal to the page count, ten here, keeps every page's fragment alive instead of
        // destroying pages far from the current one.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
