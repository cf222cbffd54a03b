/*
 * Connects UserFragment to its layout. The constructor looks up each required view in source,
 * casts it and stores it in the matching field of target. It also attaches debouncing listeners
 * that forward clicks to loginClick, kefuClick, toSetClick and toAboutClick. The five clickable
 * views are kept in view7f fields so unbind can later detach their listeners. unbind clears the
 * target's view fields and drops the target, and it may run only once.
 */
package com.quavira.android.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.android.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * target becomes null after unbind, and unbind uses that null as its guard against a second
   * call.
   */
  private UserFragment target;

  /**
   * These fields hold the clickable views. view7f0902dc holds rl_about, which has no field on the
   * fragment.
   */
  private View view7f0903f9;

  private View view7f0902d7;

  private View view7f0902e0;

  private View view7f0902e8;

  private View view7f0902dc;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.riv_avatar, "field 'riv_avatar' and method 'loginClick'");
    target.riv_avatar = Utils.castView(view, R.id.riv_avatar, "field 'riv_avatar'", RadiusImageView.class);
    view7f0902d7 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another bound
    // click, so rapid taps do not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    // Both the nickname and the avatar forward to the same loginClick handler.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'loginClick'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and throws when the view is
    // absent or of another type.
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.tv_vipname = Utils.findRequiredViewAsType(source, R.id.tv_vipname, "field 'tv_vipname'", TextView.class);
    target.rl_vip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rl_vip'", RelativeLayout.class);
    target.tv_vip_call_num = Utils.findRequiredViewAsType(source, R.id.tv_vip_call_num, "field 'tv_vip_call_num'", TextView.class);
    target.tv_vip_call_num_sum = Utils.findRequiredViewAsType(source, R.id.tv_vip_call_num_sum, "field 'tv_vip_call_num_sum'", TextView.class);
    target.tv_vip_ship_num = Utils.findRequiredViewAsType(source, R.id.tv_vip_ship_num, "field 'tv_vip_ship_num'", TextView.class);
    target.tv_vip_ship_num_sum = Utils.findRequiredViewAsType(source, R.id.tv_vip_ship_num_sum, "field 'tv_vip_ship_num_sum'", TextView.class);
    target.tv_vip_remark = Utils.findRequiredViewAsType(source, R.id.tv_vip_remark, "field 'tv_vip_remark'", TextView.class);
    target.ll_userinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'll_userinfo'", LinearLayout.class);
    target.tv_info_name = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tv_info_name'", TextView.class);
    target.tv_info_phone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'tv_info_phone'", TextView.class);
    target.tv_info_company = Utils.findRequiredViewAsType(source, R.id.tv_info_company, "field 'tv_info_company'", TextView.class);
    target.rv_interest = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'rv_interest'", RecyclerView.class);
    target.ll_interest = Utils.findRequiredViewAsType(source, R.id.ll_interest, "field 'll_interest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rl_kefu' and method 'kefuClick'");
    target.rl_kefu = Utils.castView(view, R.id.rl_kefu, "field 'rl_kefu'", RelativeLayout.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "field 'rl_set' and method 'toSetClick'");
    target.rl_set = Utils.castView(view, R.id.rl_set, "field 'rl_set'", RelativeLayout.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetClick(p0);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // rl_about is bound only for its click method, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'toAboutClick'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAboutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from keeping references to views of a destroyed
    // layout.
    target.riv_avatar = null;
    target.tv_nickname = null;
    target.ll_vip = null;
    target.tv_vipname = null;
    target.rl_vip = null;
    target.tv_vip_call_num = null;
    target.tv_vip_call_num_sum = null;
    target.tv_vip_ship_num = null;
    target.tv_vip_ship_num_sum = null;
    target.tv_vip_remark = null;
    target.ll_userinfo = null;
    target.tv_info_name = null;
    target.tv_info_phone = null;
    target.tv_info_company = null;
    target.rv_interest = null;
    target.ll_interest = null;
    target.rl_kefu = null;
    target.rl_set = null;
    target.tv_version = null;

    // Each listener captures target, so removing the listeners drops the views' links back to the
    // fragment.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
