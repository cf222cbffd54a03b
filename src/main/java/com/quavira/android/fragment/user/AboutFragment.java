package com.quavira.android.fragment.user;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.quavira.android.R;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.utils.Utils;
import com.quavira.android.utils.sdkinit.XUpdateInit;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;
import com.xuexiang.xutil.app.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 关于
 */
@Page(name = "about")
public class AboutFragment extends BaseFragment
{

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.tv_copyright)
    TextView tv_copyright;

    @BindView(R.id.lv_list)
    XUIGroupListView lv_list;

    @Override
    protected TitleBar initTitle() {
        // Starts from the base title bar and restyles it, and also paints the status bar white so
        // it matches the bar below it.
        TitleBar titleBar = super.initTitle().setImmersive(true);
        titleBar.setTitle("关于");
        titleBar.setLeftImageResource(R.drawable.ic_back);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitleColor(Color.parseColor("#262626"));
        StatusBarUtils.initStatusBarStyle(getActivity(), false, Color.WHITE);
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        tv_version.setText(String.format("版本号：%s", AppUtils.getAppVersionName()));
        // One section with three rows: the first starts a manual update check and the other two
        // open fixed web pages. addTo attaches the section to the bound list.
        XUIGroupListView.newSection(getContext())
            .addItemView(lv_list.createItemView(getResources().getString(R.string.about_item_update)), v -> XUpdateInit.manualCheckUpdate(getContext(), true))
            .addItemView(lv_list.createItemView(getResources().getString(R.string.about_item_agreement)), v -> Utils.goWeb(getContext(), "http://m.app-host.example/res/UserAgreement.html"))
            .addItemView(lv_list.createItemView(getResources().getString(R.string.about_item_privacy)), v -> Utils.goWeb(getContext(), "http://m.app-host.example/res/UserPrivacy.html"))
            .addTo(lv_list);
        String year = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
        tv_copyright.setText(String.format(getResources().getString(R.string.about_copyright), year));
    }

}
