/*
 * Connects ActivitySupplierCircleInfo to its layout. The constructor finds the list, the three
 * title text views, the avatar and the follow label by id and assigns them to the activity. It
 * gives the back button a debounced listener that forwards to onClick. unbind nulls those fields,
 * detaches the back listener, and may run only once.
 */
package com.galnoto.winning.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;
import com.galnoto.winning.widget.NoScrollListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySupplierCircleInfo_ViewBinding implements Unbinder {
    private ActivitySupplierCircleInfo target;

    private View view2131296303;

    @UiThread
    public ActivitySupplierCircleInfo_ViewBinding(ActivitySupplierCircleInfo target) {
        // The window's decor view is the search root, so this must run after the content view is
        // set; a required view that is absent makes the lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySupplierCircleInfo_ViewBinding(final ActivitySupplierCircleInfo target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
        target.text_bar_title = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'text_bar_title'", TextView.class);
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", CircleImageView.class);
        target.text_care = Utils.findRequiredViewAsType(source, R.id.text_care, "field 'text_care'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // The back view is kept in a field because unbind needs it to remove the listener.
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
        ActivitySupplierCircleInfo target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.text_bar_title = null;
        target.text_title = null;
        target.text_name = null;
        target.imageView = null;
        target.text_care = null;

        view2131296303.setOnClickListener(null);
        view2131296303 = null;
    }
}
