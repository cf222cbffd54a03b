/*
 * Retrofit endpoints for bidding and inquiry lists, a single bidding record, and company details;
 * paths are relative to the proxy's base URL. Each method returns Observable<ResultBody>, as the
 * proxy requires.
 */
package com.quavira.android.core.http.service;

import com.quavira.android.core.domain.model.ResultBody;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 竞价、询价
 */
public interface BiddingService {

    @GET("bidding/topBiddingList")
    Observable<ResultBody> topBiddingList(@Query("num") int num);

    @GET("bidding/biddingList")
    Observable<ResultBody> biddingList();

    @GET("bidding/getBiddingById")
    Observable<ResultBody> getBiddingById(@Query("id") String id);

    /**
     * 公司介绍: data {name, logo, intro}
     */
    @GET("company/getCompanyById")
    Observable<ResultBody> getCompanyById(@Query("id") String id);
}
