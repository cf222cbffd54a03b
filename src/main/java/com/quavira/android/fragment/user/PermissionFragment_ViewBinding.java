/*
 * Binds the fragment's list field to the layout view with id rv_body_fps, failing at construction
 * if that view is missing or has another type. unbind nulls the field and throws if called twice.
 */
package com.quavira.android.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavira.android.R;

public class PermissionFragment_ViewBinding implements Unbinder {
  private PermissionFragment target;

  public PermissionFragment_ViewBinding(PermissionFragment target, View source) {
    this.target = target;

    target.rv_body = Utils.findRequiredViewAsType(source, R.id.rv_body_fps, "field 'rv_body'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PermissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_body = null;
  }
}
