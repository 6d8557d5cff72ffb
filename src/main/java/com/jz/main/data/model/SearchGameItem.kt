/*
 * Holds one game entry as an immutable value, with nested lists of pictures and tags; the code
 * only stores data and has no behaviour beyond what a Kotlin data class generates.
 */
package com.jz.main.data.model

/**
 * Only id, name and status must be passed; every other property defaults to null, so readers must
 * null-check them. Equality, hashCode, copy and toString cover every property, including the pics
 * and tags lists.
 */
data class SearchGameItem(
    val id: Int,
    val name: String,
    val name_en: String? = null,
    val name_py: String? = null,
    val status: Int,
    val online_time: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val company: String? = null,
    val publish_date: String? = null,
    val video_width: Int? = null,
    val video_height: Int? = null,
    val video_bitrate: Int? = null,
    val game_type: Int? = null,
    val max_player: Int? = null,
    val cpu_load: Int? = null,
    val gpu_load: Int? = null,
    val memory_load: Int? = null,
    val process_mode: Int? = null,
    val profile_type: Int? = null,
    val control_type: Int? = null,
    val use_client_resolution: Int? = null,
    val pics: List<SearchGamePic>? = null,
    val game_extra_id: Int? = null,
    val tags: List<SearchGameTag>? = null,
    val score: String? = null,
    val score_media: String? = null,
    val language: String? = null,
    val grade: Int? = null,
    val mouse_config: String? = null,
    val publish_user_id: Int? = null,
    val is_copyright: Int? = null,
    val limit_level: Int? = null,
    val is_hide: Int? = null,
    val is_hide_video: Int? = null,
    val cadpa: Int? = null,
    val landscape_or_portrait: Int? = null,
    val gs_start_game_limit: Int? = null
)
