/*
 * Gson factory that hands out StringNullAdapter for String values only and declines every other
 * type, so Gson keeps its usual adapters for those.
 */
package com.selvidex.cx001score.comm.dataparse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * null字符处理
 */

public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory{

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            // Returning null tells Gson this factory does not handle the type, so Gson moves on to
            // the next factory.
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
