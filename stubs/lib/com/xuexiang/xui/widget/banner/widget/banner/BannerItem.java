// Stand-in for XUI's BannerItem (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui.widget.banner.widget.banner;

/** 轮播条目 */
public class BannerItem {
    private String title;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
