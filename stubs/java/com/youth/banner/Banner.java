package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Banner library's Banner (not served here): one ImageView showing the images
 * in turn through the ImageLoader, with an "n/N" indicator; it cycles only while attached.
 */
public class Banner extends FrameLayout {

    private final ImageView image;
    private final TextView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = () -> {
        show(this.index + 1);
        schedule();
    };
    private final List<Object> images = new ArrayList<>();
    private ImageLoader loader;
    private int delay = 2000;
    private int index;
    private boolean started;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This uses a single ImageView with no swiping, while the library pages its images in a
        // ViewPager the user can swipe.
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This shows a text n/N counter, while the library's default indicator is a row of dots.
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        loader = imageLoader;
        return this;
    }

    /** Copies the items (paths handed to the loader). */
    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    /** Places the indicator at the bottom: 5 left, 7 right, anything else centred. */
    public Banner setIndicatorGravity(int gravity) {
        int h = gravity == 5 ? Gravity.LEFT
                : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | h;
        indicator.requestLayout();
        return this;
    }

    /** Time each image stays, in ms. */
    public Banner setDelayTime(int ms) {
        delay = ms;
        return this;
    }

    /** Shows the first image and starts switching every delay ms while attached. */
    public Banner start() {
        started = true;
        show(0);
        schedule();
        return this;
    }

    private void show(int position) {
        if (images.isEmpty()) {
            indicator.setText("");
            return;
        }
        index = position % images.size();
        if (loader != null) loader.displayImage(getContext(), images.get(index), image);
        indicator.setText((index + 1) + "/" + images.size());
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (started && isAttachedToWindow() && images.size() > 1 && delay > 0) {
            handler.postDelayed(next, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
