/*
 * Ship search page: tapping search starts a refresh, whose request sends the trimmed keyword to
 * searchShip and shows the results in ship rows.
 */
package com.quavira.android.fragment.quicksearch;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.quavira.android.adapter.ShipItemAdapter;
import com.quavira.android.core.BaseListFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.ShipGoodsService;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import io.reactivex.Observable;

/**
 * 快速搜船: 按船名关键字搜索, 关键字为空时不搜索
 */
@Page(name = "quicksearch_ship")
public class QuickSearchFragment extends BaseListFragment {

    @BindView(R.id.et_keyword)
    EditText et_keyword;

    @Override
    protected int getLayoutId() {
        // This layout replaces the base list layout, so it must contain the list views as well as
        // the keyword field and the search button.
        return R.layout.fragment_quick_search;
    }

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle("快速搜船");
    }

    @Override
    protected SmartRecyclerAdapter<JSONObject> createAdapter() {
        return new ShipItemAdapter(getContext());
    }

    @Override
    protected Observable<ResultBody> request() {
        String keyword = StrUtil.trim(et_keyword.getText());
        // An empty trimmed keyword returns null, so a pull to refresh with no text shows the empty
        // state; for example, three spaces trim to nothing and no request is sent.
        return StrUtil.isEmpty(keyword) ? null : ScbHttpProxy.proxy(ShipGoodsService.class).searchShip(keyword);
    }

    /**
     * 打开时不搜索
     */
    @Override
    protected void firstLoadPage() {
    }

    @OnClick(R.id.tv_search)
    public void searchClick() {
        // Blank input is ignored here, so tapping search with only spaces leaves the current list
        // as it is.
        if (StrUtil.isNotBlank(et_keyword.getText())) {
            srl_body.autoRefresh();
        }
    }
}
