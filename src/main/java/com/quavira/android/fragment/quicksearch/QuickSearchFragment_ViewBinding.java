/*
 * Binds the keyword field and the search click, on top of the list views that the parent binding
 * handles.
 */
package com.quavira.android.fragment.quicksearch;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.android.R;
import com.quavira.android.core.BaseListFragment_ViewBinding;

/**
 * Binds the keyword field and the search button on top of the list views.
 */
public class QuickSearchFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private QuickSearchFragment target;

  private View viewSearch;

  public QuickSearchFragment_ViewBinding(final QuickSearchFragment target, View source) {
    // The parent constructor runs first and binds srl_body, sl_body and rv_body on the same page.
    super(target, source);
    this.target = target;

    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    viewSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'searchClick'");
    // The debouncing listener drops taps that follow too closely after an accepted one.
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuickSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_keyword = null;
    // The click listener is removed before the view reference is dropped; the parent then clears
    // the list views.
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    super.unbind();
  }
}
