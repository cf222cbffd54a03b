/*
 * Hosts the app's five main tabs. initViews builds one fragment per tab, swaps in any that the
 * fragment manager restored, and serves them to a ViewPager2 through a FragmentStateAdapter.
 * initNavBottom then links the bottom TabLayout to the pager and restyles tab text whenever the
 * selection changes. onCreate must run initViews before jumpPage, because jumpPage indexes the
 * fragments array and selects a tab from the launching intent's "page" extra. The back key is
 * passed to ClickUtils.exitBy2Click with a 2000 ms window, which reports back through onRetry (a
 * toast) and onExit (leaving the app).
 */
package com.quavira.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.hutool.core.util.StrUtil;

import com.quavira.android.R;
import com.quavira.android.core.BaseActivity;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.fragment.fleet.FleetFragment;
import com.quavira.android.fragment.home.HomeFragment;
import com.quavira.android.fragment.message.MessageFragment;
import com.quavira.android.fragment.quicksearch.QuickSearchFragment;
import com.quavira.android.fragment.user.UserFragment;
import com.quavira.android.utils.L;
import com.quavira.android.utils.XToastUtils;
import com.quavira.android.utils.sdkinit.XUpdateInit;
import com.quavira.android.widget.TabLayout;
import com.quavira.android.widget.TabLayoutMediator;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.ClickUtils;

public class MainActivity extends BaseActivity implements ClickUtils.OnClick2ExitListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * 底部导航栏
     */
    @BindView(R.id.tl_nav_bottom)
    public TabLayout tl_nav_bottom;

    /**
     * Left non-private, like tl_nav_bottom, because MainActivity_ViewBinding assigns both fields
     * directly.
     */
    @BindView(R.id.vp_main)
    ViewPager2 vp_main;

    /**
     * Tab titles indexed by tab position, so the array needs an entry for each of the five
     * fragments; its length also sets the pager's offscreen limit.
     */
    private String[] mTitles;

    /**
     * One fragment per tab in fixed order: home, quick search, fleet, message, user. jumpPage's
     * page-name switch relies on these positions.
     */
    private BaseFragment[] fragments;

    @Override
    protected void initStatusBarStyle() {
        StatusBarUtils.initStatusBarStyle(this, false, Color.WHITE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        XUpdateInit.checkUpdate(this, true);

        // Runs last because it needs the fragments array and the tabs that initViews has just set
        // up.
        jumpPage();
    }

    /**
     * 根据 extras 中的 page 切换到对应的标签页
     */
    private void jumpPage() {
        // Example: extras with page = "fleet" give index 2, so FleetFragment receives the whole
        // extras Bundle as its arguments and the third tab is selected.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        String page = bundle.getString("page");
        if (StrUtil.isBlank(page)) {
            return;
        }
        // Stays -1 for an unknown page name, which returns before the array is indexed, so only 0
        // to 4 reach it.
        int index = -1;
        switch (page) {
            case "home": //首页
                index = 0;
                break;
            case "quicksearch_ship": //快速搜船
                index = 1;
                break;
            case "fleet": //船队
                index = 2;
                break;
            case "message": //消息
                index = 3;
                break;
            case "user": //用户
                index = 4;
                break;
        }
        if (index == -1) {
            return;
        }
        fragments[index].setArguments(bundle);
        // Relies on initNavBottom having already created the tabs; before that, getTabAt would
        // have no tab to return.
        tl_nav_bottom.getTabAt(index).select();
    }

    /**
     * Returns the live array, not a copy, so callers see the same fragment instances the pager
     * serves.
     */
    public BaseFragment[] getFragments() {
        return fragments;
    }

    private void initViews() {
        mTitles = ResUtils.getStringArray(R.array.home_titles);
        fragments = new BaseFragment[5];
        fragments[0] = new HomeFragment();
        fragments[1] = new QuickSearchFragment();
        fragments[2] = new FleetFragment();
        fragments[3] = new MessageFragment();
        fragments[4] = new UserFragment();
        // After recreation the pager shows the fragments it restored (tag "f" + position).
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + i);
            if (restored instanceof BaseFragment) {
                fragments[i] = (BaseFragment) restored;
            }
        }
        // createFragment hands out the instances held in fragments rather than new ones, so the
        // array and the pager refer to the same objects.
        vp_main.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
        // With five titles the limit is 4, which keeps every other page alive, so switching tabs
        // does not recreate fragments.
        vp_main.setOffscreenPageLimit(mTitles.length - 1);
        vp_main.setUserInputEnabled(false);//禁止用户滑动
        initNavBottom();
    }

    private View getTabView(int index) {
        // Inflated with a null parent, so the layout root's layout params are not applied; the
        // view becomes a tab's custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_item, null);
        TextView tabTextView = view.findViewById(android.R.id.text1);
        tabTextView.setText(mTitles[index]);
        return view;
    }

    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // Expects the custom view installed from getTabView. Copies the tab's own text into it and
        // changes only the text appearance.
        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
        tabTextView.setText(tab.getText());
        if (isSelect) {
            tabTextView.setTextAppearance(R.style.TabLayoutTextSelected);
        } else {
            tabTextView.setTextAppearance(R.style.TabLayoutTextUnSelected);
        }
    }

    /**
     * 初始化 NavBottom
     */
    private void initNavBottom() {
        // Runs once per page: it sets the title, installs the custom view and styles only position
        // 0 as selected, matching the pager's starting page.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tl_nav_bottom, vp_main, (tab, index) -> {
            tab.setText(mTitles[index]);
            tab.setCustomView(getTabView(index));
            updateTabTextView(tab, index == 0);
        });
        tabLayoutMediator.attach();

        // Keeps the styles in step after setup: the newly selected tab gets the selected
        // appearance and the tab it replaces gets the unselected one. Reselecting a tab needs no
        // change.
        tl_nav_bottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                L.d(TAG, "onTabSelected()切换菜单栏:" + tab.getText());
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back press keeps the activity from finishing directly; exiting happens
            // only through onExit.
            ClickUtils.exitBy2Click(2000, this);
            return true;
        }
        // Other keys, such as volume, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRetry() {
        XToastUtils.toast("再按一次退出程序");
    }

    @Override
    public void onExit() {
        XUtil.exitApp();
    }
}
