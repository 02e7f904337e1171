/*
 * Confirms an order before it is placed. initView sets the layout and the back and confirm clicks.
 * initData reads the CreateOrder and its origin from the intent and shows the count, total and
 * goods list. The confirm button runs doOrder, which picks the single-goods or the cart call by
 * origin and, on success, posts EventRefreshOrder and closes the screen.
 */
package com.galnoto.winning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.CreateOrder;
import com.galnoto.winning.bean.Goods;
import com.galnoto.winning.event.EventRefreshOrder;
import com.galnoto.winning.global.Global;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 确认订单: shows the "data" order and places it, from the detail page or from the cart ("from").
 */
public class ActivityConfirmOrder extends CommonActivity implements View.OnClickListener {

    private CreateOrder createOrder;
    private String from;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_confirm_order);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both the extra and its goods list must be present, since the following lines dereference
        // them without a check.
        createOrder = (CreateOrder) getIntent().getSerializableExtra("data");
        from = getIntent().getStringExtra("from");
        ((TextView) findViewById(R.id.goods_count)).setText(createOrder.getNum() + "");
        ((TextView) findViewById(R.id.goods_total_money)).setText("￥" + createOrder.getMoney());
        ((ListView) findViewById(R.id.listView)).setAdapter(new QuickAdapter<Goods>(this, R.layout.item_goods, createOrder.getGoods()) {
            @Override
            protected void convert(BaseAdapterHelper helper, Goods item) {
                // Each row shows the name, then x and the count; for example, a goods with num 2
                // shows its name followed by x2.
                helper.setText(R.id.text_name, item.getName() + " x" + item.getNum());
                helper.setText(R.id.text_price, "￥" + item.getPrice());
                Picasso.with(ActivityConfirmOrder.this).load(item.getBig_image()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                doOrder();
                break;
        }
    }

    /**
     * 下单: one goods from the detail page, or the selected cart goods.
     */
    public void doOrder() {
        // Global must already hold a logged-in user; a null user throws here before any call is
        // made.
        int userId = Global.getUser().getId();
        // The string comparison also accepts a null from. With "detail" only the first goods is
        // ordered, by its id; any other value, null included, places the cart order.
        Observable order = "detail".equals(from)
                ? ApiEngine.getInstance().getApiService().doOrderOne(createOrder.getGoods().get(0).getGoods_id(), userId, createOrder.getNum(), createOrder.getMoney())
                : ApiEngine.getInstance().getApiService().doOrderCar(userId, createOrder.getNum(), createOrder.getMoney());
        // Errors fall to HttpSubscriber.onError, which only shows a toast, so the screen stays
        // open after a failed order.
        ApiEngine.getInstance().getApiObservable(order).subscribe(new HttpSubscriber() {
            @Override
            public void onNext(Object o) {
                Toast.makeText(ActivityConfirmOrder.this, "下单成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new EventRefreshOrder());
                finish();
            }
        });
    }
}
