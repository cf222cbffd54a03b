/*
 * Banner item that carries two extra strings beside the base banner data, a web link and an intent
 * link; both stay null until set.
 */
package com.quavira.android.core.domain.model;

import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

/**
 * 轮播项，另带网页链接和 intent 链接
 */
public class BannerItemPlus extends BannerItem {

    private String link;

    private String intentLink;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIntentLink() {
        return intentLink;
    }

    public void setIntentLink(String intentLink) {
        this.intentLink = intentLink;
    }
}
