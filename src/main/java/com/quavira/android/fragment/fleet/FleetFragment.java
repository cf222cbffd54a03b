/*
 * List page of the user's fleet, titled 船队, that loads its rows from the myFleet endpoint into
 * fleet rows.
 */
package com.quavira.android.fragment.fleet;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.adapter.FleetAdapter;
import com.quavira.android.core.BaseListFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.ShipGoodsService;
import com.quavira.android.utils.UserUtils;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import io.reactivex.Observable;

/**
 * 我的船队, 未登录时为空
 */
@Page(name = "fleet")
public class FleetFragment extends BaseListFragment {

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle("船队");
    }

    @Override
    protected SmartRecyclerAdapter<JSONObject> createAdapter() {
        return new FleetAdapter();
    }

    @Override
    protected Observable<ResultBody> request() {
        // Without user info no request is made; the null return makes the base class show an empty
        // list, so before login the page stays empty even after a pull to refresh.
        return UserUtils.getUserInfo() == null ? null : ScbHttpProxy.proxy(ShipGoodsService.class).myFleet();
    }
}
