/*
 * Lists biddings: request() supplies the list call for the base list fragment, and createAdapter()
 * supplies a BiddingAdapter whose card height follows its content. Tapping a card opens
 * XunjiaActivity with the bidding's id and the DETAIL open type as extras.
 */
package com.quavira.android.fragment.xunjia;

import android.view.ViewGroup;

import cn.hutool.core.map.MapUtil;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.activity.XunjiaActivity;
import com.quavira.android.adapter.BiddingAdapter;
import com.quavira.android.core.BaseListFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.enums.XunjiaOpenTypeEnum;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.BiddingService;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 询价列表, 去询价打开详情
 */
@Page(name = "xunjia")
public class XunjiaFragment extends BaseListFragment {

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle("询价");
    }

    @Override
    protected SmartRecyclerAdapter<JSONObject> createAdapter() {
        return new BiddingAdapter() {
            // The card fills the home carousel (match_parent); in the list it takes its content's height.
            @Override
            public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                SmartViewHolder holder = super.onCreateViewHolder(parent, viewType);
                // The height is overridden after the parent has inflated the card, so each row in
                // this list is only as tall as its content.
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                return holder;
            }
        }.setOnBiddingClickListener(item -> {
            // Both entries, "id" and "openType", are what the started activity receives as extras;
            // the open type is the value of XunjiaOpenTypeEnum.DETAIL.
            Map<String, Object> maps = MapUtil.newHashMap();
            maps.put("id", item.getString("id"));
            maps.put("openType", XunjiaOpenTypeEnum.DETAIL.getValue());
            ActivityUtils.startActivity(XunjiaActivity.class, maps);
        });
    }

    @Override
    protected Observable<ResultBody> request() {
        // The list call takes no page number or size.
        return ScbHttpProxy.proxy(BiddingService.class).biddingList();
    }
}
