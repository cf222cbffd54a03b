/*
 * Opens the ship or goods detail page from one activity. The intent's "openType" extra picks the
 * fragment, and the full extras are passed to it. A missing Bundle and a missing openType key both
 * count as SHIP, so only an explicit value other than SHIP's leads to GoodsFragment.
 */
package com.quavira.android.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.quavira.android.core.BaseActivity;
import com.quavira.android.core.enums.ShipGoodsOpenTypeEnum;
import com.quavira.android.fragment.goods.GoodsFragment;
import com.quavira.android.fragment.ship.ShipFragment;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * @description: 船、货 详情
 */
public class ShipGoodsActivity extends BaseActivity {

    @Override
    protected void initStatusBarStyle() {
        StatusBarUtils.initStatusBarStyle(this, false, Color.WHITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        int openType = bundle == null ? ShipGoodsOpenTypeEnum.SHIP.getValue() :
                bundle.getInt("openType", ShipGoodsOpenTypeEnum.SHIP.getValue());
        if (ShipGoodsOpenTypeEnum.SHIP.getValue()==openType){
            openPage(ShipFragment.class, getIntent().getExtras());
        }else{
            openPage(GoodsFragment.class, getIntent().getExtras());
        }
    }
}
