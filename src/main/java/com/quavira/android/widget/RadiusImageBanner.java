/*
 * Banner whose pages each show an item's image with its title in a strip over the bottom edge;
 * onCreateItemView builds that page view for a position.
 */
package com.quavira.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * 图片轮播: 每项为一张图片，底部显示标题
 */
public class RadiusImageBanner extends BaseBanner<BannerItem, RadiusImageBanner> {

    public RadiusImageBanner(Context context) {
        super(context);
    }

    public RadiusImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        BannerItem item = getItem(position);
        FrameLayout layout = new FrameLayout(getContext());
        RadiusImageView image = new RadiusImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.get().loadImage(image, item.getImgUrl());
        // The image is added first so the title, added after it, draws on top.
        layout.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setTextColor(Color.WHITE);
        // Translucent black behind white text keeps the title readable over any image; the padding
        // values are in px.
        title.setBackgroundColor(0x66000000);
        title.setPadding(24, 8, 24, 8);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, own height, pinned to the
        // bottom.
        layout.addView(title, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        return layout;
    }
}
