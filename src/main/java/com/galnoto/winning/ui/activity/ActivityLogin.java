/*
 * Takes a phone number and a password, checks that both are filled, and posts them to the login
 * endpoint. When an answer arrives, the returned User is stored in Global for the other screens,
 * the main screen starts and this one finishes, so back does not lead to it. The register button
 * opens ActivityRegist on top and leaves this screen in place.
 */
package com.galnoto.winning.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galnoto.winning.MainActivity;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.User;
import com.galnoto.winning.global.Global;

/**
 * The launcher: logs in with phone and password, then opens the main screen.
 */
public class ActivityLogin extends CommonActivity implements View.OnClickListener {

    private EditText text_account, text_password;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        text_account = findViewById(R.id.text_account);
        text_password = findViewById(R.id.text_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_regist).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.btn_regist:
                startActivity(new Intent(this, ActivityRegist.class));
                break;
        }
    }

    public void doLogin() {
        String phone = text_account.getText().toString();
        String password = text_password.getText().toString();
        // If either field is empty, this stops with a prompt and sends no request.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().login(phone, password))
                .subscribe(new HttpSubscriber<User>() {
                    @Override
                    public void onNext(User user) {
                        // The user is stored before MainActivity starts, because later screens
                        // read the user id from Global.
                        Global.setUser(user);
                        startActivity(new Intent(ActivityLogin.this, MainActivity.class));
                        // Finishing takes the login off the back stack. The tests wait on
                        // isFinishing to know that the login went through.
                        finish();
                    }
                });
    }
}
