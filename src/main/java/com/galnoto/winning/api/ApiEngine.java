/*
 * Builds one shared Retrofit client when the class loads and exposes the generated ApiService,
 * plus a helper that unwraps server envelopes. The static block puts a header-adding interceptor
 * and a 60-second connect timeout on the OkHttp client, then gives that client to Retrofit with
 * Gson and RxJava adapters and creates the singleton. Callers pass ApiService observables through
 * getApiObservable to run requests on the IO thread and get checked data on the main thread.
 */
package com.galnoto.winning.api;

import android.util.Log;

import com.galnoto.winning.R;
import com.galnoto.winning.api.response.HttpResponse;
import com.galnoto.winning.utils.JsonHelper;
import com.galnoto.winning.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiEngine {
    private static ApiEngine mApiEngine;
    /**
     * Read when the class loads, so Utils.getContext() must already return a context before
     * ApiEngine is first used.
     */
    private static final String BaseUrl = Utils.getContext().getString(R.string.base_url);//后台地址，见设置
    private static Retrofit retrofit;
    private ApiService mApiService;
    private static final OkHttpClient.Builder mHttpClientBuilder = new OkHttpClient.Builder();//okhttp的builder
    /**
     * Static fields are initialized in textual order, so this is set before the static block adds
     * it; each request is rebuilt with three fixed headers.
     */
    private static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();//设置请求头
            builder.addHeader("Authtion", "YOUR_AUTH_TOKEN");
            builder.addHeader("Handsome", "211");
            builder.addHeader("random","123456");
            return chain.proceed(builder.build());
        }
    };

    static {
        mHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS).addInterceptor(interceptor);//设置请求时间，设置请求头
        OkHttpClient client = mHttpClientBuilder.build();
        //retrofit2中不再内置Gson转换器，改为用户自行添加。
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonHelper.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//针对rxjava
                .client(client)//添加okhttpClient client到builder中，进行网络设置
                .build();
        // Must come after retrofit is assigned, because the constructor calls retrofit.create.
        mApiEngine = new ApiEngine();
    }

    public ApiService getApiService() {
        return mApiService;
    }

    public static ApiEngine getInstance() {
        return mApiEngine;
    }

    /**
     * Public, so more instances can be made; each one creates its own ApiService from the same
     * Retrofit.
     */
    public ApiEngine() {
        mApiService = retrofit.create(ApiService.class);
    }

    public <R> Observable getApiObservable(Observable<? extends HttpResponse> observable) {
        // observeOn comes before flatMap, so the logging and the status check below also run on
        // the main thread.
        return observable.subscribeOn(Schedulers.io()) // 执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())// 执行在主线程
                .flatMap(new Func1<HttpResponse, Observable<?>>() {
                    @Override
                    public Observable<?> call(HttpResponse response) {
                        Log.e("测试",response.getStatus()+"------------");
                        // The status is compared by its string form: a status of 1 emits getData()
                        // as one item, and any other status ends the stream with an error holding
                        // the server message.
                        if ((response.getStatus() + "").equals("1"))
                            return Observable.just(response.getData());
                        else {
                            String msg = response.getMessage();
                            return Observable.error(new Throwable(msg));
                        }
                    }

                });
    }

}
