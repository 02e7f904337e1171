/*
 * Connects ActivityRegist to its layout. The constructor looks up the four input fields by id and
 * writes them into the activity, then attaches debounced click listeners to the back and register
 * buttons that forward to the activity's onClick. The two clicked views are kept in fields so
 * unbind can detach their listeners later. unbind also nulls the activity's fields and may be
 * called only once.
 */
package com.galnoto.winning.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

public class ActivityRegist_ViewBinding implements Unbinder {
    private ActivityRegist target;

    private View view2131296303;
    private View view2131296335;

    @UiThread
    public ActivityRegist_ViewBinding(ActivityRegist target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity when this runs; a required view that cannot be found makes the lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityRegist_ViewBinding(final ActivityRegist target, View source) {
        this.target = target;

        View view;
        target.text_account = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'text_account'", EditText.class);
        target.text_password = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'text_password'", EditText.class);
        target.text_card = Utils.findRequiredViewAsType(source, R.id.text_card, "field 'text_card'", EditText.class);
        target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_regist, "method 'onClick'");
        view2131296335 = view;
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
        ActivityRegist target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_account = null;
        target.text_password = null;
        target.text_card = null;
        target.text_name = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        view2131296303.setOnClickListener(null);
        view2131296303 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
    }
}
