/*
 * Hosts a scrollable tab strip over a ViewPager. initView first gives the pager a MainViewPager
 * adapter built on the child fragment manager, then links the TabLayout to the pager, so the tabs
 * are filled from that adapter.
 */
package com.galnoto.winning.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.galnoto.winning.MainViewPager;
import com.galnoto.winning.R;

public class FragmentCircle extends BaseFragment {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)   //切换数据viewpager控件
    ViewPager viewPager;

    @Override
    protected void initView() {
        // The adapter is set before the tabs are linked, so the tab layout already finds pages to
        // build tabs from.
        initViewPager();
        initTabLayout();
    }

    private void initViewPager() {
        // Uses the child fragment manager, so the pages belong to this fragment.
        MainViewPager mainViewPager = new MainViewPager(getChildFragmentManager());
        viewPager.setAdapter(mainViewPager);
    }

    /**
     * 初始化顶部导航栏
     */
    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置模式
        tabLayout.setupWithViewPager(viewPager); //controlling a ViewPager with setupWithViewPager(ViewPager)
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initData() {

    }


}
