/*
 * Registration screen: collects an account phone number, password, card number and name, checks
 * them locally, and submits them through ApiEngine. The bound onClick handler is the entry point.
 * It runs the checks in order (all fields filled, then phone format) and only then calls doRegist.
 * A progress dialog covers the request, and the screen closes itself once the server reports
 * success.
 */
package com.galnoto.winning.ui.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;

public class ActivityRegist extends CommonActivity {

    @BindView(R.id.text_account)
    EditText text_account;

    @BindView(R.id.text_password)
    EditText text_password;

    @BindView(R.id.text_card)
    EditText text_card;

    @BindView(R.id.text_name)
    EditText text_name;

    private ProgressDialog dialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_regist);
    }

    /**
     * Back only closes the screen. The register button runs the checks in order and stops at the
     * first one that fails, with a short toast, so doRegist is never reached with an empty field
     * or a malformed phone number.
     */
    @OnClick({R.id.back, R.id.btn_regist})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btn_regist:

                if (TextUtils.isEmpty(text_account.getText().toString()) || TextUtils.isEmpty(text_password.getText().toString()) || TextUtils.isEmpty(text_card.getText().toString()) || TextUtils.isEmpty(text_name.getText().toString())) {
                    Toast.makeText(this, "请将资料填写完整", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The format check runs after the empty check, so isMobileNO only sees a non-empty
                // account here.
                if (!isMobileNO(text_account.getText().toString())) {
                    Toast.makeText(this, "手机号格式不对", Toast.LENGTH_SHORT).show();
                    return;
                }
                doRegist();
                break;
        }
    }

    /**
     * 注册（注册成功后关闭当前页面）
     */
    public void doRegist() {
        // The fields map to the request by position: the account becomes userName, text_name
        // becomes shopName and text_card becomes identification.
        String userName = text_account.getText().toString();
        String password = text_password.getText().toString();
        String shopName = text_name.getText().toString();
        String identification = text_card.getText().toString();

        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doRegist(userName, password, shopName, identification))
                .subscribe(new HttpSubscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                        // The dialog is created once and kept in the field, so a retry after a
                        // failure reuses it. It is not cancelable, which keeps the user on the
                        // form until the request ends.
                        if (dialog == null) {
                            dialog = new ProgressDialog(ActivityRegist.this);
                            dialog.setMessage("正在提交，请稍候");
                            dialog.setTitle(null);
                            dialog.setCancelable(false);
                        }
                        dialog.show();
                    }

                    @Override
                    public void onNext(String s) {

                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        Toast.makeText(ActivityRegist.this, "注册成功", Toast.LENGTH_SHORT).show();

                        finish();
                    }

                    // On failure the dialog is dismissed but the screen stays open, so the user
                    // can correct the input and submit again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /*
     *验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // String.matches must match the whole string, and every branch is a fixed prefix starting
        // with 1 followed by enough digits for 11 in total. For example, "13812345678" matches
        // 13\d{9}, while "14612345678" fails because after 14 only 5 or 7 is accepted.
        String telRegex = "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|16[2567]\\d{8}|17[0-8]\\d{8}|18\\d{9}|19[0-35-9]\\d{8}";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }
}
