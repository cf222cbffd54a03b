/*
 * Builds the home screen. Independent asynchronous loads fill the user header (avatar, name, VIP
 * tag, unread badge), the two latest messages, a bidding carousel and an ad carousel. A
 * pull-to-refresh list shows either goods or ships. The shared field shipGoodsType (1 goods, 2
 * ship) decides which adapter and request the refresh listener uses. The tab-click handler changes
 * shipGoodsType and re-triggers the refresh. Several click handlers cast the host to MainActivity
 * and select tabs on its bottom tab layout: index 1 for quick ship, index 3 for messages.
 */
package com.quavira.android.fragment.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.quavira.android.R;
import com.quavira.android.activity.MainActivity;
import com.quavira.android.activity.ShipGoodsActivity;
import com.quavira.android.activity.XunjiaActivity;
import com.quavira.android.adapter.BiddingAdapter;
import com.quavira.android.adapter.GoodsItemAdapter;
import com.quavira.android.adapter.ShipItemAdapter;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.core.domain.model.BannerItemPlus;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.enums.ShipGoodsOpenTypeEnum;
import com.quavira.android.core.enums.XunjiaOpenTypeEnum;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.BiddingService;
import com.quavira.android.core.http.service.HomeService;
import com.quavira.android.core.http.service.MessageService;
import com.quavira.android.core.http.service.ShipGoodsService;
import com.quavira.android.core.http.service.UserService;
import com.quavira.android.core.http.subscriber.NoTipRequestSubscriber;
import com.quavira.android.core.http.subscriber.TipRequestSubscriber;
import com.quavira.android.utils.L;
import com.quavira.android.utils.TokenUtils;
import com.quavira.android.utils.UserUtils;
import com.quavira.android.utils.Utils;
import com.quavira.android.widget.RadiusImageBanner;
import com.quavira.android.widget.StatefulLayout;
import com.quavira.android.widget.TabLayout;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.badge.Badge;
import com.xuexiang.xui.widget.textview.badge.BadgeView;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.data.DateUtils;
import com.xuexiang.xhttp2.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 首页
 *
 */
@Page(name = "home")
public class HomeFragment extends BaseFragment {

