/*
 * Wires the nine item views of FragmentData's layout to its onClick method. The constructor looks
 * up each id as a required view, keeps a reference to it, and sets a DebouncingOnClickListener
 * that forwards the clicked view to target.onClick. unbind later uses those references to remove
 * each listener and drop the view, and it may run only once.
 */
package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

public class FragmentData_ViewBinding implements Unbinder {
  private FragmentData target;

  /**
   * Each item view is kept here so unbind can detach its listener, since FragmentData holds no
   * fields for these views.
   */
  private View item1View;

  private View item2View;

  private View item3View;

  private View item4View;

  private View item5View;

  private View item6View;

  private View item7View;

  private View item8View;

  private View item9View;

  @UiThread
  public FragmentData_ViewBinding(final FragmentData target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.item_1, "method 'onClick'");
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The listener captures the constructor's final target parameter, not the field, so it still
      // reaches the fragment after unbind clears the field; only removing the listener stops the
      // calls.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_2, "method 'onClick'");
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_3, "method 'onClick'");
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_4, "method 'onClick'");
    item4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_5, "method 'onClick'");
    item5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_6, "method 'onClick'");
    item6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_7, "method 'onClick'");
    item7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_8, "method 'onClick'");
    item8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_9, "method 'onClick'");
    item9View = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above instead of at the
    // already-cleared view references.
    target = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the fragment.
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    item4View.setOnClickListener(null);
    item4View = null;
    item5View.setOnClickListener(null);
    item5View = null;
    item6View.setOnClickListener(null);
    item6View = null;
    item7View.setOnClickListener(null);
    item7View = null;
    item8View.setOnClickListener(null);
    item8View = null;
    item9View.setOnClickListener(null);
    item9View = null;
  }
}
