/*
 * Lists one supplier's circle articles. initView builds the adapter and the list, then initData,
 * which runs after it, requests the articles for the supplier id in the "supplierId" extra
 * together with the logged-in user's id, and loads them into that adapter. Tapping a row opens
 * ActivitySupplierCircleInfo with the whole article as its extra.
 */
package com.galnoto.winning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.SupplierCircle;
import com.galnoto.winning.global.Global;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * A supplier's circle articles from the "supplierId" extra; an article opens its detail page.
 */
public class ActivitySupplierCircleList extends CommonActivity {

    /**
     * The adapter is shared by initView, which creates it, and the request's onNext, which fills
     * it. CommonActivity calls initView first, so it already exists when data arrives.
     */
    private QuickAdapter<SupplierCircle> mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_supplier_circle_list);
        mAdapter = new QuickAdapter<SupplierCircle>(this, R.layout.item_index_tuijian) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SupplierCircle item) {
                // There are two separate loads: the store image goes into the round avatar and the
                // article picture into mainImage, each with its own fallback drawable.
                Picasso.with(ActivitySupplierCircleList.this).load(item.getStoreUrl()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into((CircleImageView) helper.getView(R.id.imageView));
                Picasso.with(ActivitySupplierCircleList.this).load(item.getPicUrl()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.mainImage));
                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_title, item.getTitle());
                helper.setText(R.id.text_content, item.getContent());
                helper.setText(R.id.text_time, new SimpleDateFormat("yyyy年MM月dd日").format(item.getAdd_time()));
                // The listener is set again on every bind, so a recycled row always opens the
                // article it currently shows.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivitySupplierCircleList.this, ActivitySupplierCircleInfo.class);
                        Bundle bundle = new Bundle();
                        // The whole SupplierCircle travels as the "supplier" serializable extra,
                        // not an id, so the detail page starts from this object.
                        bundle.putSerializable("supplier", item);
                        intent.putExtras(bundle);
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
        // Global.getUser() must already be set by the login.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getSupplierCircleList(supplierId, Global.getUser().getId()))
                .subscribe(new HttpSubscriber<List<SupplierCircle>>() {
                    @Override
                    public void onNext(List<SupplierCircle> supplierCircleList) {
                        // The old rows are cleared before the new ones are added, so a repeated
                        // answer replaces the list instead of doubling it.
                        mAdapter.clear();
                        mAdapter.addAll(supplierCircleList);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
