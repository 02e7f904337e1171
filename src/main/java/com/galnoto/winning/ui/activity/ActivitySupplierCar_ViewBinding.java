/*
 * Connects ActivitySupplierCar to its layout. The constructor finds the list, the empty view, the
 * count and total text views and the refresh layout by id and stores them in the activity. It then
 * attaches debounced listeners to the pay and back buttons that forward to the activity's onClick.
 * The two clickable views are kept so unbind can remove their listeners; unbind clears every field
 * it set and throws if called a second time.
 */
package com.galnoto.winning.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySupplierCar_ViewBinding implements Unbinder {
    private ActivitySupplierCar target;

    private View view2131296555;
    private View view2131296303;

    @UiThread
    public ActivitySupplierCar_ViewBinding(ActivitySupplierCar target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; a missing required view makes the lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySupplierCar_ViewBinding(final ActivitySupplierCar target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.goods_count = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goods_count'", TextView.class);
        target.goods_total_money = Utils.findRequiredViewAsType(source, R.id.goods_total_money, "field 'goods_total_money'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
        view2131296555 = view;
        // The debouncing listener passes the click to onClick, which tells the two buttons apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        ActivitySupplierCar target = this.target;
        // Nulling target before clearing turns a repeated unbind into an IllegalStateException
        // rather than a second pass over released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.emptyView = null;
        target.goods_count = null;
        target.goods_total_money = null;
        target.smartRefreshLayout = null;

        view2131296555.setOnClickListener(null);
        view2131296555 = null;
        view2131296303.setOnClickListener(null);
        view2131296303 = null;
    }
}
