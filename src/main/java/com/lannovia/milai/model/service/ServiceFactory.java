/*
 * Builds one shared Retrofit client lazily and hands out typed API interfaces over it. The first
 * getter call creates an OkHttp client with fixed timeouts and a Retrofit that uses Gson for
 * bodies and RxJava2 adapters for Observable return types. Later calls reuse that client. Each
 * getXxxService call asks Retrofit for a new proxy of its interface, and all proxies share the
 * same base URL and connection settings.
 */
package com.lannovia.milai.model.service;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求接口：每个 getXxxService() 返回一个 Retrofit 接口，服务器地址为 R.string.base_url
 */
public final class ServiceFactory {

    /**
     * Set once inside getRetrofit and read only there. The class lock of that synchronized method
     * guards it.
     */
    private static Retrofit retrofit;

    private ServiceFactory() {
    }

    /**
     * synchronized so that two threads calling getters at once cannot both see null and build two
     * clients.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Allows 15 s to connect and 20 s for each read and write. A request that exceeds
            // these fails through the Observable's error path.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            // The base URL comes from a string resource via the application context, so that
            // context must exist before the first service is requested. Retrofit also requires
            // this URL to end in a slash, since the service paths such as news/messageList are
            // relative.
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.getContext().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static AccountService getAccountService() {
        // create is called again on every request for a service, giving a new proxy over the one
        // shared Retrofit.
        return getRetrofit().create(AccountService.class);
    }

    public static BindingService getBindingService() {
        return getRetrofit().create(BindingService.class);
    }

    public static CouponService getCouponService() {
        return getRetrofit().create(CouponService.class);
    }

    public static GameService getGameService() {
        return getRetrofit().create(GameService.class);
    }

    public static HomeService getHomeService() {
        return getRetrofit().create(HomeService.class);
    }

    public static LoginService getLoginService() {
        return getRetrofit().create(LoginService.class);
    }

    public static MineService getMineService() {
        return getRetrofit().create(MineService.class);
    }

    public static NewsService getNewsService() {
        return getRetrofit().create(NewsService.class);
    }

    public static OtherService getOtherService() {
        return getRetrofit().create(OtherService.class);
    }

    public static PublicService getPublicService() {
        return getRetrofit().create(PublicService.class);
    }

    public static RaiderService getRaiderService() {
        return getRetrofit().create(RaiderService.class);
    }

    public static SearchService getSearchService() {
        return getRetrofit().create(SearchService.class);
    }

    public static TopicService getTopicService() {
        return getRetrofit().create(TopicService.class);
    }
}
