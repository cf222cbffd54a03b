/*
 * Sets up click handling for KefuFragment's two phone text views and its QR code image. Each
 * clicked view is cast to the parameter type of the handler it calls. No fragment fields are
 * filled; the three views are stored here only so their listeners can be removed later.
 */
package com.quavira.android.fragment.kefu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.android.R;

/**
 * Routes clicks on both phone text views to KefuFragment.phoneClick and on the QR code to
 * qrCodeClick, and clears them in unbind().
 */
public class KefuFragment_ViewBinding implements Unbinder {
  private KefuFragment target;

  private View view7f0903fe;

  private View view7f0903ff;

  private View qrCodeView;

  /**
   * Throws if any of the three ids is missing under source.
   */
  public KefuFragment_ViewBinding(final KefuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_phone_1, "method 'phoneClick'");
    view7f0903fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both phone views pass the clicked view, cast to TextView, to the same phoneClick.
        target.phoneClick(Utils.castParam(p0, "doClick", 0, "phoneClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_2, "method 'phoneClick'");
    view7f0903ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick(Utils.castParam(p0, "doClick", 0, "phoneClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'qrCodeClick'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrCodeClick(Utils.castParam(p0, "doClick", 0, "qrCodeClick", 0, ImageView.class));
      }
    });
  }

  /**
   * A second call throws, because target was nulled on the first call. Removing the listeners
   * drops their captured reference to the fragment.
   */
  @Override
  public void unbind() {
    KefuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0903fe.setOnClickListener(null);
    view7f0903fe = null;
    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
