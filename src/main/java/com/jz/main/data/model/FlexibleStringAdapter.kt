/*
 * Lets a Gson field declared as String accept any scalar JSON value.
 */
package com.jz.main.data.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 接口字段有时给数字、有时给字符串：统一读成字符串（数字保留原文，如 3 读作 "3"），null 仍为 null。
 */
class FlexibleStringAdapter : TypeAdapter<String>() {

    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): String? = when (reader.peek()) {
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        // nextString rejects booleans, so they get their own branch and true reads as "true". An
        // object or array still throws.
        JsonToken.BOOLEAN -> reader.nextBoolean().toString()
        else -> reader.nextString()
    }
}
