/*
 * Detail page for a supplier circle passed in the intent. initData reads the serialized
 * SupplierCircle, and bindCircleInfo fills the header (names, title, follow label, avatar) and
 * hands the module list to the adapter. Each module is drawn as text, an image or an empty block,
 * depending on its type. Nothing here makes a network request; the page shows only what the caller
 * supplied.
 */
package com.galnoto.winning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.bean.CircleModuleBean;
import com.galnoto.winning.bean.SupplierCircle;
import com.galnoto.winning.widget.NoScrollListView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySupplierCircleInfo extends CommonActivity {

    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.text_bar_title)
    TextView text_bar_title;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.imageView)
    CircleImageView imageView;
    @BindView(R.id.text_care)
    TextView text_care;
    private QuickAdapter<CircleModuleBean> mAdapter;

    private SupplierCircle supplierCircle;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_supplier_circle_info);

        mAdapter = new QuickAdapter<CircleModuleBean>(this, R.layout.item_supplier_circle_module) {
            @Override
            protected void convert(BaseAdapterHelper helper, CircleModuleBean bean) {

                // Type 1 shows text, type 2 an image and type 3 only the empty block. Each of
                // these branches sets all three views, so a reused row does not keep the previous
                // row's layout.
                if (bean.getModularType() == 1) {
                    helper.setVisible(R.id.text_content, true);
                    helper.setVisible(R.id.imageView, false);
                    helper.setVisible(R.id.empty, false);
                    // Literal backslash-n sequences in the content become real line breaks, so
                    // "a\nb" written with a two-character escape is shown on two lines.
                    helper.setText(R.id.text_content, bean.getContent().replace("\\n", "\n"));
                } else if (bean.getModularType() == 2) {
                    helper.setVisible(R.id.text_content, false);
                    helper.setVisible(R.id.imageView, true);
                    helper.setVisible(R.id.empty, false);
                    Picasso.with(ActivitySupplierCircleInfo.this).load(bean.getImage()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
                }else if (bean.getModularType() == 3) {
                    helper.setVisible(R.id.text_content, false);
                    helper.setVisible(R.id.imageView, false);
                    helper.setVisible(R.id.empty, true);
                }
            }
        };

        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        supplierCircle = (SupplierCircle) getIntent().getSerializableExtra("supplier");

        // Without the extra, the header and list stay as laid out and empty.
        if (supplierCircle != null){
            bindCircleInfo();
        }
    }

    public void bindCircleInfo(){

        text_bar_title.setText(supplierCircle.getName());
        text_title.setText(supplierCircle.getTitle());
        text_name.setText(supplierCircle.getName());

        // Only the value 10 counts as followed; any other value shows the plain follow label.
        if (supplierCircle.getIs_care() == 10) {
            text_care.setText("已关注");
        } else {
            text_care.setText("关注");
        }
        Picasso.with(this).load(supplierCircle.getStoreUrl()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(imageView);

        // Modules are shown in the order the circle holds them.
        mAdapter.addAll(supplierCircle.getModuleData());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back)
    void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
