/*
 * Connects the settings fragment to its layout. The switch field is looked up and cast, and the
 * rl_permission, rl_logout and rl_delid rows get click listeners that call the matching fragment
 * method. Each lookup fails at construction if the id is absent. The rows are kept in fields only
 * so unbind can remove their listeners. unbind then nulls them and the switch field, and throws if
 * run a second time.
 */
package com.quavira.android.fragment.user;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.android.R;

public class SetFragment_ViewBinding implements Unbinder {
  private SetFragment target;

  private View permissionView;

  private View logoutView;

  private View delidView;

  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    target.s_msgpush = Utils.findRequiredViewAsType(source, R.id.s_msgpush, "field 's_msgpush'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_permission, "method 'permissionClick'");
    permissionView = view;
    // The debouncing listener drops clicks that arrive too soon after an accepted one, so a double
    // tap does not open the page or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.permissionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'logoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the logout method takes the clicked view, so only this handler passes p0 on.
        target.logoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delid, "method 'delidClick'");
    delidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delidClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.s_msgpush = null;

    permissionView.setOnClickListener(null);
    permissionView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    delidView.setOnClickListener(null);
    delidView = null;
  }
}
