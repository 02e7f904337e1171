/*
 * Connects ActivityGoodsDetail's eighteen view fields to views in its layout and sends taps on
 * seven views to its single onClick. Each tapped view is kept in its own field so unbind can
 * detach its listener. The constructor looks up every view in the source layout and fails, naming
 * the quoted description, if one is missing or of the wrong type. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.galnoto.winning.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;
import com.galnoto.winning.widget.CarNumberView;
import com.galnoto.winning.widget.SquareImageView;

public class ActivityGoodsDetail_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value marks the binding as active.
   */
  private ActivityGoodsDetail target;

  /**
   * Each of these fields holds one view that got a click listener, kept only so unbind can remove
   * it.
   */
  private View view2131296303;

  private View view2131296486;

  private View view2131296493;

  private View view2131296327;

  private View view2131296325;

  private View view2131296490;

  private View view2131296324;

  @UiThread
  public ActivityGoodsDetail_ViewBinding(ActivityGoodsDetail target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGoodsDetail_ViewBinding(final ActivityGoodsDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks both that the view exists and its class; the description
    // string names the field in the error it raises.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.main_image = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'main_image'", SquareImageView.class);
    target.text_product_name = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'text_product_name'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    // btn_collect is both a field and a click source. It is found once as a plain View, cast to
    // CheckBox for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", CheckBox.class);
    view2131296327 = view;
    // Each listener passes the tapped view to onClick, which tells the actions apart by id. The
    // debouncing base class filters out taps arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btn_buy_now' and method 'onClick'");
    target.btn_buy_now = Utils.castView(view, R.id.btn_buy_now, "field 'btn_buy_now'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_product_tedian = Utils.findRequiredViewAsType(source, R.id.text_product_tedian, "field 'text_product_tedian'", TextView.class);
    target.goods_item_count = Utils.findRequiredViewAsType(source, R.id.goods_item_count, "field 'goods_item_count'", CarNumberView.class);
    target.text_freight_info = Utils.findRequiredViewAsType(source, R.id.text_freight_info, "field 'text_freight_info'", TextView.class);
    target.text_ruler_a = Utils.findRequiredViewAsType(source, R.id.text_ruler_a, "field 'text_ruler_a'", CheckBox.class);
    target.text_ruler_b = Utils.findRequiredViewAsType(source, R.id.text_ruler_b, "field 'text_ruler_b'", CheckBox.class);
    target.text_ruler_c = Utils.findRequiredViewAsType(source, R.id.text_ruler_c, "field 'text_ruler_c'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'btn_add_car' and method 'onClick'");
    target.btn_add_car = Utils.castView(view, R.id.btn_add_car, "field 'btn_add_car'", ImageButton.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_money_new = Utils.findRequiredViewAsType(source, R.id.text_money_new, "field 'text_money_new'", TextView.class);
    target.text_money_old = Utils.findRequiredViewAsType(source, R.id.text_money_old, "field 'text_money_old'", TextView.class);
    target.lin_pop_info = Utils.findRequiredViewAsType(source, R.id.lin_pop_info, "field 'lin_pop_info'", LinearLayout.class);
    target.lin_image = Utils.findRequiredViewAsType(source, R.id.lin_image, "field 'lin_image'", LinearLayout.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    // lin_goto_car, back, lin_provider and lin_kefu have no field, so only a listener is attached
    // and the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.lin_goto_car, "method 'onClick'");
    view2131296486 = view;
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
    view = Utils.findRequiredView(source, R.id.lin_provider, "method 'onClick'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kefu, "method 'onClick'");
    view2131296490 = view;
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
    ActivityGoodsDetail target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the binding is marked inactive even if a later step throws.
    this.target = null;

    // Nulling the fields lets the activity release its views once unbound.
    target.title = null;
    target.main_image = null;
    target.text_product_name = null;
    target.mainLayout = null;
    target.btn_collect = null;
    target.btn_buy_now = null;
    target.text_product_tedian = null;
    target.goods_item_count = null;
    target.text_freight_info = null;
    target.text_ruler_a = null;
    target.text_ruler_b = null;
    target.text_ruler_c = null;
    target.btn_add_car = null;
    target.text_money_new = null;
    target.text_money_old = null;
    target.lin_pop_info = null;
    target.lin_image = null;
    target.text_count = null;

    // Removing each listener breaks the link from the clickable views back to the activity; the
    // kept reference is then dropped.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
