/*
 * Describes one client version entry as mutable Gson-mapped fields, all nullable and defaulting to
 * null. Fields annotated with @JsonAdapter are converted one by one through FlexibleStringAdapter
 * instead of Gson's default String handling.
 */
package com.jz.main.data.model

import com.google.gson.annotations.JsonAdapter

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which lets
 * Gson create an instance before setting its fields.
 */
data class ClientVersion(
    // 接口返回的是数字或字符串，统一使用String
    @JsonAdapter(FlexibleStringAdapter::class)
    var client_id: String? = null,
    var created_at: String? = null,
    var description: String? = null,
    @JsonAdapter(FlexibleStringAdapter::class)
    var force: String? = null,
    var games: ArrayList<String>? = null,
    @JsonAdapter(FlexibleStringAdapter::class)
    var id: String? = null,
    @JsonAdapter(FlexibleStringAdapter::class)
    var is_delete: String? = null,
    var publish_time: String? = null,
    var remark: String? = null,
    @JsonAdapter(FlexibleStringAdapter::class)
    var status: String? = null,
    @JsonAdapter(FlexibleStringAdapter::class)
    var update_type: String? = null,
    var updated_at: String? = null,
    var url: String? = null,
    var version: String? = null,
    @JsonAdapter(FlexibleStringAdapter::class)
    var version_code: String? = null,
    var version_name: String? = null
)
