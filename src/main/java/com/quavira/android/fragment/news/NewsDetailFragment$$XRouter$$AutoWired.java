/*
 * Runs when XRouter injects a NewsDetailFragment. It copies the "id" argument into the fragment's
 * id field and logs an error when that argument is absent.
 */
package com.quavira.android.fragment.news;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xrouter.logs.XRLog;

public class NewsDetailFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    NewsDetailFragment substitute = (NewsDetailFragment)target;
    // The fragment must have an arguments Bundle, because getString is called on it directly. A
    // missing "id" key yields null rather than an exception.
    substitute.id = substitute.getArguments().getString("id");

    if (null == substitute.id) {
      XRLog.e("The field 'id' is null, in class '" + NewsDetailFragment.class.getName() + "!");
    }
  }
}
