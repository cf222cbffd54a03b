/*
 * Runs the phone-number step of login. When the privacy box is ticked and the phone field
 * validates, it asks UserService to send a verification code. If the result reports success, it
 * opens LoginVerifyCodeFragment with the number in a Bundle under "phone". The title bar's text
 * action leaves the login page and starts MainActivity. LoginFormFragment_ViewBinding fills the
 * three view fields and routes the three clicks to the annotated handlers.
 */
package com.quavira.android.fragment.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavira.android.R;
import com.quavira.android.activity.MainActivity;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.loader.MiniLoadingDialogLoader;
import com.quavira.android.core.http.service.UserService;
import com.quavira.android.core.http.subscriber.TipProgressLoadingSubscriber;
import com.quavira.android.utils.L;
import com.quavira.android.utils.Utils;
import com.quavira.android.utils.XToastUtils;
import com.quavira.android.widget.MaterialEditTextPlus;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

@Page(name = "login", anim = CoreAnim.none)
public class LoginFormFragment extends BaseFragment {
    @BindView(R.id.btn_login_get_verify_code)
    Button btn_login_get_verify_code;

    @BindView(R.id.et_login_phone_number)
    MaterialEditTextPlus et_login_phone_number;

    @BindView(R.id.cb_privacy)
    CheckBox cb_privacy;


    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle().setImmersive(true);
        //设置背景色
        titleBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        //隐藏返回按钮
        titleBar.setLeftImageResource(0);
        // The title is left blank, so the skip text action is the only visible control in the bar.
        titleBar.setTitle("");
        titleBar.setActionTextColor(Color.parseColor("#262626"));
        // Skip pops this page before starting MainActivity, the same order onLoginSuccess uses in
        // LoginVerifyCodeFragment.
        titleBar.addAction(new TitleBar.TextAction("跳过") {
            @Override
            public void performAction(View view) {
                popToBack();
                ActivityUtils.startActivity(MainActivity.class);
            }
        });
        return titleBar;
    }

    @Override
    protected void initViews() {
        // Only logs, so the initial view state comes entirely from fragment_login_form.
        L.d(getClass().getSimpleName(),"initViews()");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_form;
    }

    @OnClick(R.id.btn_login_get_verify_code)
    public void sendVerifyCode() {
        // The agreement check runs first, so an unticked box blocks the request with a toast even
        // when the number is valid.
        if (!cb_privacy.isChecked()) {
            XToastUtils.toast("请阅读用户协议和隐私政策并同意后继续");
            return;
        }
        String phone = et_login_phone_number.getText().toString();
        // When validate() returns false, nothing is sent and this method shows no toast of its
        // own.
        if(!et_login_phone_number.validate()) {
            return;
        }
        L.d(getClass().getSimpleName(), "input phone: " + phone);
        // A MiniLoadingDialogLoader is shown for the request. onSuccess navigates only when
        // isSuccess() is true, so a failed body leaves the user on this page with no message from
        // this code.
        ScbHttpProxy.
                proxy(UserService.class).
                sendVerifyCode(phone)
                .subscribeWith(
                        new TipProgressLoadingSubscriber<ResultBody>(
                                new MiniLoadingDialogLoader(getContext())){
                            @Override
                            protected void onSuccess(ResultBody result) {
                                if(result.isSuccess()) {
                                    Bundle bundle = new Bundle();
                                    // The key "phone" must match the
                                    // getArguments().getString("phone") call in
                                    // LoginVerifyCodeFragment.initViews, or the next page gets
                                    // null.
                                    bundle.putString("phone", phone);
                                    openPage(LoginVerifyCodeFragment.class, bundle);
                                }
                            }
                        });
    }

    @OnClick(R.id.tv_agreement)
    public void agreementClick() {
        // Opens the user agreement page at a fixed address through Utils.goWeb. The privacy
        // handler below does the same for the privacy policy.
        Utils.goWeb(getContext(), "http://m.app.example/res/UserAgreement.html");
    }

    @OnClick(R.id.tv_privacy)
    public void privacyClick() {
        Utils.goWeb(getContext(), "http://m.app.example/res/UserPrivacy.html");
    }
}
