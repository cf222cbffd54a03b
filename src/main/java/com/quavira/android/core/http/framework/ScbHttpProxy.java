/*
 * Builds service implementations whose calls go through a shared Retrofit instance. The stored
 * token is added to every request, the call runs on the io scheduler, and results are delivered on
 * the main thread. Each returned Observable is mapped through check, so a reply with a nonzero
 * code reaches subscribers as an error and not as data. The Retrofit instance is rebuilt when the
 * stored server address changes.
 */
package com.quavira.android.core.http.framework;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.quavira.android.R;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.utils.MMKVUtils;
import com.quavira.android.utils.TokenUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xutil.XUtil;

import java.lang.reflect.Proxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 接口代理: 请求带上 token, 在后台线程执行, 结果回到主线程; code 不为 0 的回复作为 ApiException 交给订阅者
 */
public class ScbHttpProxy {
    /**
     * 保存在 MMKV 中的服务器地址, 未设置时用 R.string.base_url
     */
    public static final String KEY_BASE_URL = "base_url";

    /**
     * Cached instance; retrofit() replaces it when its base URL no longer matches the stored
     * address.
     */
    private static Retrofit sRetrofit;

    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> service) {
        T target = retrofit().create(service);
        // Every service method's result is cast to Observable<ResultBody>, so every method of a
        // proxied interface must return that type. The target is created at proxy time, so a proxy
        // keeps the server address it was built with.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, (proxy, method, args) ->
                ((Observable<ResultBody>) method.invoke(target, args))
                        .map(ScbHttpProxy::check)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    private static ResultBody check(ResultBody body) throws ApiException {
        if (!body.isSuccess()) {
            // The reply's msg and code become the exception's message and code; for example, code
            // -20 reaches onError as an ApiException carrying -20.
            throw new ApiException(body.getString("msg"), body.getIntValue("code"));
        }
        return body;
    }

    /**
     * Synchronized so that concurrent callers cannot compare and replace the cached instance at
     * the same time.
     */
    private static synchronized Retrofit retrofit() {
        String baseUrl = MMKVUtils.getString(KEY_BASE_URL, XUtil.getContext().getString(R.string.base_url));
        if (sRetrofit == null || !sRetrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // The token is read on each request, so logging in or out takes effect without
                // rebuilding the client.
                if (TokenUtils.hasToken()) {
                    request.header("token", TokenUtils.getToken());
                }
                return chain.proceed(request.build());
            }).build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
