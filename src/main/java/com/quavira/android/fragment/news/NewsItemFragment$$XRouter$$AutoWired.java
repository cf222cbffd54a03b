/*
 * Copies the "title" and "typeId" arguments into NewsItemFragment's title and id fields when
 * XRouter injection runs. There is no null check, so either field may end up null.
 */
package com.quavira.android.fragment.news;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class NewsItemFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    NewsItemFragment substitute = (NewsItemFragment)target;
    substitute.title = substitute.getArguments().getString("title");
    // The "typeId" key matches the KEY_ID used by newInstance.
    substitute.id = substitute.getArguments().getString("typeId");
  }
}
