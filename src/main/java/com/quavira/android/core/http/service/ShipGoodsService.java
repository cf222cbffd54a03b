/*
 * Retrofit endpoints for published goods, ship lists by type, ship search, and the user's fleet;
 * each reply is the common ResultBody.
 */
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

    /**
     * type is sent as a string query parameter.
     */
    @GET("ship/boatPlateList")
    Observable<ResultBody> boatPlateList(@Query("type") String type);

    /**
     * 船名包含 keyword 的船
     */
    @GET("ship/searchShip")
    Observable<ResultBody> searchShip(@Query("keyword") String keyword);

    /**
     * 当前用户的船队
     */
    @GET("ship/myFleet")
    Observable<ResultBody> myFleet();
}
