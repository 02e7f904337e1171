/*
 * Connects FragmentMessage's two clickable rows to its onClick method, and undoes that in unbind.
 * The constructor finds rel_1 and rel_2 in the source view and keeps both. It gives each a
 * debouncing listener that passes the clicked view on. unbind removes both listeners, drops every
 * reference, and may run only once.
 */
package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

public class FragmentMessage_ViewBinding implements Unbinder {
  private FragmentMessage target;

  /**
   * Kept so unbind can take the listener off rel_1. The field below does the same for rel_2.
   */
  private View view7f090148;

  private View view7f090149;

  @UiThread
  public FragmentMessage_ViewBinding(final FragmentMessage target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.rel_1, "method 'onClick'");
    view7f090148 = view;
    // The debouncing listener drops a rapid repeat click, so one tap starts at most one
    // ActivityMessageList.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_2, "method 'onClick'");
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first call sets target to null, so any later call fails here instead of clearing views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090148.setOnClickListener(null);
    view7f090148 = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
  }
}
