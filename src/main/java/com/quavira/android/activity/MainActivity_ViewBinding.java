/*
 * Binds MainActivity's pager and bottom tab bar by looking up their ids in a view and assigning
 * them to the activity's fields; when no view is passed, the window's decor view is used. unbind
 * clears both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.quavira.android.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavira.android.R;
import com.quavira.android.widget.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPager2.class);
    target.tl_nav_bottom = Utils.findRequiredViewAsType(source, R.id.tl_nav_bottom, "field 'tl_nav_bottom'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_main = null;
    target.tl_nav_bottom = null;
  }
}
