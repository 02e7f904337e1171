package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout (not served here): wraps one scrolling child that fills it.
 * Releasing a pull of at least 48dp down at the child's top starts a refresh; up at its end,
 * a load more. A gesture only starts a flow whose listener is set.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final int touchSlop;
    private final int trigger;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    /** Starts a refresh unless one is running; returns whether it started. */
    public boolean autoRefresh() {
        // This stub calls onRefresh synchronously before returning, whereas the library first
        // animates its header open and calls the listener once that animation reaches the
        // refreshing state.
        if (refreshing) return false;
        refreshing = true;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load more unless one runs or no-more-data is set; returns whether it started. */
    public boolean autoLoadmore() {
        if (loading || noMoreData) return false;
        loading = true;
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public void finishRefresh() {
        // This only clears the flag; the stub has no header, so nothing animates closed as it does
        // with the library's finishRefresh.
        refreshing = false;
    }

    @Override
    public void finishLoadmore() {
        loading = false;
    }

    @Override
    public void finishLoadmore(boolean success) {
        loading = false;
    }

    @Override
    public void finishLoadmoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View child = content();
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        if (child != null) measureChild(child, widthSpec, heightSpec);
        int w = MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(widthSpec)
                : padW + (child == null ? 0 : child.getMeasuredWidth());
        int h = MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(heightSpec)
                : padH + (child == null ? 0 : child.getMeasuredHeight());
        setMeasuredDimension(w, h);
        if (child != null) {
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - padW), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h - padH), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = content();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(),
                    r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
    }

    /** Whether a drag of dy (positive is down) pulls past the child's top or end. */
    private boolean canPull(float dy) {
        View child = content();
        if (child == null || Math.abs(dy) < touchSlop) return false;
        return dy > 0 ? !child.canScrollVertically(-1) : !child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = canPull(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View child = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || canPull(dy);
                if (dragging && child != null) child.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && Math.abs(dy) >= trigger && canPull(dy)) {
                    if (dy > 0 && refreshListener != null) autoRefresh();
                    if (dy < 0 && loadmoreListener != null) autoLoadmore();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (child != null) child.setTranslationY(0);
                break;
        }
        return true;
    }
}
