/*
 * Shopping cart for one supplier: initData reads the supplier id from the intent, and getData
 * loads the user's cart goods for it, refilling the list and recomputing the count and total of
 * the selected goods. Every row action (toggle selection, add one, remove one) sends a request and
 * then calls getData again, so the list and totals follow the server rather than local edits. One
 * progress dialog, built in initView, is shared by these requests. Checkout reads the totals that
 * getData wrote into the two text views, so it depends on a load having finished.
 */
package com.galnoto.winning.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.CreateOrder;
import com.galnoto.winning.bean.Goods;
import com.galnoto.winning.global.Global;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class ActivitySupplierCar extends CommonActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.goods_count)
    TextView goods_count;
    @BindView(R.id.goods_total_money)
    TextView goods_total_money;

    private ProgressDialog dialog;

    private QuickAdapter<Goods> mAdapter;
    /**
     * Set from the intent in initData and passed with every cart, add and remove request, so those
     * calls are scoped to one supplier.
     */
    private int supplierId = -1;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_supplier_car);

        // Each row shows name, price, image and quantity, and wires its own checkbox and plus and
        // minus buttons to the goods id of that row.
        mAdapter = new QuickAdapter<Goods>(this, R.layout.item_common_car){
            @Override
            protected void convert(BaseAdapterHelper helper, Goods data) {
                helper.setText(R.id.text_name,data.getName());
                helper.setText(R.id.text_price,"￥"+data.getPrice());
                Picasso.with(ActivitySupplierCar.this).load(data.getBig_image()).placeholder(R.drawable.icon_default_image).error(R.drawable.loading).into((ImageView) helper.getView(R.id.imageView));

                helper.setText(R.id.goods_item_count, "" + data.getNum());

                // A null is_select shows as unchecked, like any value other than 10.
                if (data.getIs_select() != null) {
                    if (data.getIs_select() == 10) {
                        helper.setChecked(R.id.checkbox, true);
                    } else {
                        helper.setChecked(R.id.checkbox, false);
                    }
                } else {
                    helper.setChecked(R.id.checkbox, false);
                }

                // The toggle is sent to the server with the goods id and user id. On success
                // getData reloads the cart, so the checkbox is redrawn from the returned
                // is_select.
                helper.setOnClickListener(R.id.checkbox, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doCheckCarGoods(data.getGoods_id(), Global.getUser().getId())).subscribe(new HttpSubscriber() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                dialog.show();
                            }

                            @Override
                            public void onNext(Object o) {
                                getData();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dialog.dismiss();
                            }
                        });
                    }
                });

                helper.setOnClickListener(R.id.goods_add_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doAdd(data.getGoods_id());
                    }
                });

                helper.setOnClickListener(R.id.goods_cut_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doCut(data.getGoods_id());
                    }
                });
            }
        };

        listView.setAdapter(mAdapter);

        // Created once and reused by the checkbox, add and remove requests. It is cancelable, so
        // the user can dismiss it while a request is still running.
        dialog = new ProgressDialog(this);
        dialog.setTitle(null);
        dialog.setMessage("数据同步中，请稍后");
        dialog.setCancelable(true);
    }

    @Override
    protected void initData() {
        supplierId = getIntent().getIntExtra("supplierId", 1);
        getData();
    }

    /**
     * Replaces the whole adapter content with the server list, ends a pull-to-refresh if one is
     * running, then recomputes the selected count and total. Only rows with is_select 10 add their
     * num and num times price. For example, selected rows of num 2 at price "3.5" and num 1 at
     * price "10" give count 3 and total 17.0, shown as "17.00"; unselected rows are listed but not
     * counted.
     */
    public void getData() {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getCarGoodsList(Global.getUser().getId(), supplierId)).subscribe(new HttpSubscriber<List<Goods>>() {
            @Override
            public void onNext(List<Goods> goods) {
                mAdapter.clear();

                if (smartRefreshLayout.isRefreshing()){
                    smartRefreshLayout.finishRefresh();
                }
                mAdapter.addAll(goods);
                mAdapter.notifyDataSetChanged();

                int carGoodsCount = 0;
                float carGoodsTotalMoney = 0;

                for (int i = 0; i < goods.size(); i++) {
                    // A null is_select counts as unselected, as in convert.
                    if (goods.get(i).getIs_select() != null && goods.get(i).getIs_select() == 10) {
                        carGoodsCount += goods.get(i).getNum();
                        carGoodsTotalMoney += goods.get(i).getNum() * Float.valueOf(goods.get(i).getPrice());
                    }
                }

                // The empty view is for an empty cart; unselected goods stay listed so they can
                // be selected again.
                if (goods.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                }

                // When nothing is selected, both views show the plain text "0", which onClick
                // compares against to block checkout.
                if (carGoodsCount == 0) {

                    goods_count.setText("0");
                    goods_total_money.setText("0");

                } else {
                    goods_count.setText(carGoodsCount + "");

                    // The ".00" pattern always prints two decimals, so 17.0 becomes "17.00";
                    // doCreateCarOrder later parses this text back into a float.
                    DecimalFormat df = new DecimalFormat(".00");
                    String money = df.format(carGoodsTotalMoney);

                    goods_total_money.setText(String.valueOf(money));
                }
            }
        });
    }

    /**
     * Adds one unit of the goods to this supplier's cart. On success it reloads the cart, so
     * getData recomputes quantity and totals.
     */
    public void doAdd(int goodsId) {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doAddOne(goodsId, Global.getUser().getId(), supplierId)).subscribe(new HttpSubscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }

            @Override
            public void onNext(String s) {
                // The dialog is dismissed here as well as on completion and on error, so it is
                // hidden however the request ends.
                dialog.dismiss();
                getData();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                dialog.dismiss();
            }
        });
    }

    /**
     * Mirror of doAdd that removes one unit; the new quantity comes only from the reload that
     * follows.
     */
    public void doCut(int goodsId) {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doCutOne(goodsId, Global.getUser().getId(), supplierId)).subscribe(new HttpSubscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }

            @Override
            public void onNext(String s) {
                dialog.dismiss();
                getData();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                dialog.dismiss();
            }
        });
    }

    public void doCreateCarOrder() {

        // The minimum is checked against the displayed total. For example, "549.50" parses to
        // 549.5 and shows the toast without any request, while "550.00" passes and the order data
        // is fetched.
        if (Float.valueOf(goods_total_money.getText().toString()) < 550){
            Toast.makeText(this,"该店铺订单金额最少为550元方可下单",Toast.LENGTH_LONG).show();
            return;
        }

        // Order data is fetched for the user only, with no supplier id. On success it is handed to
        // the confirm screen as a serializable "data" extra with "from" set to "car", and this
        // screen closes so back does not return to the cart.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getCarOrderData(Global.getUser().getId())).subscribe(new HttpSubscriber<CreateOrder>() {
            @Override
            public void onNext(CreateOrder createOrder) {
                Intent intent = new Intent(ActivitySupplierCar.this, ActivityConfirmOrder.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", createOrder);
                bundle.putString("from", "car");
                intent.putExtras(bundle);
                startActivity(intent);

                ActivitySupplierCar.this.finish();
            }
        });
    }

    /**
     * Checkout is refused while the count text is "0", meaning nothing is selected. Otherwise the
     * amount check in doCreateCarOrder follows.
     */
    @OnClick({R.id.pay_btn, R.id.back})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.pay_btn:
                if (goods_count.getText().toString().equals("0")) {
                    Toast.makeText(this, "您还没有选择要结算的商品哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                doCreateCarOrder();
                break;

            case R.id.back:
                finish();
                break;
        }
    }
}
