package com.galnoto.winning.ui.activity;

import android.widget.TextView;

import com.galnoto.winning.R;

/**
 * Shows the user agreement or the privacy policy, chosen by the "title" extra.
 */
public class ActivityXieYi extends CommonActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_xieyi);
        // Only the exact title "隐私政策" shows the privacy policy; any other title, or none, shows
        // the user agreement.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.text_title)).setText(title);
        ((TextView) findViewById(R.id.text_content)).setText("隐私政策".equals(title) ? R.string.privacy_policy : R.string.user_agreement);
        initBack();
    }
}
