/*
 * Shows one group-circle post handed over by the previous screen, without a request of its own.
 * initView sets the layout and the back button. initData, which CommonActivity runs right after
 * it, reads the serialized FellowCircleBean and fills the header fields, the avatar and the
 * picture grid.
 */
package com.galnoto.winning.ui.activity;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.bean.FellowCircleBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * One post of a group circle, from the "circle" extra: author, title, text, time and pictures.
 */
public class ActivityFellowCircleInfo extends CommonActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_fellow_circle_info);
        initBack();
    }

    @Override
    protected void initData() {
        FellowCircleBean circle = (FellowCircleBean) getIntent().getSerializableExtra("circle");
        // Without the extra, the layout stays as inflated: blank fields and a grid with no
        // adapter.
        if (circle == null) {
            return;
        }
        ((TextView) findViewById(R.id.text_name)).setText(circle.getName());
        ((TextView) findViewById(R.id.text_title)).setText(circle.getTitle());
        ((TextView) findViewById(R.id.text_content)).setText(circle.getContent());
        ((TextView) findViewById(R.id.text_time)).setText(new SimpleDateFormat("yyyy年MM月dd日").format(circle.getAdd_time()));
        Picasso.with(this).load(circle.getAvatar()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into((ImageView) findViewById(R.id.imageView));
        ((GridView) findViewById(R.id.gridView)).setAdapter(new QuickAdapter<String>(this, R.layout.item_image_text, Arrays.asList(circle.getPicList().split(","))) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                // An empty piece, such as the single entry an empty string splits into, keeps its
                // cell but starts no Picasso load.
                if (!item.equals("")) {
                    Picasso.with(ActivityFellowCircleInfo.this).load(item).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
                }
            }
        });
    }
}
