// Stand-in for XPage's page fragment (com.xuexiang:xpage): page lifecycle and navigation.
package com.xuexiang.xpage.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.utils.TitleBar;

import java.util.Objects;

public abstract class XPageFragment extends Fragment {
    protected View mRootView;
    private boolean mFirstLoaded;

    protected abstract int getLayoutId();

    protected void initArgs() {
    }

    /**
     * XPage's own title bar; none by default.
     */
    protected TitleBar initTitleBar() {
        return null;
    }

    protected abstract void initViews();

    protected void initListeners() {
    }

    /**
     * Runs once, when the page is first shown.
     */
    protected void firstLoadPage() {
    }

    /**
     * Called with the inflated page before initArgs, so views can be bound.
     */
    protected void onViewInflated(View view) {
    }

    protected void initPage() {
        initTitleBar();
        initViews();
        initListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mRootView = root;
        View page = inflater.inflate(getLayoutId(), root, false);
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onViewInflated(page);
        initArgs();
        initPage();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mFirstLoaded) {
            mFirstLoaded = true;
            firstLoadPage();
        }
    }

    public View getRootView() {
        return mRootView;
    }

    public <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public String getPageName() {
        Page page = getClass().getAnnotation(Page.class);
        return page == null ? getClass().getSimpleName() : page.name();
    }

    public Fragment openPage(Class<? extends XPageFragment> clazz, Bundle args) {
        FragmentActivity activity = getActivity();
        if (activity instanceof XPageActivity) {
            // This stub plays no switch animation, whereas XPage animates the switch with the
            // page's CoreAnim.
            return ((XPageActivity) activity).openPage(clazz, args);
        }
        openNewPage(clazz, args);
        return null;
    }

    public Fragment openPage(Class<? extends XPageFragment> clazz, String key, Object value) {
        Bundle args = new Bundle();
        args.putString(key, Objects.toString(value, null));
        return openPage(clazz, args);
    }

    public void openNewPage(Class<? extends XPageFragment> clazz) {
        openNewPage(clazz, null);
    }

    private void openNewPage(Class<? extends XPageFragment> clazz, Bundle args) {
        Intent intent = new Intent(requireContext(), XPageActivity.class);
        intent.putExtra(XPageActivity.KEY_PAGE, clazz.getName());
        intent.putExtra(XPageActivity.KEY_ARGS, args);
        startActivity(intent);
    }

    public void popToBack() {
        FragmentActivity activity = getActivity();
        if (activity instanceof XPageActivity) {
            ((XPageActivity) activity).popPage();
        } else if (activity != null) {
            activity.finish();
        }
    }
}
