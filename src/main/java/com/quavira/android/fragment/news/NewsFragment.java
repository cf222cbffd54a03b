/*
 * Lists news by article type. It fetches the types for MODULE, builds one NewsItemFragment page
 * per type in a ViewPager2, and links the pages to tabs through TabLayoutMediator, using custom
 * tab views restyled on selection. It also serves as the click listener for those pages, opening
 * NewsDetailFragment with the clicked article id. An optional "moduleId" argument preselects the
 * matching tab.
 */
package com.quavira.android.fragment.news;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.loader.MiniLoadingDialogLoader;
import com.quavira.android.core.http.service.NewsService;
import com.quavira.android.core.http.subscriber.TipProgressLoadingSubscriber;
import com.quavira.android.widget.TabLayout;
import com.quavira.android.widget.TabLayoutMediator;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;
import java.util.stream.Collectors;

@Page(name = "news")
public class NewsFragment extends BaseFragment implements NewsItemFragment.OnItemClickListener {
    /**
     * Module code sent with the article-type request.
     */
    public final static String MODULE = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @BindView(R.id.tl_nav)
    TabLayout tl_nav;
    @BindView(R.id.vp_body)
    ViewPager2 vp_body;
    /**
     * Null until the request succeeds. Entry i backs both page i and tab i.
     */
    private List<JSONObject> groups;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle().setImmersive(true);
        titleBar.setTitle("行业资讯");
        titleBar.setLeftImageResource(R.drawable.ic_back);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitleColor(Color.parseColor("#262626"));

        StatusBarUtils.initStatusBarStyle(getActivity(), false, Color.WHITE);
        return titleBar;
    }


    @Override
    protected void initViews() {
        ScbHttpProxy
                .proxy(NewsService.class)
                .getArticleTypes(MODULE)
                .subscribeWith(new TipProgressLoadingSubscriber<ResultBody>(new MiniLoadingDialogLoader(this.getContext())) {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {
                        groups = resultBody.dataList();
                        initViewPage();
                    }
                });


    }

    private void initViewPage() {
        // A null or empty type list leaves the pager without an adapter and the tabs unattached.
        if (CollUtil.isEmpty(this.groups)) return;
        // Requires an arguments Bundle; a missing "moduleId" key just gives null.
        String moduleId = this.getArguments().getString("moduleId");
        // 适配器
        List<Fragment> fragments = this.groups.stream()
                .map(item -> NewsItemFragment.newInstance(item.getString("id"), item.getString("articleType"), this))
                .collect(Collectors.toList());
        vp_body.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // 缓存剩余1页
        vp_body.setOffscreenPageLimit(1);
        // The custom view is set before updateTabTextView, which reads getCustomView. Only index 0
        // starts with the selected style.
        new TabLayoutMediator(tl_nav, vp_body, (tab, index) -> {
            // tab标签
            tab.setText(this.groups.get(index).getString("articleType"));
            // 加载自定义样式
            tab.setCustomView(getTabView(index));
            this.updateTabTextView(tab, index == 0);
        }).attach();
        // 监听
        tl_nav.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab selection drives the pager and restyles the tab; unselection restores the
                // other style.
                vp_body.setCurrentItem(tab.getPosition());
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
        // 切换到预定义的标签组
        if (StrUtil.isNotBlank(moduleId)) {
            // Picks the first type whose id equals moduleId. For example, with ids ["3","5"] and
            // moduleId "5", tab 1 is selected and the listener above restyles it; with no match
            // the first tab stays.
            for (int i = 0; i < this.groups.size(); i++) {
                if (StrUtil.equals(this.groups.get(i).getString("id"), moduleId)) {
                    tl_nav.getTabAt(i).select();
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(String id) {
        // Passes the id under the "id" key, which is the key the detail page's injector reads.
        this.openPage(NewsDetailFragment.class, "id", id);
    }

    private View getTabView(int index) {
        // Inflated without a parent, so the root's layout params from the XML are not applied.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_item, null);
        TextView textView = tabView.findViewById(android.R.id.text1);
        textView.setText(this.groups.get(index).getString("articleType"));
        return tabView;
    }

    /**
     * 切换选中/未选中item的字体样式
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        // Relies on the custom view from getTabView having a text1 TextView. The tab text is
        // copied into it so the styled view shows the label.
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setText(tab.getText());
        textView.setTextAppearance(selected ? R.style.NewsTabLayoutTextSelected : R.style.NewsTabLayoutTextUnSelected);

    }

}
