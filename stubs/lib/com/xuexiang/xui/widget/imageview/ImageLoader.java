// Stand-in for XUI's ImageLoader (com.xuexiang:xui): no network, shows a solid placeholder.
package com.xuexiang.xui.widget.imageview;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/** 图片加载（占位色块） */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, Object path) {
        imageView.setImageDrawable(new ColorDrawable(0xFFE0E0E0));
    }
}
