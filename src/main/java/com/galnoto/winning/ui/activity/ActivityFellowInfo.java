/*
 * Shows a group's banner and title above a list of its circle entries, and opens an entry's detail
 * screen when its row is tapped. Each row shows a name, title, text, date, a grid of pictures and
 * an avatar. initView builds the row adapter and attaches the banner header, which also sets the
 * banner field that bindData loads into. initData then reads the GroupBean extra, binds it, and
 * requests the group's entries for the current user; the result replaces the adapter's contents.
 */
package com.galnoto.winning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.FellowCircleBean;
import com.galnoto.winning.bean.GroupBean;
import com.galnoto.winning.global.Global;
import com.galnoto.winning.widget.NoScrollGridView;
import com.galnoto.winning.widget.SquareImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityFellowInfo extends CommonActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.text_title)
    TextView text_title;

    private ImageView banner;
    private GroupBean groupBean;
    /**
     * Row adapter; getGroupCircleList replaces its whole contents each time it returns.
     */
    private QuickAdapter<FellowCircleBean> mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_fellow_info);
        mAdapter=new QuickAdapter<FellowCircleBean>(this,R.layout.item_fellow_circle_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final FellowCircleBean item) {
                helper.setText(R.id.text_name,item.getName());
                helper.setText(R.id.text_title,item.getTitle());
                helper.setText(R.id.text_content,item.getContent());
                // Only month and day are shown; the year of add_time is dropped from the label.
                helper.setText(R.id.text_time,new SimpleDateFormat("MM月dd日").format(item.getAdd_time()));
                // The picture list is a comma-separated string: "a.jpg,b.jpg" gives two grid
                // cells, while an empty string gives one empty entry that the grid adapter leaves
                // without an image.
                String urls[]=item.getPicList().split(",");
                List<String> listurl=new ArrayList<>();
                for(int i=0;i<urls.length;i++){
                    listurl.add(urls[i]);
                    Log.e("图片地址",urls[i]);
                }
                // A fresh grid adapter is built each time a row is bound, because rows are
                // recycled and each must show its own entry's pictures.
                QuickAdapter<String> gridViewAdapter=new QuickAdapter<String>(ActivityFellowInfo.this, R.layout.item_image_text,listurl) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, String item) {
                        // Skips blank entries, such as the one produced by splitting an empty
                        // list, so Picasso is never asked to load an empty path.
                        if(item!=null && !item.equals("")){
                            Picasso.with(ActivityFellowInfo.this).load(item).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((SquareImageView) helper.getView(R.id.imageView));
                        }
                    }
                };
                ((NoScrollGridView)helper.getView(R.id.gridView)).setAdapter(gridViewAdapter);
                Picasso.with(ActivityFellowInfo.this).load(item.getAvatar()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into((ImageView)helper.getView(R.id.imageView));
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(ActivityFellowInfo.this,ActivityFellowCircleInfo.class);
                        Bundle bundle=new Bundle();
                        // The whole entry is passed as a Serializable under "circle", so the
                        // detail screen needs no further request.
                        bundle.putSerializable("circle",item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        View header=this.getLayoutInflater().inflate(R.layout.header_fellow_banner,null);
        // The header is added before setAdapter, which ListView on older Android versions
        // requires. It also becomes position 0 of the list, so list positions are one ahead of
        // adapter positions.
        listView.addHeaderView(header);
        listView.setAdapter(mAdapter);
        // bindData loads into this view, so initView must have run before initData binds a group.
        banner=header.findViewById(R.id.imageView);
    }

    @Override
    protected void initData() {
        groupBean= (GroupBean) getIntent().getSerializableExtra("groupBean");
        // Without a "groupBean" extra, the title, banner and list stay empty and no request is
        // sent.
        if(groupBean!=null){
            bindData(groupBean);
            getGroupCircleList(groupBean.getId());
        }
    }

    public void bindData(GroupBean bean){
        text_title.setText(bean.getName());
        Picasso.with(this).load(bean.getBanner()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(banner);
    }

    public void getGroupCircleList(int groupId){
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getGroupCircleList(groupId, Global.getUser().getId())).subscribe(new HttpSubscriber<List<FellowCircleBean>>() {
            @Override
            public void onNext(List<FellowCircleBean> fellowCircleBeen) {
                // Clearing before addAll replaces the old entries rather than appending, so a
                // reload never shows duplicates.
                mAdapter.clear();
                mAdapter.addAll(fellowCircleBeen);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
