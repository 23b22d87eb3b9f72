/*
 * Retrofit converter that reads the whole body into a string and first parses it as
 * CXBaseResponse, turning a status of 0 into CXAPIException. Only then does it decode the same
 * string with the target type's adapter.
 */
package com.selvidex.cx001score.comm.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

/**
 * 应答数据转换处理类
 */

public final class CXGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    private static final String TAG = "CXGsonResponseBodyConverter";

    CXGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the later decode must read from this string rather than
        // the stream.
        String response = value.string();

        try {
            CXBaseResponse response1 = gson.fromJson(response,CXBaseResponse.class);
            // An empty body makes fromJson return null, and the resulting NullPointerException
            // becomes CXAPIException through the catch below.
            if(response1.getStatus() == 0) {
                //抛出自定义错误

                value.close();
                throw new CXAPIException(response1.getMsg(),response1.getStatus());
            }

        }catch (Exception e){
            value.close();
            // This also catches the status-0 exception thrown above, so the body is closed twice.
            // The code becomes ERROR_API_REQUEST, which is 0, the same value as before.
            throw new CXAPIException(e.getMessage(),CXAPIErrorCode.ERROR_API_REQUEST);
        }

        MediaType mediaType = value.contentType();
        String s = response;
        Charset charset = mediaType != null ? mediaType.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
        InputStream inputStream = new ByteArrayInputStream(s.getBytes());
        Reader reader = new InputStreamReader(inputStream,charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            return result;
        } catch(Exception e){
            // Logs the parse failure and rethrows it, so the subscriber's onError still receives
            // it.
            Log.e(TAG,"----------Exception---------"+e.getMessage());
            throw e;
        }
        finally {
            value.close();
        }
    }
}
