/*
 * List page of ship offers, titled 船源, that loads boatPlateList with type "0" on first show and on
 * each pull.
 */
package com.quavira.android.fragment.ship;

import com.alibaba.fastjson.JSONObject;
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
 * 船源列表
 */
@Page(name = "ship")
public class ShipFragment extends BaseListFragment {

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle("船源");
    }

    @Override
    protected SmartRecyclerAdapter<JSONObject> createAdapter() {
        // Shares ShipItemAdapter with the quick search page, so both lists render ship records the
        // same way.
        return new ShipItemAdapter(getContext());
    }

    @Override
    protected Observable<ResultBody> request() {
        return ScbHttpProxy.proxy(ShipGoodsService.class).boatPlateList("0");
    }
}
