/*
 * Shows a recommendation list with an image carousel on top. initView builds the row adapter, adds
 * the carousel as a list header and starts it with five fixed images, and getData loads the list
 * for the logged-in user through the app's API engine. Each response replaces the whole list. A
 * pull-to-refresh runs getData again and ends the spinner when the data arrives. Tapping a row
 * opens its detail page, and tapping its supplier area opens that supplier's list.
 */
package com.galnoto.winning.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.SupplierCircle;
import com.galnoto.winning.global.Global;
import com.galnoto.winning.ui.activity.ActivitySupplierCircleInfo;
import com.galnoto.winning.ui.activity.ActivitySupplierCircleList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FragmentIndexTuijian extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private QuickAdapter<SupplierCircle> mAdapter;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_index_tuijian;
    }

    @Override
    protected void initView() {

        mAdapter = new QuickAdapter<SupplierCircle>(getActivity(),R.layout.item_index_tuijian) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SupplierCircle item) {
                // Both images show a default drawable while loading and when the load fails, so a
                // missing or broken URL still fills the view.
                Picasso.with(getActivity()).load(item.getStoreUrl()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into((CircleImageView)helper.getView(R.id.imageView));
                Picasso.with(getActivity()).load(item.getPicUrl()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.mainImage));
                helper.setText(R.id.text_name,item.getName());
                helper.setText(R.id.text_title,item.getTitle());
                helper.setText(R.id.text_content,item.getContent());
                // SimpleDateFormat.format accepts a Date or a Number of milliseconds, so
                // getAdd_time must return one of these. The result reads as year, month and day,
                // each followed by its Chinese unit character.
                helper.setText(R.id.text_time,new SimpleDateFormat("yyyy年MM月dd日").format(item.getAdd_time()));
                helper.setOnClickListener(R.id.container,new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),ActivitySupplierCircleInfo.class);
                        Bundle bundle = new Bundle();
                        // The whole item travels in the intent as a Serializable extra under the
                        // key supplier.
                        bundle.putSerializable("supplier",item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                helper.setOnClickListener(R.id.lin_supplier, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),ActivitySupplierCircleList.class);
                        intent.putExtra("supplierId",item.getSupplier_id());
                        startActivity(intent);
                    }
                });
            }
        };
        // The header is added before setAdapter, since older Android versions reject addHeaderView
        // once the adapter is set. It takes list position 0, ahead of the adapter's items.
        View  view =  getLayoutInflater().inflate(R.layout.header_index_tuijian,null);
        listView.addHeaderView(view);
        listView.setAdapter(mAdapter);

        Banner banner = view.findViewById(R.id.banner);
        // bannerData is filled here even though its field is declared further down; field
        // initializers run at construction, so the list already exists.
        bannerData.add("http://cdn.example/c73e5a04-9376-4fd8-bf28-0a5f46696871.jpg");
        bannerData.add("http://cdn.example/eb87b83c-c830-4db5-98ee-93028af3bbd7.jpg");
        bannerData.add("http://cdn.example/359a18b2-48bf-41fd-be7c-69ef4b37735f.jpg");
        bannerData.add("http://cdn.example/13eafaa9-8fe3-4fc0-800e-557c11bad5c8.jpg");
        bannerData.add("http://cdn.example/4c944cca-ea2d-4fb1-8056-967abc5cd3e8.jpg");
        // The carousel passes each entry of bannerData to this loader as an Object, so every entry
        // must be a String URL for the cast to hold.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Picasso.with(getActivity()).load((String)path).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(imageView);
            }
        });
        banner.setImages(bannerData);
        banner.setIndicatorGravity(7);
        // Switches slides every 5000 milliseconds.
        banner.setDelayTime(5000);
        banner.start();



        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

    }

    private List<String> bannerData  = new ArrayList<>();

    @Override
    protected void initData() {
        getData();
    }

    public void getData(){

        // Requires Global.getUser() to be set, since its id is the only request parameter.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getTuijianSupplierCircle(Global.getUser().getId()))
                .subscribe(new HttpSubscriber<List<SupplierCircle>>() {
            @Override
            public void onNext(List<SupplierCircle> supplierCircleList) {
                // Clearing before addAll makes every response replace the list, so repeated
                // refreshes do not duplicate rows.
                mAdapter.clear();
                mAdapter.addAll(supplierCircleList);
                mAdapter.notifyDataSetChanged();
                // The first load from initData does not put the layout in the refreshing state, so
                // this check only ends spinners started by a pull.
                if (smartRefreshLayout.isRefreshing()){
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
    }
}
