/*
 * Connects LoginFormFragment to its inflated layout. The constructor finds each required view in
 * source, stores it in the fragment's fields and attaches debouncing listeners that call
 * sendVerifyCode, agreementClick and privacyClick. unbind undoes all of this once.
 */
package com.quavira.android.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.android.R;
import com.quavira.android.widget.MaterialEditTextPlus;

public class LoginFormFragment_ViewBinding implements Unbinder {
  private LoginFormFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners later.
   */
  private View getVerifyCodeView;

  private View agreementView;

  private View privacyView;

  public LoginFormFragment_ViewBinding(final LoginFormFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_login_get_verify_code, "field 'btn_login_get_verify_code' and method 'sendVerifyCode'");
    target.btn_login_get_verify_code = Utils.castView(view, R.id.btn_login_get_verify_code, "field 'btn_login_get_verify_code'", Button.class);
    getVerifyCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVerifyCode();
      }
    });
    target.et_login_phone_number = Utils.findRequiredViewAsType(source, R.id.et_login_phone_number, "field 'et_login_phone_number'", MaterialEditTextPlus.class);
    target.cb_privacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cb_privacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'agreementClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'privacyClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFormFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment no longer holds views from a destroyed layout.
    target.btn_login_get_verify_code = null;
    target.et_login_phone_number = null;
    target.cb_privacy = null;

    // The listeners are detached because they capture target and would otherwise keep the fragment
    // reachable from the views.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
