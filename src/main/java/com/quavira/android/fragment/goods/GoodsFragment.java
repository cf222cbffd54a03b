/*
 * List page of published goods: it titles the bar 货源, uses the goods row adapter, and loads
 * selectPublishGoodsList on first show and on each pull.
 */
package com.quavira.android.fragment.goods;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.adapter.GoodsItemAdapter;
import com.quavira.android.core.BaseListFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.ShipGoodsService;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import io.reactivex.Observable;

/**
 * 货源列表
 */
@Page(name = "goods")
public class GoodsFragment extends BaseListFragment {

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle("货源");
    }

    @Override
    protected SmartRecyclerAdapter<JSONObject> createAdapter() {
        return new GoodsItemAdapter(getContext());
    }

    @Override
    protected Observable<ResultBody> request() {
        // A new proxy on each refresh picks up the current server address.
        return ScbHttpProxy.proxy(ShipGoodsService.class).selectPublishGoodsList();
    }
}
