/*
 * Sends the signed-in user's feedback text to the backend and closes the screen once it is
 * accepted. initView wires the back and submit buttons to onClick, which either finishes at once
 * or checks the text and posts it with the user id kept in Global.
 */
package com.galnoto.winning.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.global.Global;

/**
 * 意见反馈
 */
public class ActivityFeedback extends CommonActivity implements View.OnClickListener {

    private EditText text_content;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_feedback);
        text_content = findViewById(R.id.text_content);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                // The text is read at click time. TextUtils.isEmpty rejects only a zero-length
                // string, so text made of spaces is still sent.
                String content = text_content.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请填写反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // finish is called only from onNext, after an answer arrives. Until then the
                // screen stays open and keeps the typed text.
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doFeedBack(Global.getUser().getId(), content))
                        .subscribe(new HttpSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                Toast.makeText(ActivityFeedback.this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                break;
        }
    }
}
