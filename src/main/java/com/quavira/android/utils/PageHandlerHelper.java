/*
 * Keeps the paging state of one list and turns each refresh or load-more result into updates of
 * the adapter, the refresh control and the state layout. Callers pass functions that pull the item
 * list and the total count out of a ResultBody, and read pageNo() and pageSize() to build the next
 * request.
 */
package com.quavira.android.utils;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.core.domain.model.ResultBody;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.List;
import java.util.function.Function;

/**
 * 分页列表的刷新/加载更多处理: 记录页码与总数，更新列表、刷新控件和状态布局
 */
public class PageHandlerHelper {

    private static final int PAGE_SIZE = 10;

    private final SmartRefreshLayout refreshLayout;
    private final StatefulLayout statefulLayout;
    private final SmartRecyclerAdapter<JSONObject> adapter;
    /**
     * Page to request next; it starts at 1 and each successful refresh or load-more adds one.
     */
    private int pageNo = 1;
    private int total;

    public PageHandlerHelper(SmartRefreshLayout refreshLayout, StatefulLayout statefulLayout, SmartRecyclerAdapter<JSONObject> adapter) {
        this.refreshLayout = refreshLayout;
        this.statefulLayout = statefulLayout;
        this.adapter = adapter;
    }

    public int pageNo() {
        return pageNo;
    }

    public void pageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int total() {
        return total;
    }

    public void total(int total) {
        this.total = total;
    }

    public int pageSize() {
        return PAGE_SIZE;
    }

    /**
     * 下拉刷新成功: 替换列表，空列表显示空状态，全部加载完时标记没有更多
     */
    public void refreshSuccessHandler(ResultBody resultBody, Function<ResultBody, List<JSONObject>> list, Function<ResultBody, Integer> total) {
        List<JSONObject> items = list.apply(resultBody);
        this.total = total.apply(resultBody);
        adapter.refresh(items);
        pageNo++;
        if (items.isEmpty()) {
            statefulLayout.showEmpty();
        } else {
            statefulLayout.showContent();
        }
        // The adapter is refreshed before its count is compared with the total, so an empty result
        // with total 0 shows the empty state and also stops further loading.
        if (adapter.getItemCount() >= this.total) {
            refreshLayout.finishRefreshWithNoMoreData();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 加载更多成功: 追加列表，全部加载完时标记没有更多
     */
    public void loadMoreSuccessHandler(ResultBody resultBody, Function<ResultBody, List<JSONObject>> list, Function<ResultBody, Integer> total) {
        List<JSONObject> items = list.apply(resultBody);
        this.total = total.apply(resultBody);
        adapter.loadMore(items);
        pageNo++;
        // With a total of 25 and pages of 10: refresh shows 10, below 25, so loading stays open;
        // load-mores bring 20, then 25, and at 25 the count meets the total so no more data is
        // signalled.
        if (adapter.getItemCount() >= this.total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void refreshErrorHandler(Throwable e) {
        refreshLayout.finishRefresh(false);
        showErrorIfEmpty(e);
    }

    public void loadMoreErrorHandler(Throwable e) {
        refreshLayout.finishLoadMore(false);
        showErrorIfEmpty(e);
    }

    /**
     * 列表为空时显示错误状态，点击重试即重新刷新
     */
    private void showErrorIfEmpty(Throwable e) {
        // Only an empty list switches to the error state; after a failed load-more the rows
        // already shown stay, and the retry action starts a fresh pull-to-refresh.
        if (adapter.getItemCount() == 0) {
            statefulLayout.showError(e.getMessage(), v -> refreshLayout.autoRefresh());
        }
    }
}
