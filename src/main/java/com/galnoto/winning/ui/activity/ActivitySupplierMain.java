/*
 * Lists one supplier's goods for the id in the "supplierId" extra. initView builds the adapter and
 * the list, and initData, which runs after it, requests the goods and replaces the adapter's
 * contents. Tapping a row opens ActivityGoodsDetail with only that goods' id.
 */
package com.galnoto.winning.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.Goods;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A supplier's goods from the "supplierId" extra; a goods opens its detail page.
 */
public class ActivitySupplierMain extends CommonActivity {

    /**
     * The adapter is created in initView and filled in onNext, which depends on CommonActivity's
     * order of initView before initData.
     */
    private QuickAdapter<Goods> mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_supplier_main);
        mAdapter = new QuickAdapter<Goods>(this, R.layout.item_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Goods item) {
                helper.setText(R.id.text_name, item.getName());
                // The price is shown as received, prefixed with ￥. For example, a price of 12.5
                // reads "￥12.5".
                helper.setText(R.id.text_price, "￥" + item.getPrice());
                Picasso.with(ActivitySupplierMain.this).load(item.getBig_image()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
                // The listener is set again on every bind, so a recycled row opens the goods it
                // currently shows.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivitySupplierMain.this, ActivityGoodsDetail.class);
                        // Only the goods id is passed, as "goodsId". The detail page works from
                        // that id.
                        intent.putExtra("goodsId", item.getGoods_id());
                        startActivity(intent);
                    }
                });
            }
        };
        ((ListView) findViewById(R.id.listView)).setAdapter(mAdapter);
        initBack();
    }

    @Override
    protected void initData() {
        // Without the extra, the supplier id falls back to 1.
        int supplierId = getIntent().getIntExtra("supplierId", 1);
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getSupplierGoodsList(1, supplierId))
                .subscribe(new HttpSubscriber<List<Goods>>() {
                    @Override
                    public void onNext(List<Goods> goods) {
                        // The list is cleared, then filled, then redrawn, so each answer replaces
                        // the earlier rows.
                        mAdapter.clear();
                        mAdapter.addAll(goods);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
