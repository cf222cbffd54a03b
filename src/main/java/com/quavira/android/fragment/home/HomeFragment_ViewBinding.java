/*
 * Binds views in HomeFragment's layout to its fields and sends their clicks to its handler
 * methods, then undoes both in unbind(). The constructor looks up each id under the source view.
 * Views that back a field are cast to that field's type. Ten clickable views are also kept in
 * private fields so unbind() can later detach their listeners. The constructor must run before
 * unbind(), and unbind() works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.quavira.android.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavira.android.R;
import com.quavira.android.widget.RadiusImageBanner;
import com.quavira.android.widget.StatefulLayout;
import com.to.aboomy.pager2banner.Banner;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private HomeFragment target;

  /**
   * Each view field in this class holds a clicked view only so unbind() can remove its listener;
   * none of them is written to the fragment.
   */
  private View view7f090198;

  private View view7f090197;

  private View view7f090191;

  private View view7f0903d4;

  private View view7f090189;

  private View view7f090192;

  private View view7f09018b;

  private View view7f09018c;

  private View view7f09018d;

  private View view7f09018a;

  /**
   * source is the root that is searched. findRequiredView throws if an id is missing under it, so
   * the layout must contain every id listed here, or construction fails partway.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.home_rib_carousel = Utils.findRequiredViewAsType(source, R.id.home_rib_carousel, "field 'home_rib_carousel'", RadiusImageBanner.class);
    target.ll_carousel = Utils.findRequiredViewAsType(source, R.id.ll_carousel, "field 'll_carousel'", LinearLayout.class);
    // The description string is used only in the library's error message. It names both a field
    // and a method because this single view fills a field and also takes a click handler.
    view = Utils.findRequiredView(source, R.id.home_tv_navbar_ship, "field 'home_tv_navbar_ship' and method 'homeNavBarClick'");
    target.home_tv_navbar_ship = Utils.castView(view, R.id.home_tv_navbar_ship, "field 'home_tv_navbar_ship'", TextView.class);
    view7f090198 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to TextView to match homeNavBarClick's parameter. Both
        // navbar text views call this same handler, each passing itself as the argument.
        target.homeNavBarClick(Utils.castParam(p0, "doClick", 0, "homeNavBarClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tv_navbar_goods, "field 'home_tv_navbar_goods' and method 'homeNavBarClick'");
    target.home_tv_navbar_goods = Utils.castView(view, R.id.home_tv_navbar_goods, "field 'home_tv_navbar_goods'", TextView.class);
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeNavBarClick(Utils.castParam(p0, "doClick", 0, "homeNavBarClick", 0, TextView.class));
      }
    });
    target.home_rv_waterfall = Utils.findRequiredViewAsType(source, R.id.home_rv_waterfall, "field 'home_rv_waterfall'", RecyclerView.class);
    target.home_ll_navbar_shipgoods = Utils.findRequiredViewAsType(source, R.id.home_ll_navbar_shipgoods, "field 'home_ll_navbar_shipgoods'", LinearLayout.class);
    // The field name does not follow the id here: refreshLayout is looked up by
    // home_srl_waterfall.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_srl_waterfall, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sl_main = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'sl_main'", StatefulLayout.class);
    target.home_ll_xunjia = Utils.findRequiredViewAsType(source, R.id.home_ll_xunjia, "field 'home_ll_xunjia'", LinearLayout.class);
    target.b_xunjia = Utils.findRequiredViewAsType(source, R.id.b_xunjia, "field 'b_xunjia'", Banner.class);
    // The avatar image and the nickname text below both call nickNameClick with the raw View, so
    // either tap leads to the same action.
    view = Utils.findRequiredView(source, R.id.home_riv_header_avatar, "field 'home_riv_header_avatar' and method 'nickNameClick'");
    target.home_riv_header_avatar = Utils.castView(view, R.id.home_riv_header_avatar, "field 'home_riv_header_avatar'", RadiusImageView.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_nickname, "field 'tv_header_nickname' and method 'nickNameClick'");
    target.tv_header_nickname = Utils.castView(view, R.id.tv_header_nickname, "field 'tv_header_nickname'", TextView.class);
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_iv_header_notice, "field 'home_iv_header_notice' and method 'noticeClick'");
    target.home_iv_header_notice = Utils.castView(view, R.id.home_iv_header_notice, "field 'home_iv_header_notice'", ImageView.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noticeClick(p0);
      }
    });
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.tv_vipname = Utils.findRequiredViewAsType(source, R.id.tv_vipname, "field 'tv_vipname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_rl_message_center, "field 'home_rl_message_center' and method 'messageCenterClick'");
    target.home_rl_message_center = Utils.castView(view, R.id.home_rl_message_center, "field 'home_rl_message_center'", RelativeLayout.class);
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageCenterClick(p0);
      }
    });
    target.home_tv_message_center_1 = Utils.findRequiredViewAsType(source, R.id.home_tv_message_center_1, "field 'home_tv_message_center_1'", TextView.class);
    target.home_tv_message_center_2 = Utils.findRequiredViewAsType(source, R.id.home_tv_message_center_2, "field 'home_tv_message_center_2'", TextView.class);
    // The four nav containers from here on get no fragment field. Only their listeners are set,
    // and each passes the plain View to the shared homeNavClick.
    view = Utils.findRequiredView(source, R.id.home_ll_nav_quickship, "method 'homeNavClick'");
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_nav_ship, "method 'homeNavClick'");
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_nav_xunjia, "method 'homeNavClick'");
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_nav_goods, "method 'homeNavClick'");
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeNavClick(p0);
      }
    });
  }

  /**
   * Clears target first so that any later call fails at the null check. Then it nulls every bound
   * field so the fragment keeps no view references. Last, it removes each listener, because the
   * listeners capture target and would otherwise still call into the fragment.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_rib_carousel = null;
    target.ll_carousel = null;
    target.home_tv_navbar_ship = null;
    target.home_tv_navbar_goods = null;
    target.home_rv_waterfall = null;
    target.home_ll_navbar_shipgoods = null;
    target.refreshLayout = null;
    target.sl_main = null;
    target.home_ll_xunjia = null;
    target.b_xunjia = null;
    target.home_riv_header_avatar = null;
    target.tv_header_nickname = null;
    target.home_iv_header_notice = null;
    target.ll_vip = null;
    target.tv_vipname = null;
    target.home_rl_message_center = null;
    target.home_tv_message_center_1 = null;
    target.home_tv_message_center_2 = null;

    // This step relies on the constructor having stored all ten clickable views. Each listener is
    // removed before its stored reference is dropped.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
  }
}
