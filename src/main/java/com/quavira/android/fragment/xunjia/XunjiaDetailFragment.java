/*
 * Shows one bidding's detail: initViews reads the "id" argument, fetches the record through
 * request(id) behind a small loading dialog, and on success hands the returned data object to
 * show(). show fills the logo, the company name and a multi-line summary. request and show are the
 * two hooks a subclass replaces to load and display another record in the same layout and with the
 * same bound views.
 */
package com.quavira.android.fragment.xunjia;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.quavira.android.adapter.BiddingAdapter;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.enums.XunjiaStatusEnum;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.loader.MiniLoadingDialogLoader;
import com.quavira.android.core.http.service.BiddingService;
import com.quavira.android.core.http.subscriber.TipProgressLoadingSubscriber;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import io.reactivex.Observable;

/**
 * 询价详情: 按参数 "id" 取询价
 */
@Page(name = "xunjia_detail")
public class XunjiaDetailFragment extends BaseFragment {

    /**
     * Left package-visible rather than private so the binding class can assign them; the intro
     * subclass reads them too.
     */
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xunjia_detail;
    }

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle("询价详情").setLeftImageResource(R.drawable.ic_back);
    }

    protected Observable<ResultBody> request(String id) {
        return ScbHttpProxy.proxy(BiddingService.class).getBiddingById(id);
    }

    /**
     * A field missing from d prints as null in the summary, and a missing status reaches
     * parseStatus as 0, since getIntValue gives 0 for an absent key.
     */
    protected void show(JSONObject d) {
        tv_name.setText(d.getString("companyName"));
        ImageLoader.get().loadImage(iv_logo, d.getString("companyLogo"));
        tv_content.setText(String.format("状态：%s\n航线：%s → %s\n货物：%s\n受载日期：%s\n截止时间：%s",
                XunjiaStatusEnum.parseStatus(d.getIntValue("status")), d.getString("loadingPort"), d.getString("unloadingPort"),
                BiddingAdapter.tonnage(d),
                d.getString("shouzaiTime"), d.getString("deelLineTime")));
    }

    @Override
    protected void initViews() {
        // getArguments() must carry "id"; the subscriber shows the loading dialog while the
        // request runs and calls show only on success.
        request(getArguments().getString("id"))
                .subscribeWith(new TipProgressLoadingSubscriber<ResultBody>(new MiniLoadingDialogLoader(getContext())) {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {
                        show(resultBody.data());
                    }
                });
    }
}
