/*
 * Builds the user profile page from locally stored user JSON and a VIP request. initViews fills
 * the version label. firstLoadPage then fills the avatar, nickname and contact rows and calls
 * UserService.selectuservip. The reply drives two optional sections: an interest list in a flexbox
 * RecyclerView when "mylikes" is non-empty, and a VIP panel when "uservip" has a maturityTime not
 * yet past and "memberPacke" is present. The click handlers open the kefu, settings and about
 * pages, and a tap on the avatar or nickname goes through TokenUtils.
 */
package com.quavira.android.fragment.user;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.quavira.android.R;
import com.quavira.android.adapter.UserLikeAdapter;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.UserService;
import com.quavira.android.core.http.subscriber.NoTipRequestSubscriber;
import com.quavira.android.fragment.kefu.KefuFragment;
import com.quavira.android.utils.TokenUtils;
import com.quavira.android.utils.UserUtils;
import com.quavira.android.utils.Utils;
import com.quavira.android.widget.MarginItemDecoration;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.app.AppUtils;

import java.time.Instant;
import java.util.List;

/**
 * 用户
 *
 */
@Page(name = "user")
public class UserFragment extends BaseFragment {

    /**
     * riv_avatar and tv_nickname are also bound as click targets for loginClick.
     */
    @BindView(R.id.riv_avatar)
    RadiusImageView riv_avatar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    /**
     * The VIP panel views stay unchanged until the VIP response passes every check, and then
     * showVip reveals them.
     */
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.tv_vipname)
    TextView tv_vipname;
    @BindView(R.id.rl_vip)
    RelativeLayout rl_vip;
    @BindView(R.id.tv_vip_call_num)
    TextView tv_vip_call_num;
    @BindView(R.id.tv_vip_call_num_sum)
    TextView tv_vip_call_num_sum;
    @BindView(R.id.tv_vip_ship_num)
    TextView tv_vip_ship_num;
    @BindView(R.id.tv_vip_ship_num_sum)
    TextView tv_vip_ship_num_sum;
    @BindView(R.id.tv_vip_remark)
    TextView tv_vip_remark;

    /**
     * The contact rows are made visible, together with rl_kefu and rl_set, by showUserInfo(true).
     */
    @BindView(R.id.ll_userinfo)
    LinearLayout ll_userinfo;
    @BindView(R.id.tv_info_name)
    TextView tv_info_name;
    @BindView(R.id.tv_info_phone)
    TextView tv_info_phone;
    @BindView(R.id.tv_info_company)
    TextView tv_info_company;


    /**
     * rv_interest lives inside ll_interest, which is made visible only when the response holds at
     * least one "mylikes" entry.
     */
    @BindView(R.id.rv_interest)
    RecyclerView rv_interest;

    @BindView(R.id.ll_interest)
    LinearLayout ll_interest;

    @BindView(R.id.rl_kefu)
    RelativeLayout rl_kefu;

    @BindView(R.id.rl_set)
    RelativeLayout rl_set;

    @BindView(R.id.tv_version)
    TextView tv_version;

    /**
     * @return 返回为 null意为不需要导航栏
     */
    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * 布局的资源id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        tv_version.setText(AppUtils.getAppVersionName());
    }

    /**
     * 加载用户信息和会员信息
     */
    @Override
    protected void firstLoadPage() {

        // With no stored user info the method returns before touching any view, so it also sends
        // no VIP request.
        JSONObject userInfo = UserUtils.getUserInfo();
        if (userInfo == null) {
            return;
        }

        showUserInfo(true);


        ImageLoader.get().loadImage(riv_avatar, userInfo.getString("userimg"));
        tv_nickname.setText(userInfo.getString("name"));
        // blankToDefault maps null, empty or whitespace-only values to "无", so a missing name
        // shows "姓名：无".
        tv_info_name.setText("姓名：" + StrUtil.blankToDefault(userInfo.getString("name"), "无"));
        tv_info_phone.setText("电话：" + StrUtil.blankToDefault(userInfo.getString("mobile"), "无"));
        tv_info_company.setText("公司：" + StrUtil.blankToDefault(userInfo.getString("companyname"), "无"));


        // The request is asynchronous, so the views above are filled before any VIP data arrives.
        // Only onSuccess is handled here.
        ScbHttpProxy.proxy(UserService.class)
                .selectuservip()
                .subscribeWith(new NoTipRequestSubscriber<ResultBody>() {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {

                        // The interest list is handled before the VIP checks, so it still appears
                        // when the VIP entry is missing or expired.
                        JSONArray jsonArray = resultBody.getJSONArray("mylikes");
                        if (jsonArray != null && jsonArray.size() > 0) {
                            ll_interest.setVisibility(View.VISIBLE);
                            initUserLike(jsonArray.toJavaList(JSONObject.class));
                        }

                        JSONObject uservip = resultBody.getJSONObject("uservip");
                        if (uservip == null) {
                            return;
                        }
                        // maturityTime is read as epoch seconds. If it is missing, or lies for
                        // example 100 seconds before now, the method returns and leaves the VIP
                        // panel as it was.
                        Long maturityTime = uservip.getLong("maturityTime");
                        if (maturityTime == null) {
                            return;
                        }
                        // isBefore is false when the two instants are equal, so a maturity of
                        // exactly now still counts as active.
                        boolean before = Instant.ofEpochSecond(maturityTime)
                                .isBefore(Instant.now());
                        if (before) {
                            return;
                        }

                        JSONObject memberPacke = resultBody.getJSONObject("memberPacke");

                        if (memberPacke != null) {
                            tv_vipname.setText(memberPacke.getString("name"));

                            // getIntValue yields 0 for a missing key, so absent counts display as
                            // "0" rather than failing.
                            tv_vip_call_num.setText(resultBody.getIntValue("callCount") + "");
                            tv_vip_ship_num.setText(resultBody.getIntValue("followCount") + "");

                            // The limit is shown with a leading slash. For example, callCount 3
                            // with phoneCallNumber 10 displays "3" next to "/10".
                            tv_vip_call_num_sum.setText("/" + memberPacke.getIntValue("phoneCallNumber"));
                            tv_vip_ship_num_sum.setText("/" + memberPacke.getIntValue("shipsConcernNum"));

                            // The same two limits are repeated inside the note sentence through %s
                            // placeholders.
                            tv_vip_remark.setText(String.format("注：每天您获得%s次拨打电话的权利，可关注%s条船舶动态",
                                    memberPacke.getIntValue("phoneCallNumber"),
                                    memberPacke.getIntValue("shipsConcernNum")));

                            // The texts are set before the containers are revealed.
                            showVip();
                        }

                    }
                });
    }

    /**
     * Sets up a flexbox layout manager, a fresh UserLikeAdapter and the spacing decoration, then
     * passes the list to the adapter's loadMore.
     */
    private void initUserLike(List<JSONObject> jsonObjects) {
        rv_interest.setLayoutManager(Utils.getFlexboxLayoutManager(getContext()));
        UserLikeAdapter userLikeAdapter = new UserLikeAdapter();
        rv_interest.setAdapter(userLikeAdapter);
        // A spacing of 4 is passed to MarginItemDecoration and read back as space. The first and
        // middle items get right and bottom margins, and the last item gets only a bottom margin,
        // so no right gap follows the final chip.
        rv_interest.addItemDecoration(new MarginItemDecoration(4) {
            @Override
            protected void firstItem(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = space;
                outRect.bottom = space;
            }

            @Override
            protected void lastItem(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = space;
            }

            @Override
            protected void normalItem(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = space;
                outRect.bottom = space;
            }
        });

        userLikeAdapter.loadMore(jsonObjects);

    }


    /**
     * Reveals both VIP containers and sets the top margin of ll_userinfo to 0, since dp2px(0) is
     * 0.
     */
    private void showVip() {
        ll_vip.setVisibility(View.VISIBLE);
        rl_vip.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_userinfo.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(0);
        ll_userinfo.setLayoutParams(layoutParams);
    }

    /**
     * INVISIBLE still reserves layout space, so hidden rows keep their place, unlike GONE.
     */
    private void showUserInfo(boolean isShow) {
        ll_userinfo.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        rl_kefu.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        rl_set.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.rl_kefu)
    public void kefuClick(View view) {
        openNewPage(KefuFragment.class);
    }

    @OnClick(R.id.rl_set)
    public void toSetClick(View view) {
        openNewPage(SetFragment.class);
    }

    /**
     * When a token exists the tap does nothing. Otherwise it calls TokenUtils.handleLogoutSuccess.
     */
    @OnClick({R.id.riv_avatar, R.id.tv_nickname})
    public void loginClick(View view) {
        if (TokenUtils.hasToken()) {
            return;
        }
        TokenUtils.handleLogoutSuccess();
    }

    @OnClick(R.id.rl_about)
    public void toAboutClick(View view) {
        openNewPage(AboutFragment.class);
    }

}
