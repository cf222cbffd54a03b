/*
 * Shows a fixed vertical list of permissions the app explains to the user, and sends any tap to
 * the system settings page for this app. initViews sets a layout manager and adapter on the list,
 * fills it from getPermissions, then registers the click handler. The list never checks whether a
 * permission is granted.
 */
package com.quavira.android.fragment.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.quavira.android.adapter.PermissionAdapter;
import com.quavira.android.core.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * App系统权限管理
 */
@Page(name = "permission_set")
public class PermissionFragment extends BaseFragment
{

    @BindView(R.id.rv_body_fps)
    RecyclerView rv_body;

    /**
     * Created in initViews and kept so the list data and the click handler go to the same instance
     * the list shows.
     */
    private PermissionAdapter adapter;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle().setImmersive(true);
        titleBar.setTitle("系统权限管理");
        titleBar.setLeftImageResource(R.drawable.ic_back);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitleColor(Color.parseColor("#262626"));
        StatusBarUtils.initStatusBarStyle(getActivity(), false, Color.WHITE);
        return titleBar;
    }

    /**
     * 页面布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_permission_set;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_body.setLayoutManager(layoutManager);
        adapter = new PermissionAdapter(getContext());
        rv_body.setAdapter(adapter);
        adapter.refresh(getPermissions());
        // The position is ignored, so every row opens the same app details settings screen,
        // addressed by a package URI built from this app's package name.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            getContext().startActivity(intent);
        });
    }

    /**
     * 权限说明列表
     */
    private List<JSONObject> getPermissions() {
        // Each entry is a JSON object with a permission constant, a title and a description, in
        // display order. A new object is made for each entry, so the three entries do not share
        // one map.
        List<JSONObject> applist = new ArrayList<>();
        JSONObject json = new JSONObject();
        json.put("permission", Manifest.permission.INTERNET);
        json.put("title", "访问联网权限");
        json.put("content", "访问手机网络");
        applist.add(json);
        json = new JSONObject();
        json.put("permission", Manifest.permission.READ_PHONE_STATE);
        json.put("title", "访问电话权限");
        json.put("content", "获取电话状态");
        applist.add(json);
        json = new JSONObject();
        json.put("permission", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        json.put("title", "访问设备存储");
        json.put("content", "用于使用中读写程序信息");
        applist.add(json);
        return applist;
    }

}
