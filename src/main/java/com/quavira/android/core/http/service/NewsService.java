/*
 * Retrofit endpoints for article categories, a paged article list per category, and a single
 * article by id.
 */
package com.quavira.android.core.http.service;

import com.quavira.android.core.domain.model.ResultBody;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 资讯
 */
public interface NewsService {

    @GET("news/getArticleTypes")
    Observable<ResultBody> getArticleTypes(@Query("module") String module);

    /**
     * All four values are sent as query parameters: pageNo and pageSize as ints, typeId and status
     * as strings.
     */
    @GET("news/selectArticleTypePage")
    Observable<ResultBody> selectArticleTypePage(@Query("typeId") String typeId, @Query("status") String status,
                                                 @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("news/getArticleById")
    Observable<ResultBody> getArticleById(@Query("id") String id);
}
