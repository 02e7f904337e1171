/*
 * Connects ActivityFellowInfo's listView and text_title fields to views in its layout and routes
 * taps on the back view to its onClick. unbind undoes both steps.
 */
package com.galnoto.winning.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

public class ActivityFellowInfo_ViewBinding implements Unbinder {
  private ActivityFellowInfo target;

  private View view2131296303;

  @UiThread
  public ActivityFellowInfo_ViewBinding(ActivityFellowInfo target) {
    // With no source view given, the window's decor view is searched, and it contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFellowInfo_ViewBinding(final ActivityFellowInfo target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296303 = view;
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
    ActivityFellowInfo target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.text_title = null;

    // The listener is detached too, so the back view no longer holds a reference to the activity
    // after unbinding.
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
  }
}
