package com.galnoto.winning.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.galnoto.winning.R;

/**
 * Activity base: initView sets the content view, whose views are bound at once, then initData
 * runs.
 */
public abstract class CommonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before initData, so loading code can fill adapters and views built in
        // initView.
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Bound here, so initView can use the bound views right after setting its layout.
        ButterKnife.bind(this);
    }

    /**
     * 设置布局并初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 返回按钮关闭当前页面
     */
    protected void initBack() {
        // Every layout that calls initBack needs a view with id back; without one, findViewById
        // returns null and this throws.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
