/*
 * Base for fragments that inflate their layout once and then reuse it. The first onCreateView
 * inflates getLayoutRes(), binds views with ButterKnife, stores the context, and then calls
 * initView and initData in that order. Later calls return the cached view without rerunning any of
 * that setup, so subclasses must not expect initView or initData to run again when the view is
 * recreated.
 */
package com.galnoto.winning.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    private Context mContext;
    private View mContentView;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A view can have only one parent, so a cached view is detached from its old container
        // before it is returned for reuse.
        if (null != mContentView) {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (null != parent) {
                parent.removeView(mContentView);
            }
        } else {
            mContentView = inflater.inflate(getLayoutRes(), container, false);
            unbinder = ButterKnife.bind(this, mContentView);
            mContext = getContext();
            initView();
            initData();
        }

        return mContentView;
    }

    /**
     * 得到布局
     */
    protected abstract int getLayoutRes();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getMContext() {
        return mContext;
    }

    public void onFragmentShow() {
    }

    public void onFragmentHide() {

    }
}
