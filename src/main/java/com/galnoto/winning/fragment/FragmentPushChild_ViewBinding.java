package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

/**
 * Binds FragmentPushChild's listView and empty_view fields to the views with the same ids and
 * clears both on unbind; findRequiredViewAsType throws if either is missing or not a ListView and
 * a LinearLayout respectively.
 */
public class FragmentPushChild_ViewBinding implements Unbinder {
  private FragmentPushChild target;

  @UiThread
  public FragmentPushChild_ViewBinding(FragmentPushChild target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPushChild target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.empty_view = null;
  }
}
