package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnoto.winning.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FragmentIndexTuijian's listView and smartRefreshLayout fields to the views with the same
 * ids and clears both on unbind; findRequiredViewAsType throws if either view is missing or of
 * another type.
 */
public class FragmentIndexTuijian_ViewBinding implements Unbinder {
  private FragmentIndexTuijian target;

  @UiThread
  public FragmentIndexTuijian_ViewBinding(FragmentIndexTuijian target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIndexTuijian target = this.target;
    // A second unbind throws, since the first sets target to null; target is copied into a local
    // first so its fields can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smartRefreshLayout = null;
  }
}
