/*
 * Shows one article type's articles as a pull-to-refresh, load-more list. onCreate injects the
 * title and type id from the arguments. onCreateView binds views, builds the adapter, wires the
 * refresh, load-more and item-click handlers, and then triggers an automatic refresh. Paging state
 * lives in one PageHandlerHelper shared by both request handlers. Clicks are forwarded to the
 * listener given at creation or, failing that, to the parent fragment.
 */
package com.quavira.android.fragment.news;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavira.android.R;
import com.quavira.android.adapter.NewsAdapter;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.NewsService;
import com.quavira.android.core.http.subscriber.NoTipRequestSubscriber;
import com.quavira.android.core.http.subscriber.TipRequestSubscriber;
import com.quavira.android.utils.L;
import com.quavira.android.utils.PageHandlerHelper;
import com.quavira.android.widget.MarginItemDecoration;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class NewsItemFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    String title;
    private static final String KEY_TITLE = "title";
    private static final String KEY_ID = "typeId";
    /**
     * Created in initView, which must run before initListener because the page helper and the
     * click listener both use it.
     */
    private NewsAdapter adapter;

    /**
     * Implemented by NewsFragment, which opens the article detail.
     */
    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    private OnItemClickListener itemClickListener;

    /**
     * id and title go into the arguments, so they survive recreation. The listener is a plain
     * field; after recreation onAttach takes the parent fragment in its place.
     */
    public static NewsItemFragment newInstance(String id, String title, OnItemClickListener itemClickListener) {
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        args.putString(KEY_TITLE, title);
        NewsItemFragment fragment = new NewsItemFragment();
        fragment.setArguments(args);
        fragment.itemClickListener = itemClickListener;
        return fragment;
    }

    private static final String TAG = "NewsItemFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills the listener when none was passed in, which is the case after the fragment is
        // recreated by the system.
        if (itemClickListener == null && getParentFragment() instanceof OnItemClickListener) {
            itemClickListener = (OnItemClickListener) getParentFragment();
        }
        L.e(TAG, "onAttach:" + this.title);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        L.e(TAG, "onDetach:" + this.title);
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e(TAG, "onResume:" + this.title);
    }

    @Override
    public void onStop() {
        super.onStop();
        L.e(TAG, "onStop:" + this.title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects title and id before onCreateView, because the list requests use id.
        XRouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news_item, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        this.initView();
        this.initListener();
        return root;
    }


    /**
     * 绑定监听
     */
    private void initListener() {
        // Created once per view and captured by both request lambdas, so refresh and load-more
        // share the same page number, size and total.
        PageHandlerHelper pageHandler = new PageHandlerHelper(this.srl_body, this.sl_body, this.adapter);
        this.srl_body.setOnRefreshListener(refreshLayout -> {
            // A refresh resets the page to 1 and the total to 0 before the request reads pageNo.
            pageHandler.pageNo(1);
            pageHandler.total(0);
            ScbHttpProxy
                    .proxy(NewsService.class)
                    .selectArticleTypePage(this.id, "1",
                            pageHandler.pageNo(), pageHandler.pageSize())
                    .subscribeWith(new NoTipRequestSubscriber<ResultBody>() {
                        @Override
                        protected void onSuccess(ResultBody resultBody) {
                            // Expects a response shaped like {data:{list:[...], total:n}}; the
                            // list becomes the rows and total feeds the helper.
                            pageHandler.refreshSuccessHandler(resultBody,
                                    data -> data.data().getJSONArray("list").toJavaList(JSONObject.class),
                                    data -> data.data().getIntValue("total"));
                        }

                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            // Runs after the subscriber's own error handling so the helper can
                            // settle the refresh and state layouts.
                            pageHandler.refreshErrorHandler(e);
                        }

                    });
        });

        this.srl_body.setOnLoadMoreListener(refreshLayout -> {
            // Requests whatever page number the helper currently holds; this listener does not
            // change it.
            ScbHttpProxy
                    .proxy(NewsService.class)
                    .selectArticleTypePage(this.id, "1",
                            pageHandler.pageNo(), pageHandler.pageSize())
                    .subscribeWith(new TipRequestSubscriber<ResultBody>() {
                        @Override
                        protected void onSuccess(ResultBody resultBody) {
                            pageHandler.loadMoreSuccessHandler(resultBody,
                                    data -> data.data().getJSONArray("list").toJavaList(JSONObject.class),
                                    data -> data.data().getIntValue("total"));
                        }

                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            pageHandler.loadMoreErrorHandler(e);
                        }

                    });
        });

        // Rows without a tag, or with no listener present, are ignored. A tag that is not a
        // JSONObject would fail the cast.
        this.adapter.setOnItemClickListener((item, position) -> {
            // 跳转
            Object tag = item.getTag();
            if (null == tag) return;
            JSONObject data = (JSONObject) tag;
            if (null == this.itemClickListener) return;
            this.itemClickListener.onItemClick(data.getString("id"));
        });


        // Placed after setOnRefreshListener so the automatic refresh runs the first-page request
        // above.
        this.srl_body.autoRefresh();
    }

    @BindView(R.id.srl_body)
    SmartRefreshLayout srl_body;
    @BindView(R.id.sl_body)
    StatefulLayout sl_body;
    @BindView(R.id.rv_body)
    RecyclerView rv_body;

    /**
     * 初始化View
     */
    private void initView() {
        L.e(TAG, "initView, " + this.title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_body.setLayoutManager(linearLayoutManager);

        this.adapter = new NewsAdapter(this.getContext());
        rv_body.setAdapter(this.adapter);
        // Only the first item gets a top inset, equal to the decoration's space.
        rv_body.addItemDecoration(new MarginItemDecoration(12) {
            @Override
            protected void firstItem(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                outRect.top = this.space;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Guards against a view that was never bound, and unbinds before the superclass tears the
        // view down.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
        L.e(TAG, "onDestroyView:" + this.title);
    }

    /**
     * Article type id, filled by the injector from the "typeId" argument and sent with every page
     * request.
     */
    String id;

}
