/*
 * Looks up the three list views by id in the inflated view, stores them on the page, and clears
 * them again on unbind.
 */
package com.quavira.android.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavira.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * Binds the refresh layout, the state layout and the list of a list page.
 */
public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, fails at bind time instead
    // of leaving a null field.
    target.srl_body = Utils.findRequiredViewAsType(source, R.id.srl_body, "field 'srl_body'", SmartRefreshLayout.class);
    target.sl_body = Utils.findRequiredViewAsType(source, R.id.sl_body, "field 'sl_body'", StatefulLayout.class);
    target.rv_body = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'rv_body'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    // The stored target is cleared before the fields, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_body = null;
    target.sl_body = null;
    target.rv_body = null;
  }
}
