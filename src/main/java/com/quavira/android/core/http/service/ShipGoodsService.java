package com.quavira.android.core.http.service;

import com.quavira.android.core.domain.model.ResultBody;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 船源、货源
 */
public interface ShipGoodsService {

    @GET("goods/selectPublishGoodsList")
    Observable<ResultBody> selectPublishGoodsList();

    @GET("ship/boatPlateList")
    Observable<ResultBody> boatPlateList(@Query("type") String type);
}
