package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

/**
 * Binds FragmentIndexDongtai's gridView field to the layout's gridView view and clears it on
 * unbind; findRequiredViewAsType throws if that view is missing or is not a GridView.
 */
public class FragmentIndexDongtai_ViewBinding implements Unbinder {
  private FragmentIndexDongtai target;

  @UiThread
  public FragmentIndexDongtai_ViewBinding(FragmentIndexDongtai target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIndexDongtai target = this.target;
    // Unbinding twice throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
