/*
 * Retrofit endpoints for the message list and the unread count.
 */
package com.quavira.android.core.http.service;

import com.quavira.android.core.domain.model.ResultBody;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 消息
 */
public interface MessageService {

    /**
     * Uses the same path as news(); this overload adds the num query parameter.
     */
    @GET("message/news")
    Observable<ResultBody> news(@Query("num") int num);

    /**
     * 全部消息
     */
    @GET("message/news")
    Observable<ResultBody> news();

    @GET("message/unreadCount")
    Observable<ResultBody> unreadCount();
}
