/*
 * Connects the three view fields of XunjiaDetailFragment, and so of XunjiaIntroFragment, to views
 * in the inflated layout, and clears them again on unbind.
 */
package com.quavira.android.fragment.xunjia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavira.android.R;

/**
 * Binds the logo, name and content views of the bidding detail and company intro pages.
 */
public class XunjiaDetailFragment_ViewBinding implements Unbinder {
  private XunjiaDetailFragment target;

  public XunjiaDetailFragment_ViewBinding(XunjiaDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    XunjiaDetailFragment target = this.target;
    // A second unbind fails here; target is cleared first so that check works, and nulling the
    // fields drops the references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_name = null;
    target.tv_content = null;
  }
}
