/*
 * Shows a single article. initArgs injects the article id, initViews requests that article behind
 * a mini loading dialog, and handlerResult fills the title, time and read count, then loads the
 * HTML body into a WebView. The WebView callbacks update the loading label with progress and hide
 * the progress row when the page finishes.
 */
package com.quavira.android.fragment.news;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.loader.MiniLoadingDialogLoader;
import com.quavira.android.core.http.service.NewsService;
import com.quavira.android.core.http.subscriber.TipProgressLoadingSubscriber;
import com.quavira.android.utils.L;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(name = "news_detail")
public class NewsDetailFragment extends BaseFragment {

    private static final String TAG = NewsDetailFragment.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_read_count)
    TextView tv_read_count;
    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.tv_loading)
    TextView tv_loading;

    /**
     * Set by the generated XRouter injector from the "id" argument, which is why it is
     * package-private. It stays null if that argument is missing.
     */
    String id;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle().setImmersive(true);
        titleBar.setTitle("资讯详情");
        titleBar.setLeftImageResource(R.drawable.ic_back);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitleColor(Color.parseColor("#262626"));

        StatusBarUtils.initStatusBarStyle(getActivity(), false, Color.WHITE);
        return titleBar;
    }

    @Override
    protected void initArgs() {
        // Must run before initViews, because the article request reads id.
        XRouter.getInstance().inject(this);
    }


    @Override
    protected void initViews() {
        L.e("NEWS", "文章ID：" + this.id);

        // Only the success path is overridden here, and only it leads to handlerResult filling the
        // views.
        ScbHttpProxy
                .proxy(NewsService.class)
                .getArticleById(this.id)
                .subscribeWith(new TipProgressLoadingSubscriber<ResultBody>(new MiniLoadingDialogLoader(this.getContext())) {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {
                        handlerResult(resultBody);
                    }
                });
    }

    private void handlerResult(ResultBody resultBody) {
        JSONObject data = resultBody.data();
        // With no data, the views keep their layout defaults.
        if (null == data)
            return;

        tv_title.setText(data.getString("title"));
        tv_time.setText(data.getString("createTime"));
        // The read count comes from "spare1"; a blank value shows as "0", so null gives "0阅读".
        tv_read_count.setText(StrUtil.blankToDefault(data.getString("spare1"), "0") + "阅读");
        String html = data.getString("content");
        // For empty content the method returns before any WebView client is installed, so nothing
        // here hides ll_progress.
        if (StrUtil.isEmpty(html)) return;
        // A null base URL is passed and the HTML string is given as UTF-8 text/html.
        wv_content.loadDataWithBaseURL(null,html,"text/html", "UTF-8", null);

        wv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                L.e("NEWS","newProgress："+newProgress);
                // 100% still reads "加载中 100%" until onPageFinished replaces it.
                if (newProgress <= 100) {
                    //网页加载进度
                    String progress = newProgress + "%";
                    tv_loading.setText("加载中 " + progress);
                }
            }
        });

        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                L.e("NEWS", "开始加载了：" + url);
                // Each page start resets the label to plain "加载中" before progress numbers arrive.
                tv_loading.setText("加载中");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                L.e("NEWS", "结束加载了：" + url);
                tv_loading.setText("加载成功");
                // Hides the whole progress row, not just the label, once the page has finished.
                ll_progress.setVisibility(View.GONE);
            }

        });

    }


}
