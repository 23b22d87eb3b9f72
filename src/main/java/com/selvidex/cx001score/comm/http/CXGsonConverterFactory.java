package com.selvidex.cx001score.comm.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/***
 * 自定义数据转换类,用于将服务器传过来的json转化成对应的类对象
 */
public class CXGsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static CXGsonConverterFactory create() {
        // A plain Gson has no custom type adapters. Pass a configured instance to have them used
        // in conversion.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static CXGsonConverterFactory create(Gson gson) {
        // Fails at creation time, not on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        return new CXGsonConverterFactory(gson);
    }

    private final Gson gson;

    private CXGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * This factory never returns null, so Retrofit uses it for every body type. It must therefore
     * be added after any more specific converter factory.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The adapter is looked up from this gson, so type adapter factories registered on it
        // apply to response parsing.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CXGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies use the same gson and its registered adapters.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CXGsonRequestBodyConverter<>(gson, adapter);
    }
}
