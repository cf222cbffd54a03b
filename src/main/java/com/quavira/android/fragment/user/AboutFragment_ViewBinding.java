/*
 * Wires the three view fields of the about fragment to views in its layout, and later clears them.
 * The constructor looks up each id in the source view and casts it, failing if the view is absent.
 * unbind drops the fragment reference and nulls the fields, and a second call throws because that
 * reference is already null.
 */
package com.quavira.android.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavira.android.R;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", XUIGroupListView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_copyright = null;
    target.lv_list = null;
  }
}
