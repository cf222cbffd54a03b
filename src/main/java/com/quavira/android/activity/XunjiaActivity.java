/*
 * Shows one of three bidding screens, chosen by the intent's "openType" extra: COMPANY opens
 * XunjiaIntroFragment and DETAIL opens XunjiaDetailFragment. Every other value, including a
 * missing Bundle or key (both default to NORMAL), opens XunjiaFragment. Whichever fragment is
 * chosen receives the intent's full extras unchanged.
 */
package com.quavira.android.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.quavira.android.core.BaseActivity;
import com.quavira.android.core.enums.XunjiaOpenTypeEnum;
import com.quavira.android.fragment.xunjia.XunjiaDetailFragment;
import com.quavira.android.fragment.xunjia.XunjiaFragment;
import com.quavira.android.fragment.xunjia.XunjiaIntroFragment;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * @description: 竞价、招标、议价 详情
 */
public class XunjiaActivity extends BaseActivity {

    private static final String TAG = XunjiaActivity.class.getSimpleName();

    @Override
    protected void initStatusBarStyle() {
        StatusBarUtils.initStatusBarStyle(this, false, Color.WHITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Any value that matches neither COMPANY nor DETAIL, not just NORMAL, falls through to the
        // last branch.
        int openType = bundle == null ? XunjiaOpenTypeEnum.NORMAL.getValue() :
                bundle.getInt("openType", XunjiaOpenTypeEnum.NORMAL.getValue());
        if (XunjiaOpenTypeEnum.COMPANY.getValue()==openType){
            openPage(XunjiaIntroFragment.class, getIntent().getExtras());
        }else if (XunjiaOpenTypeEnum.DETAIL.getValue()==openType){
            openPage(XunjiaDetailFragment.class, getIntent().getExtras());
        }else{
            openPage(XunjiaFragment.class, getIntent().getExtras());
        }
    }
}