    private static final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.sl_main)
    StatefulLayout sl_main;

    @BindView(R.id.home_riv_header_avatar)
    RadiusImageView home_riv_header_avatar;
    @BindView(R.id.tv_header_nickname)
    TextView tv_header_nickname;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.tv_vipname)
    TextView tv_vipname;


    @BindView(R.id.home_rib_carousel) RadiusImageBanner home_rib_carousel;


    @BindView(R.id.home_tv_navbar_goods)
    TextView home_tv_navbar_goods;
    @BindView(R.id.home_tv_navbar_ship)
    TextView home_tv_navbar_ship;
    @BindView(R.id.home_ll_navbar_shipgoods)
    LinearLayout home_ll_navbar_shipgoods;

    @BindView(R.id.home_rv_waterfall)
    RecyclerView home_rv_waterfall;
    @BindView(R.id.home_srl_waterfall)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_carousel)
    LinearLayout ll_carousel;

    @BindView(R.id.home_ll_xunjia)
    LinearLayout home_ll_xunjia;
    @BindView(R.id.b_xunjia)
    Banner b_xunjia;

    @BindView(R.id.home_iv_header_notice)
    ImageView home_iv_header_notice;
    /**
     * Created only when the unread count is above zero, so it stays null otherwise and noticeClick
     * checks for that before hiding it.
     */
    private Badge badge;

    @BindView(R.id.home_rl_message_center)
    RelativeLayout home_rl_message_center;
    @BindView(R.id.home_tv_message_center_1)
    TextView home_tv_message_center_1;
    @BindView(R.id.home_tv_message_center_2)
    TextView home_tv_message_center_2;

    /**
     * Both adapters are created in initRecyclerViewNative and are null before it runs; the refresh
     * listener swaps the list between them on every refresh.
     */
    GoodsItemAdapter goodsItemAdapter ;
    ShipItemAdapter shipItemAdapter ;

    /**
     * 1 selects the goods list and 2 the ship list; the default of 1 matches the goods tab
     * highlighted by checkDefaultShipGoodsNav and the goods adapter set first in
     * initRecyclerViewNative.
     */
    private int shipGoodsType = 1;




    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected com.xuexiang.xpage.utils.TitleBar initTitleBar() {
        return null;
    }

    /**
     * The four load calls each start their own request and fill their section when it returns, so
     * their order does not matter. initRecyclerViewNative is the one step that builds state the
     * refresh listener depends on (adapters and layout manager).
     */
    @Override
    protected void initViews() {
        L.d(getClass().getSimpleName(),"initViews()");

        loadUserInfo();
        loadMessageCenter();
        loadXunjiaData();
        loadAdCarousel();
        initRecyclerViewNative();
    }



    /**
     * Ship and goods both open ShipGoodsActivity and differ only in the openType extra; quick ship
     * does not open an activity but selects tab 1 of the host's bottom tab layout.
     */
    @OnClick({R.id.home_ll_nav_ship, R.id.home_ll_nav_goods, R.id.home_ll_nav_xunjia, R.id.home_ll_nav_quickship})
    public void homeNavClick(View v){
        TabLayout tl_nav_bottom = ((MainActivity)getActivity()).tl_nav_bottom;
        switch (v.getId()) {
            case R.id.home_ll_nav_ship:
                ActivityUtils.startActivity(ShipGoodsActivity.class, "openType", ShipGoodsOpenTypeEnum.SHIP.getValue());
                break;
            case R.id.home_ll_nav_goods:
                ActivityUtils.startActivity(ShipGoodsActivity.class,"openType",ShipGoodsOpenTypeEnum.GOODS.getValue());
                break;
            case R.id.home_ll_nav_xunjia:
                ActivityUtils.startActivity(XunjiaActivity.class);
                break;
            case R.id.home_ll_nav_quickship:
                tl_nav_bottom.getTabAt(1).select();
                break;
        }


    }

    /**
     * Acts only when no user info is stored, routing through TokenUtils.handleLogoutSuccess; for a
     * signed-in user the click does nothing.
     */
    @OnClick({R.id.tv_header_nickname, R.id.home_riv_header_avatar})
    public void nickNameClick(View v) {

        JSONObject userInfo = UserUtils.getUserInfo();
        if (userInfo == null) {
            TokenUtils.handleLogoutSuccess();
        }

    }


    /**
     * Requests up to two recent messages and writes them into two text lines, each showing the
     * title and a fuzzy age, plus a marker when unread.
     */
    private void loadMessageCenter() {

        ScbHttpProxy.proxy(MessageService.class).news(2)
        .subscribeWith(new NoTipRequestSubscriber<ResultBody>() {
            @Override
            protected void onSuccess(ResultBody resultBody) {

                List<JSONObject> dataList = resultBody.dataList();
                if (CollUtil.isEmpty(dataList)) {
                    return;
                }
                JSONObject messageCenterItem = dataList.get(0);
                // The raw "ct" text is kept as the fallback, so if parsing with the pattern below
                // throws, the line shows the unformatted string instead of an age.
                String showDate = messageCenterItem.getString("ct");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    showDate = DateUtils.getFuzzyTimeDescriptionByNow(messageCenterItem.getString("ct"), formatter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // One drawable instance is reused as the leading unread marker for both lines.
                Drawable picUnreadReminder = getResources().getDrawable(R.drawable.round_fa5d4a_5dp);

                home_tv_message_center_1.setText(String.format("%s    %s", messageCenterItem.getString("title"), showDate));
                // The marker appears only when readStatus is present and equals 0; a missing key
                // or any other value leaves the line without it.
                if (messageCenterItem.containsKey("readStatus") && messageCenterItem.getIntValue("readStatus") == 0) {

                    home_tv_message_center_1.setCompoundDrawablesWithIntrinsicBounds(picUnreadReminder, null, null, null);
                    home_tv_message_center_1.setCompoundDrawablePadding(10);
                }

                if (dataList.size() > 1) {
                    // the second line is skipped when it repeats the first title
                    String title = messageCenterItem.getString("title");
                    // The first title was saved before this reassignment so the duplicate check
                    // below can compare against it.
                    messageCenterItem = dataList.get(1);

                    if (StrUtil.equals(messageCenterItem.getString("title"), title)) {
                        return;
                    }
                    showDate = messageCenterItem.getString("ct");
                    try {
                        showDate = DateUtils.getFuzzyTimeDescriptionByNow(messageCenterItem.getString("ct"), formatter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    home_tv_message_center_2.setText(String.format("%s    %s", messageCenterItem.getString("title"), showDate));
                    // The second line is made visible only when a distinct second message exists;
                    // otherwise it keeps its layout visibility.
                    home_tv_message_center_2.setVisibility(View.VISIBLE);
                    if (messageCenterItem.containsKey("readStatus") && messageCenterItem.getIntValue("readStatus") == 0) {
                        home_tv_message_center_2.setCompoundDrawablesWithIntrinsicBounds(picUnreadReminder, null, null, null);
                        home_tv_message_center_2.setCompoundDrawablePadding(10);
                    }

                }


            }
        });
    }
    /**
     * Jumps to the same bottom tab (index 3) as noticeClick, without touching the badge.
     */
    @OnClick({R.id.home_rl_message_center})
    public void messageCenterClick(View v) {

        ((MainActivity) getActivity()).tl_nav_bottom.getTabAt(3).select();
    }

    /**
     * Returns early when no user info is stored, so the avatar, name, VIP tag and notice icon all
     * keep their layout defaults. The VIP and unread requests run only for a signed-in user.
     */
    private void loadUserInfo() {


        JSONObject userInfo = UserUtils.getUserInfo();
        if (userInfo == null) {
            return;
        }
        String userimg = userInfo.getString("userimg");
        String name = userInfo.getString("name");


        ImageLoader.get().loadImage(home_riv_header_avatar, userimg);
        tv_header_nickname.setText(name);

        // The VIP row becomes visible only when the response carries a data object, and its label
        // is the vipType string.
        ScbHttpProxy.proxy(UserService.class).getVipInfo()
                .subscribeWith(new NoTipRequestSubscriber<ResultBody>() {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {
                        JSONObject vipInfo = resultBody.data();

                        if (vipInfo == null) {
                            return;
                        }
                        tv_vipname.setText(vipInfo.getString("vipType"));
                        ll_vip.setVisibility(View.VISIBLE);
                    }
                });


        // The notice icon is shown before the unread count arrives, so it appears for every
        // signed-in user even with nothing unread.
        home_iv_header_notice.setVisibility(View.VISIBLE);
        ScbHttpProxy.proxy(MessageService.class).unreadCount()
                .subscribeWith(new NoTipRequestSubscriber<ResultBody>() {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {

                        // The badge is bound only when data is above zero. Number 1, text colour
                        // equal to the background colour and text size 2 make it draw as a small
                        // dot rather than a readable count.
                        if (resultBody.getIntValue("data") > 0) {

                            badge = new BadgeView(HomeFragment.this.getContext())
                                    .bindTarget(home_iv_header_notice)
                                    .setBadgeNumber(1)
                                    .setGravityOffset(0, -3, true)
                                    .setBadgeTextSize(2, true)
                                    .setBadgeTextColor(Color.parseColor("#FA5D4A"))
                                    .setBadgeBackgroundColor(Color.parseColor("#FA5D4A"))
                                    .setBadgeGravity(Gravity.TOP | Gravity.END);
                        }
                    }
                });

    }

    /**
     * Hides the dot with animation (hide(true)) before switching to the messages tab; when no
     * badge was created only the tab switch happens.
     */
    @OnClick({R.id.home_iv_header_notice})
    public void noticeClick(View v){
        if(badge != null){
            badge.hide(true);
        }
        ((MainActivity)getActivity()).tl_nav_bottom.getTabAt(3).select();
    }





    /**
     * Each refresh reads shipGoodsType at that moment and sets the matching adapter before its
     * request. The list switches immediately to whatever that adapter last held, then is replaced
     * when the response arrives.
     */
    @Override
    protected void initListeners() {

        refreshLayout.setOnRefreshListener(layout -> {



            if(shipGoodsType == 1){
                home_rv_waterfall.setAdapter(goodsItemAdapter);

                ScbHttpProxy.proxy(ShipGoodsService.class).selectPublishGoodsList()
                        .subscribeWith(new TipRequestSubscriber<ResultBody>() {
                            @Override
                            protected void onSuccess(ResultBody resultBody) {
                                // The spinner is stopped first so it ends on both the empty and
                                // non-empty paths. An empty list also marks load-more as exhausted
                                // and shows the empty state.
                                refreshLayout.finishRefresh();
                                List<JSONObject> dataList = resultBody.dataList();
                                if(CollUtil.isEmpty(dataList)){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    sl_main.showEmpty();
                                    return;
                                }
                                goodsItemAdapter.refresh(dataList);
                                sl_main.showContent();
                            }

                            // On failure the spinner stops and the stateful layout shows the error
                            // message; the adapter keeps its previous data.
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);

                                refreshLayout.finishRefresh();
                                sl_main.showError(e.getMessage(), null);
                            }
                        });

            }else{

                home_rv_waterfall.setAdapter(shipItemAdapter);
                ScbHttpProxy.proxy(ShipGoodsService.class).boatPlateList("0")
                        .subscribeWith(new TipRequestSubscriber<ResultBody>() {
                            @Override
                            protected void onSuccess(ResultBody resultBody) {

                                List<JSONObject> dataList = resultBody.dataList();

                                // Same flow as the goods branch: stop the spinner, then either
                                // show the empty state or replace the ship adapter's data and show
                                // content.
                                refreshLayout.finishRefresh();
                                if(CollUtil.isEmpty(dataList)){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    sl_main.showEmpty();
                                    return;
                                }
                                shipItemAdapter.refresh(dataList);
                                sl_main.showContent();
                            }

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);

                                refreshLayout.finishRefresh();
                                sl_main.showError(e.getMessage(), null);
                            }
                        });

            }

        });

        // Starts the first load through the listener above; the adapters from
        // initRecyclerViewNative must already exist or setAdapter would receive null.
        refreshLayout.autoRefresh();

    }


    /**
     * Styles the empty/error state, creates both adapters, and attaches a vertical layout with the
     * goods adapter to match shipGoodsType 1. It also hooks the app bar offset to move the
     * goods/ship tab row.
     */
    private void initRecyclerViewNative() {


        sl_main.setMessageTextColor("#BFBFBF");
        sl_main.setEmptyImageRes(0);
        sl_main.setImageTint(null);
        sl_main.setContainerGravity(Gravity.CENTER_HORIZONTAL);

        checkDefaultShipGoodsNav();

        goodsItemAdapter = new GoodsItemAdapter(getContext());
        shipItemAdapter = new ShipItemAdapter(getContext());


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        home_rv_waterfall.setLayoutManager(linearLayoutManager);
        home_rv_waterfall.setAdapter(goodsItemAdapter);

        AppBarLayout appBarLayout = findViewById(R.id.home_appbar_layout);
        // Gives the tab row a top margin of 100 px only when the app bar is fully collapsed, and 0
        // otherwise. With a scroll range of 600: offset -300 returns early (300 is between 0 and
        // 500), -550 sets 0, -600 sets 100, 0 sets 0. The early return skips most mid-scroll
        // calls, and the two equality checks avoid resetting a margin that is already right.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {

            int offsetAbs = Math.abs(verticalOffset);
            if(offsetAbs> 0 && offsetAbs < appBarLayout1.getTotalScrollRange() - 100){
                return;
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) home_ll_navbar_shipgoods.getLayoutParams();

            if(Math.abs(verticalOffset) == appBarLayout1.getTotalScrollRange() && layoutParams.topMargin == 100){
                return;
            }

            if(Math.abs(verticalOffset) == 0 && layoutParams.topMargin == 0){
                return ;
            }

            layoutParams.topMargin = appBarLayout1.getTotalScrollRange() != Math.abs(verticalOffset) ? 0 : 100;
            home_ll_navbar_shipgoods.setLayoutParams(layoutParams);
        });

    }



    /**
     * Only the goods tab is styled here; the ship tab keeps whatever appearance the layout gives
     * it until homeNavBarClick changes it.
     */
    private void checkDefaultShipGoodsNav() {
        home_tv_navbar_goods.setTextAppearance(R.style.HomeNavBarSelector);
    }



    /**
     * Clicking the tab that is already selected returns before refreshing. A switch updates
     * shipGoodsType, swaps the selected/unselected styles and triggers autoRefresh, which makes
     * the refresh listener load the other list. SingleClick throttles rapid repeated clicks.
     */
    @OnClick({R.id.home_tv_navbar_goods, R.id.home_tv_navbar_ship})
    @SingleClick(50)
    public void homeNavBarClick(TextView tv){

        switch (tv.getId()){
            case R.id.home_tv_navbar_goods:
                if(shipGoodsType==1){
                    return;
                }
                shipGoodsType = 1;
                tv.setTextAppearance(R.style.HomeNavBarSelector);
                home_tv_navbar_ship.setTextAppearance(R.style.HomeNavBarNoSelector);
                break;
            case R.id.home_tv_navbar_ship:
                if(shipGoodsType==2){
                    return;
                }
                shipGoodsType = 2;
                tv.setTextAppearance(R.style.HomeNavBarSelector);
                home_tv_navbar_goods.setTextAppearance(R.style.HomeNavBarNoSelector);
                break;
            default:
        }
        refreshLayout.autoRefresh();

    }



    /**
     * The carousel is recycled before the superclass tears down the view.
     */
    @Override
    public void onDestroyView() {

        home_rib_carousel.recycle();
        super.onDestroyView();

    }

    /**
     * Maps each returned item's title, img, url and spare1 fields onto a BannerItemPlus and starts
     * scrolling with delay 5. The carousel container becomes visible only when the list is
     * non-empty. The click listener is registered right away, independent of the request.
     */
    private void loadAdCarousel() {

        ScbHttpProxy.proxy(HomeService.class)
                .getCaroByNum().subscribeWith(new NoTipRequestSubscriber<ResultBody>() {
            @Override
            protected void onSuccess(ResultBody resultBody) {
                List<JSONObject> resultList = resultBody.dataList();

                if (CollUtil.isEmpty(resultList)) {
                    return;
                }

                HomeFragment.this.ll_carousel.setVisibility(View.VISIBLE);
                HomeFragment.this.home_rib_carousel
                        .setDelay(5)
                        .setSource(resultList.stream().map(c -> {
                            BannerItemPlus item = new BannerItemPlus();
                            item.setTitle(c.getString("title"));
                            item.setImgUrl(c.getString("img"));
                            item.setLink(c.getString("url"));
                            item.setIntentLink(c.getString("spare1"));
                            return item;
                        }).collect(Collectors.toList()))
                        .startScroll();
            }
        });

        home_rib_carousel.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
            @Override
            public void onItemClick(View view, BannerItem bi, int position) {

                // The cast holds because setSource above only ever receives BannerItemPlus
                // objects. A non-blank intent link takes priority over the web link, and when both
                // are blank the click does nothing.
                BannerItemPlus bip = (BannerItemPlus) bi;
                if(StrUtil.isNotBlank(bip.getIntentLink())){
                    Utils.goIntent(HomeFragment.this,bip.getIntentLink());
                    return;
                }
                if (StrUtil.isNotBlank(bip.getLink())) {
                    Utils.goWeb(getContext(), bip.getLink());
                }
            }
        });

    }

    /**
     * Requests the top 10 bidding entries. When at least one comes back, it shows the bidding
     * section and sets a 12 dp top margin on the message-center block to space it below the
     * carousel.
     */
    private void loadXunjiaData() {

        ScbHttpProxy.proxy(BiddingService.class).topBiddingList(10)
                .subscribeWith(new NoTipRequestSubscriber<ResultBody>() {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {
                        JSONArray dataArray = resultBody.dataArray();
                        if (dataArray.size() < 1) {
                            return;
                        }
                        HomeFragment.this.home_ll_xunjia.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) home_rl_message_center.getLayoutParams();
                        layoutParams.topMargin = DensityUtil.dp2px(12);
                        home_rl_message_center.setLayoutParams(layoutParams);


                        // fastjson's toJavaList turns the array into the JSONObject list the
                        // adapter's refresh expects.
                        List<JSONObject> javaList = dataArray.toJavaList(JSONObject.class);
                        // Auto-plays horizontally (orientation 0), turning every 7000 ms, with a
                        // selectable indicator. Tapping an entry opens XunjiaActivity with the
                        // entry's id and the DETAIL open type.
                        HomeFragment.this.b_xunjia
                                .setAutoPlay(true)
                                .setIndicator(new IndicatorView(HomeFragment.this.getContext())
                                        .setIndicatorColor(Color.parseColor("#EDEEF1"))
                                        .setIndicatorStyle(1)
                                        .setIndicatorSelectorColor(Color.parseColor("#2763DD"))
                                )
                                .setOrientation(0)
                                .setAutoTurningTime(7000)
                                .setAdapter(new BiddingAdapter().setOnBiddingClickListener(new BiddingAdapter.OnBiddingClickListener() {
                                    @Override
                                    public void onClick(JSONObject item) {
                                        Map<String, Object> maps = MapUtil.newHashMap();
                                        maps.put("id", item.getString("id"));
                                        maps.put("openType", XunjiaOpenTypeEnum.DETAIL.getValue());
                                        ActivityUtils.startActivity(XunjiaActivity.class, maps);
                                    }
                                }).refresh(javaList));

                    }
                });
    }
}
