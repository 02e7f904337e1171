/*
 * Sets up a message list whose adapter starts without items, so the ListView shows empty_view in
 * its place. Nothing in this screen adds items.
 */
package com.galnoto.winning.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;

/**
 * 消息列表: no backend path serves messages, so the list stays empty and says so.
 */
public class ActivityMessageList extends CommonActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_list);
        ListView listView = findViewById(R.id.listView);
        listView.setEmptyView(findViewById(R.id.empty_view));
        // Each row would put its string into text_name of item_data.
        listView.setAdapter(new QuickAdapter<String>(this, R.layout.item_data) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.text_name, item);
            }
        });
        initBack();
    }
}
