package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for Banner's ImageLoader (not served here): puts one banner item into an ImageView. */
public abstract class ImageLoader {

    /** Shows the item path (as given to Banner.setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
