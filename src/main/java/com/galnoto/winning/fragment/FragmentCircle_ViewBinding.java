/*
 * Binds FragmentCircle's tabLayout and viewPager fields to views in the inflated layout and fails
 * if either view is missing. unbind clears both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

public class FragmentCircle_ViewBinding implements Unbinder {
  private FragmentCircle target;

  @UiThread
  public FragmentCircle_ViewBinding(FragmentCircle target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCircle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeated unbind fail at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
