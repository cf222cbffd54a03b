/*
 * Connects LoginVerifyCodeFragment to its layout. It fills the header, resend label and code box
 * fields, and routes clicks on the label to onViewClicked through a debouncing listener. unbind
 * clears the fields and detaches that listener, and throws if called twice.
 */
package com.quavira.android.fragment.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.android.R;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

public class LoginVerifyCodeFragment_ViewBinding implements Unbinder {
  private LoginVerifyCodeFragment target;

  /**
   * Kept only so unbind can remove the click listener from the resend label.
   */
  private View getCodeView;

  public LoginVerifyCodeFragment_ViewBinding(final LoginVerifyCodeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_login_tip_header = Utils.findRequiredViewAsType(source, R.id.tv_login_tip_header, "field 'tv_login_tip_header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tv_login_get_code' and method 'onViewClicked'");
    target.tv_login_get_code = Utils.castView(view, R.id.tv_login_get_code, "field 'tv_login_get_code'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked View is a TextView before passing it, since
        // onViewClicked reads its text.
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    target.vcet_login_verify_code = Utils.findRequiredViewAsType(source, R.id.vcet_login_verify_code, "field 'vcet_login_verify_code'", VerifyCodeEditText.class);
  }

  @Override
  public void unbind() {
    LoginVerifyCodeFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login_tip_header = null;
    target.tv_login_get_code = null;
    target.vcet_login_verify_code = null;

    // Detaching the listener drops the reference from the label back to the fragment.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
