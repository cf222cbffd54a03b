package com.quavira.android.fragment.xunjia;

import com.quavira.android.R;
import com.quavira.android.core.BaseFragment;
import com.xuexiang.xpage.annotation.Page;

@Page(name = "xunjia")
public class XunjiaFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }

    @Override
    protected void initViews() {
    }
}
