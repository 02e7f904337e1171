/*
 * Finds the EditText for ActivityKey's text_content field, failing if it is missing or of another
 * type. unbind clears the field and may be called only once.
 */
package com.galnoto.winning.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

public class ActivityKey_ViewBinding implements Unbinder {
  private ActivityKey target;

  @UiThread
  public ActivityKey_ViewBinding(ActivityKey target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityKey_ViewBinding(ActivityKey target, View source) {
    this.target = target;

    // No click listener is attached here, so unbind has only this field to clear and no view to
    // detach.
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityKey target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;
  }
}
