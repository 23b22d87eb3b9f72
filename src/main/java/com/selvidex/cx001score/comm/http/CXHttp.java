/*
 * Builds one shared Retrofit service for the app's API on top of a single OkHttpClient with a 100
 * MiB disk cache, persistent cookies and 20-second timeouts. getInstance sets the Gson instance
 * before it constructs the singleton, and the cxapiService field initializer then builds the
 * client during construction. Each request passes through a cache-header rewrite, a step that
 * appends the fixed token and the user's login token as query parameters, and a logger that masks
 * login tokens.
 */
package com.selvidex.cx001score.comm.http;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.comm.utils.CXLogUtils;
import com.selvidex.cx001score.comm.utils.CXNetUtil;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * HTTP 请求
 */
public class CXHttp {
    //缓存过期时间，1天
    public static final long CACHE_STALE_SEC = 60 * 60 * 24;
    /**
     * Evaluates to "public,only-if-cached, max-stale=86400", a one-day stale allowance taken from
     * CACHE_STALE_SEC = 60*60*24.
     */
    public static final String CACHE_CONTROL_CACHE = "public,only-if-cached, max-stale=" + CACHE_STALE_SEC;
    public static final String CACHE_CONTROL_AGE = "max-age=0";
    /**
     * Used as the connect, read and write timeout, each in seconds.
     */
    public static final long TIMEOUT_SECOND = 20;

    /**
     * Static so the cxapiService initializer can read it; the converter factory gets whichever
     * instance exists when the singleton is first constructed.
     */
    private static Gson gson;

    private static CXHttp mInstance;
    private Retrofit retrofit;
    private OkHttpClient sOkHttpClient;
    private ClearableCookieJar cookieJar;

    /**
     * Lazy singleton with no locking; gson is assigned before the constructor runs because the
     * cxapiService initializer passes it to the converter factory during construction.
     */
    public static CXHttp getInstance() {
        gson = new GsonBuilder().serializeNulls().create();
        if (mInstance == null) {
            mInstance = new CXHttp();
        }
        return mInstance;
    }

    private CXHttp() {

    }

    // 设置缓存
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response originalResponse = chain.proceed(request);
            if (CXNetUtil.isNetworkAvailable()) {
                String cacheControl = request.cacheControl().toString();
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + 60 * 1 + ",max-stale=" + 60 * 2)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    /**
     * Field initializers run in declaration order, so mRewriteCacheControlInterceptor is already
     * set when getOkHttpClient runs here; declaring this field above it would hand null to the
     * client builder.
     */
    public CXAPIService cxapiService = new Retrofit.Builder()
            .baseUrl(CXHttpConst.BaseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(CXGsonConverterFactory.create(gson))
            .client(getOkHttpClient())
            .build()
            .create(CXAPIService.class);

    private OkHttpClient getOkHttpClient() {
        //缓存
        if (sOkHttpClient == null) {
            synchronized (CXHttp.class) {
                // 1024*1024*100 = 104857600 bytes, stored under HttpCache in the app cache
                // directory.
                Cache cache = new Cache(new File(CXApplication.getInstance().getCacheDir(), "HttpCache"), 1024 * 1024 * 100);
                if (sOkHttpClient == null) {
                    //持久化
                    cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(CXApplication.getInstance()));
                    // Application interceptors run in the order they are added: cache rewrite,
                    // BaseInterceptor, then logging, so the logged URLs already carry the token
                    // parameters; the rewrite is also added as a network interceptor so it sees
                    // server responses before they reach the cache.
                    sOkHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS)
                            .addInterceptor(mRewriteCacheControlInterceptor)
                            .addInterceptor(new BaseInterceptor())
                            .cookieJar(cookieJar)
                            .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                            .addInterceptor(getHttpLoggingInterceptor())
                            .build();
                }
            }
        }
        return sOkHttpClient;
    }


    public class BaseInterceptor implements Interceptor {

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            //添加公共参数
            Request originalRequest = chain.request();

            // With no logged-in user, login_token is still sent, with an empty value.
            String token = CXApplication.getInstance().user == null ? "" : CXApplication.getInstance().user.getLogin_token();
            HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                    .addQueryParameter("token", CXHttpConst.TOKEN)
                    .addQueryParameter("login_token", token)
                    .build();
            // addHeader appends rather than replaces; method and body are copied so only the URL
            // and headers change.
            Request request = originalRequest.newBuilder()
                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeader("Connection", "keep-alive")
                    .method(originalRequest.method(), originalRequest.body())
                    .url(modifiedUrl)
                    .build();
            return chain.proceed(request);

        }
    }

    /**
     * 日志拦截器
     */
    public static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // 隐藏登录令牌
                CXLogUtils.e("Http", "log = " + message.replaceAll("login_token=[^&\\s]*", "login_token=***"));

            }
        });
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }

    public CXAPIService getCxApiService() {
        return cxapiService;
    }

    /**
     * Clears the jar built in getOkHttpClient, so later requests go out without the stored
     * cookies.
     */
    public void clearCookies() {
        if (cookieJar != null) {
            cookieJar.clear();
        }
    }
}
