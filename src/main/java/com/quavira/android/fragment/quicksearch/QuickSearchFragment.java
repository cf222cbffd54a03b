package com.quavira.android.fragment.quicksearch;

import com.quavira.android.R;
import com.quavira.android.core.BaseFragment;
import com.xuexiang.xpage.annotation.Page;

@Page(name = "quicksearch_ship")
public class QuickSearchFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }

    @Override
    protected void initViews() {
    }
}
