/*
 * Binds bidding records, held as fastjson JSONObjects, to rows of the adapter_home_rib_item_xunjia
 * layout. onBindViewHolder copies fields into the row's text and image views, and wires the row's
 * button to the listener set through setOnBiddingClickListener. tonnage builds the combined
 * tonnage-and-cargo text; because it is public and static, it can be called without an adapter
 * instance.
 */
package com.quavira.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.quavira.android.R;
import com.quavira.android.core.enums.XunjiaStatusEnum;
import com.xuexiang.xui.widget.imageview.ImageLoader;

/**
 * @description: 竞标的适配器
 */
public class BiddingAdapter extends SmartRecyclerAdapter<JSONObject> {

    /**
     * Optional; while null, button clicks are ignored. It is read at click time, so setting it
     * after rows are bound still takes effect.
     */
    private OnBiddingClickListener onBiddingClickListener;

    public BiddingAdapter() {
        super(R.layout.adapter_home_rib_item_xunjia);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final JSONObject curItem, int position) {
        View itemView = holder.itemView;
        ImageView ivAvatar = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_iv_avatar);
        TextView tvName = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_tv_name);
        TextView tvState = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_tv_state);
        TextView tvStart = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_tv_start);
        TextView tvEnd = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_tv_end);
        TextView tvTon = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_tv_ton);
        TextView tvShouzai = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_tv_shouzai);
        TextView tvJiezhi = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_tv_jiezhi);
        TextView tvTimeH = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_tv_time_h);
        TextView tvTimeM = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_tv_time_m);
        TextView tvTimeS = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_tv_time_s);

        //加载内容
        tvName.setText(curItem.getString("companyName"));
        // getIntValue yields 0 when status is absent, so a record without a status is parsed as 0.
        tvState.setText(XunjiaStatusEnum.parseStatus(curItem.getIntValue("status")));
        tvStart.setText(curItem.getString("loadingPort"));
        tvEnd.setText(curItem.getString("unloadingPort"));
        tvTon.setText(tonnage(curItem));
        // getString yields null for a missing key, and TextView shows null as empty text.
        tvShouzai.setText(curItem.getString("shouzaiTime"));
        tvJiezhi.setText(curItem.getString("deelLineTime"));
        tvTimeH.setText(curItem.getString("hour"));
        tvTimeM.setText(curItem.getString("minute"));
        tvTimeS.setText(curItem.getString("second"));
        ImageLoader.get().loadImage(ivAvatar, curItem.getString("companyLogo"));

        //给子item注册事件
        Button btnQuxunjia = itemView.findViewById(R.id.adapter_home_rib_item_xunjia_btn_quxunjia);
        // A new listener is set on every bind and replaces the one from the row's previous record,
        // so a recycled row reports the record it currently shows.
        btnQuxunjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onBiddingClickListener == null){
                    return;
                }
                onBiddingClickListener.onClick(curItem);
            }
        });
    }

    /**
     * Examples: minTons 100, maxTons 500 and goodsCategories coal give "100 ~ 500吨 coal". Only
     * maxTons 500 gives "500吨 ". A record with neither tonnage key and no category gives an empty
     * string.
     */
    public static String tonnage(JSONObject curItem) {
        StringBuilder sb = new StringBuilder();
        if (curItem.containsKey("minTons")){
            sb.append(curItem.getString("minTons"));
        }
        if (curItem.containsKey("minTons") && curItem.containsKey("maxTons")){
            sb.append(" ~ ");
        }
        if (curItem.containsKey("maxTons")){
            sb.append(curItem.getString("maxTons"));
        }
        if (curItem.containsKey("minTons") || curItem.containsKey("maxTons")){
            sb.append("吨 ");
        }
        if (curItem.containsKey("goodsCategories")){
            sb.append(curItem.getString("goodsCategories"));
        }
        return sb.toString();
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public BiddingAdapter setOnBiddingClickListener(OnBiddingClickListener onBiddingClickListener){
        this.onBiddingClickListener = onBiddingClickListener;
        return this;
    }

    /**
     * 竞标点击监听器
     */
    public interface OnBiddingClickListener {
        /**
         * Receives the whole record of the row whose button was pressed.
         */
        void onClick(JSONObject curItem);
    }
}
