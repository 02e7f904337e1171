/*
 * Connects FragmentUser's five tappable views to its onClick. The constructor looks up each view
 * in source by id, keeps it in a field and gives it a DebouncingOnClickListener that forwards the
 * tapped view. unbind removes those listeners and drops the references. It may be called only
 * once, because target is nulled on the first call and a second call throws IllegalStateException.
 */
package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

public class FragmentUser_ViewBinding implements Unbinder {
  private FragmentUser target;

  /**
   * These view fields exist only so that unbind can later clear each view's listener.
   */
  private View view2131296716;

  private View view2131296763;

  private View view2131296698;

  private View view2131296718;

  private View view2131296719;

  @UiThread
  public FragmentUser_ViewBinding(final FragmentUser target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and its message names the
    // 'onClick' method that needed the view.
    view = Utils.findRequiredView(source, R.id.text_fuwu_feed, "method 'onClick'");
    view2131296716 = view;
    // ButterKnife's debouncing listener shares one enabled flag across all instances, so a quick
    // second tap on any of these views is dropped until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_update, "method 'onClick'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_clear, "method 'onClick'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_xieyi, "method 'onClick'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_zhengce, "method 'onClick'");
    view2131296719 = view;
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
    // A null target means unbind already ran; the check turns a second call into an error instead
    // of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops later taps from reaching a fragment whose bindings have been
    // released.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
