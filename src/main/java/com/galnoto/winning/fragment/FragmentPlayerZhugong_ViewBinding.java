package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

/**
 * Binds FragmentPlayerZhugong's listView field to the layout's listView view and clears it on
 * unbind; findRequiredViewAsType throws if that view is missing or is not a ListView.
 */
public class FragmentPlayerZhugong_ViewBinding implements Unbinder {
  private FragmentPlayerZhugong target;

  @UiThread
  public FragmentPlayerZhugong_ViewBinding(FragmentPlayerZhugong target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPlayerZhugong target = this.target;
    // Unbinding twice throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
