/*
 * Shows a company's introduction in the bidding detail layout: it keeps the parent's loading flow
 * and view bindings but fetches the company by id and fills the name, logo and intro text from
 * that record's own fields.
 */
package com.quavira.android.fragment.xunjia;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.BiddingService;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import io.reactivex.Observable;

/**
 * 公司介绍: 按参数 "id" 取公司, 布局与绑定同询价详情
 */
@Page(name = "xunjia_intro")
public class XunjiaIntroFragment extends XunjiaDetailFragment {

    @Override
    protected TitleBar initTitle() {
        // super.initTitle() already sets the detail title and the back icon; this call replaces
        // only the title text.
        return super.initTitle().setTitle("公司介绍");
    }

    @Override
    protected Observable<ResultBody> request(String id) {
        return ScbHttpProxy.proxy(BiddingService.class).getCompanyById(id);
    }

    @Override
    protected void show(JSONObject d) {
        tv_name.setText(d.getString("name"));
        ImageLoader.get().loadImage(iv_logo, d.getString("logo"));
        tv_content.setText(d.getString("intro"));
    }
}
