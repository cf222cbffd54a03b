/*
 * Base for refreshable list pages: subclasses supply an adapter and a request, and this class
 * connects them to the refresh layout, the state layout and the list. initPage runs initViews
 * before initListeners, so the adapter exists when the page handler is built around it. Each
 * refresh, including the automatic one on first load, calls request() again and passes the reply's
 * data list to the page handler.
 */
package com.quavira.android.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.quavira.android.activity.MainActivity;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.subscriber.TipLoginRequestSubscriber;
import com.quavira.android.utils.PageHandlerHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import io.reactivex.Observable;

/**
 * 列表页: 下拉刷新加载 request() 的 data 数组, 空列表显示空状态, 出错显示错误状态, 登录过期 (-20) 时提示重新登录
 */
public abstract class BaseListFragment extends BaseFragment {

    @BindView(R.id.srl_body)
    protected SmartRefreshLayout srl_body;
    @BindView(R.id.sl_body)
    protected StatefulLayout sl_body;
    @BindView(R.id.rv_body)
    protected RecyclerView rv_body;

    /**
     * Set in initViews from createAdapter(); subclasses read it later, for example in click
     * handlers.
     */
    protected SmartRecyclerAdapter<JSONObject> adapter;

    @Override
    protected int getLayoutId() {
        // Any layout used here must contain srl_body, sl_body and rv_body, because all three
        // bindings are required.
        return R.layout.fragment_news_item;
    }

    /**
     * 底部标签页没有返回按钮
     */
    @Override
    protected TitleBar initTitle() {
        // Returns the same title bar that the base created, so subclasses can chain setTitle onto
        // this call.
        return super.initTitle().setLeftImageResource(getActivity() instanceof MainActivity ? 0 : R.drawable.ic_back);
    }

    protected abstract SmartRecyclerAdapter<JSONObject> createAdapter();

    /**
     * @return 列表请求, null 表示不发请求 (显示空状态)
     */
    protected abstract Observable<ResultBody> request();

    @Override
    protected void initViews() {
        rv_body.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_body.setAdapter(adapter = createAdapter());
    }

    @Override
    protected void initListeners() {
        PageHandlerHelper pageHandler = new PageHandlerHelper(srl_body, sl_body, adapter);
        srl_body.setOnRefreshListener(layout -> {
            Observable<ResultBody> request = request();
            if (request == null) {
                // A missing request is handled as a successful reply with an empty body and a
                // count of 0, so it takes the same path as an empty list.
                pageHandler.refreshSuccessHandler(new ResultBody(), ResultBody::dataList, body -> 0);
                return;
            }
            request.subscribeWith(new TipLoginRequestSubscriber<ResultBody>(getContext()) {
                @Override
                protected void onSuccess(ResultBody resultBody) {
                    // The count is the length of the data array, or 0 when data is absent.
                    pageHandler.refreshSuccessHandler(resultBody, ResultBody::dataList, body -> body.dataArray().size());
                }

                @Override
                public void onError(ApiException e) {
                    // The parent error handling runs first; the page handler then switches the
                    // page to its error display.
                    super.onError(e);
                    pageHandler.refreshErrorHandler(e);
                }
            });
        });
    }

    @Override
    protected void firstLoadPage() {
        // Starts the refresh listener set above, which sends the first request.
        srl_body.autoRefresh();
    }
}
