/*
 * List page of all messages; tapping a row passes that message's template and data to
 * MessageHelper for navigation.
 */
package com.quavira.android.fragment.message;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.adapter.MessageAdapter;
import com.quavira.android.core.BaseListFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.MessageService;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import io.reactivex.Observable;

/**
 * 消息列表, 点击按消息模板跳转
 */
@Page(name = "message")
public class MessageFragment extends BaseListFragment {

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle("消息");
    }

    @Override
    protected SmartRecyclerAdapter<JSONObject> createAdapter() {
        return new MessageAdapter().setOnItemClickListener((itemView, position) -> {
            // adapter is assigned in initViews from this method's result, so by the time of a
            // click it holds this same adapter.
            JSONObject message = adapter.getItem(position);
            // Either object is null when the message lacks that key, because getJSONObject returns
            // null for a missing key.
            MessageHelper.messageJumpHandle(this, message.getJSONObject("template"), message.getJSONObject("data"));
        });
    }

    @Override
    protected Observable<ResultBody> request() {
        return ScbHttpProxy.proxy(MessageService.class).news();
    }
}
