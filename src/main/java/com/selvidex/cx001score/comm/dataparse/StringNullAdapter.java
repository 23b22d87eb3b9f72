/*
 * Gson adapter for String values that reads a JSON null as an empty string but writes a null back
 * out as JSON null.
 */
package com.selvidex.cx001score.comm.dataparse;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 字符串 null 转为 ""
 */
public class StringNullAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token has to be consumed before returning, or the reader would stay on it
            // and the next read would fail.
            reader.nextNull();
            return "";
        }
        // nextString also accepts JSON numbers and returns their text.
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }
}
