/*
 * Runs the second login step. It reads the phone passed in the arguments, shows it in the header
 * and starts a 60-second countdown on the resend label. Once the code box reports complete input,
 * it logs in. The label's text doubles as its state: a click resends only when the text equals the
 * string set in onFinished. After the login request, TokenUtils decides whether the page pops and
 * MainActivity starts. The countdown helper is recycled in onDestroyView.
 */
package com.quavira.android.fragment.login;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.quavira.android.activity.MainActivity;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.loader.MiniLoadingDialogLoader;
import com.quavira.android.core.http.service.UserService;
import com.quavira.android.core.http.subscriber.TipProgressLoadingSubscriber;
import com.quavira.android.utils.L;
import com.quavira.android.utils.MMKVUtils;
import com.quavira.android.utils.TokenUtils;
import com.quavira.android.utils.UserUtils;
import com.quavira.android.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.xuexiang.xutil.app.ActivityUtils;

@Page(name = "login_code")
public class LoginVerifyCodeFragment extends BaseFragment implements VerifyCodeEditText.OnInputListener {

    @BindView(R.id.tv_login_get_code)
    TextView tv_login_get_code;

    @BindView(R.id.tv_login_tip_header)
    TextView tv_login_tip_header;

    @BindView(R.id.vcet_login_verify_code)
    VerifyCodeEditText vcet_login_verify_code;

    private CountDownButtonHelper mCountDownHelper;

    private String phone;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle().setImmersive(true);
        //设置背景色
        titleBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        titleBar.setTitle("登录");
        titleBar.setTitleColor(Color.parseColor("#262626"));
        titleBar.setLeftImageResource(R.drawable.ic_back);
        // Sets a white status bar to match the white title bar.
        StatusBarUtils.initStatusBarStyle(getActivity(), false, Color.WHITE);
        return titleBar;
    }

    @Override
    protected void initViews() {
        L.d(getClass().getSimpleName(),"initViews()");
        // The page must be opened with arguments that contain "phone", as LoginFormFragment does.
        // Otherwise getArguments() returns null here.
        phone = getArguments().getString("phone");
        tv_login_tip_header.setText(String.format("验证码已发送至 +86 %s", phone));

        // The countdown starts at once because the previous page already sent a code.
        mCountDownHelper = new CountDownButtonHelper(tv_login_get_code, 60);
        mCountDownHelper.start();
        mCountDownHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // time + 1 is added as ints before the string join. For example, time 59 displays
                // "60 秒后重新获取验证码".
                tv_login_get_code.setText(time + 1 + " 秒后重新获取验证码");
                tv_login_get_code.setTextColor(Color.parseColor("#8C8C8C"));
            }

            @Override
            public void onFinished() {
                // onViewClicked compares against this exact text, so both strings must change
                // together.
                tv_login_get_code.setText("重新获取验证码");
                tv_login_get_code.setTextColor(Color.parseColor("#2763DD"));
            }
        });
    }

    @Override
    protected void initListeners() {
        // Completion of the code box is what triggers onComplete and the login request.
        vcet_login_verify_code.setOnInputListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_verify_code;
    }

    @SingleClick
    @OnClick(R.id.tv_login_get_code)
    public void onViewClicked(TextView view) {
        // 重新发送验证码
        if ("重新获取验证码".equals(view.getText().toString())) {
            // While counting down, the label shows the seconds text, so clicks fall through and do
            // nothing.
            sendVerifyCode(phone);
        }
    }

    private void sendVerifyCode(String phone) {
        ScbHttpProxy.
                proxy(UserService.class).
                sendVerifyCode(phone)
                .subscribeWith(
                        new TipProgressLoadingSubscriber<ResultBody>(
                                new MiniLoadingDialogLoader(getContext())){
                            @Override
                            protected void onSuccess(ResultBody result) {
                                // The whole result is logged as JSON under LoginFormFragment's
                                // tag, not this class's.
                                L.i(LoginFormFragment.class.getSimpleName(), JSONObject.toJSONString(result));
                                if (result.isSuccess()) {
                                    // Only a successful send restarts the countdown. On failure,
                                    // the label keeps the resend text, so the user can tap again.
                                    XToastUtils.toast("发送成功");
                                    // 发送成功, 开始进入倒数读秒
                                    mCountDownHelper.start();
                                }
                            }
                        });
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initViews created the helper.
        if (mCountDownHelper != null) {
            mCountDownHelper.recycle();
        }
        super.onDestroyView();
    }

    /**
     * Called with the full code. It sends the phone, the code and the stored GETUI_CLIENTID_KEY
     * value, which defaults to null when absent.
     */
    @Override
    public void onComplete(String content) {
        // 根据验证码/phone登录
        ScbHttpProxy.
                proxy(UserService.class).
                loginByVerifyCode(phone, content, MMKVUtils.getString("GETUI_CLIENTID_KEY",null))
                .subscribeWith(
                        new TipProgressLoadingSubscriber<ResultBody>(
                                new MiniLoadingDialogLoader(getContext())){
                            // A body without "data", or with data equal to "-1", counts as a wrong
                            // code. Otherwise result.data() is stored as user info and the
                            // top-level "token" is passed on.
                            @Override
                            protected void onSuccess(ResultBody result) {
                                // 根据返回数据执行结果, 如果成功则登陆再跳转
                                if (!result.containsKey("data") || "-1".equals(result.getString("data"))) {
                                    XToastUtils.toast("验证码错误");
                                } else {
                                    UserUtils.setUserInfo(result.data());
                                    onLoginSuccess(result.getString("token"));
                                }
                            }
                        });
    }

    /**
     * Partial input and clearing need no action here. Only onComplete starts a login.
     */
    @Override
    public void onChange(String s) {

    }

    @Override
    public void onClear() {

    }

    private void onLoginSuccess(String token) {
        // Navigation happens only when handleLoginSuccess returns true. Otherwise the user stays
        // on this page with no message.
        if (TokenUtils.handleLoginSuccess(token)) {
            popToBack();
            ActivityUtils.startActivity(MainActivity.class);
        }
    }
}
