/*
 * Shows the add-key layout, with one editable text field, and runs initData right after setting
 * the content view.
 */
package com.galnoto.winning.ui.activity;

import android.widget.EditText;

import butterknife.BindView;

import com.galnoto.winning.R;

public class ActivityKey extends CommonActivity {
    @BindView(R.id.text_content)
    EditText text_content;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_key);
        initData();
    }
}
