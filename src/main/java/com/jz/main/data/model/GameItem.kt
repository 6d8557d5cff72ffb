/*
 * Holds one game's record as an immutable value: names, descriptive text, publisher details, video
 * and load settings, pictures, tags and scores.
 */
package com.jz.main.data.model

/**
 * Only pics and tags can be left out, and they then default to null, so readers must treat a
 * missing list apart from an empty one. Every other field must be given, and the generated equals
 * and copy cover all fields.
 */
data class GameItem(
    val id: Int,
    val name: String,
    val name_en: String,
    val name_py: String,
    val status: Int,
    val online_time: String,
    val title: String,
    val summary: String,
    val desc: String,
    val keywords: String,
    val free_time: Int,
    val company: String,
    val website: String,
    val publish_date: String,
    val contact: String,
    val video_width: Int,
    val video_height: Int,
    val video_bitrate: Int,
    val game_type: Int,
    val max_player: Int,
    val cpu_load: Int,
    val gpu_load: Int,
    val memory_load: Int,
    val process_mode: Int,
    val profile_type: Int,
    val control_type: Int,
    val use_client_resolution: Int,
    val game_extra_id: Int,
    val position: Int,
    val pics: List<GamePic>? = null,
    val tags: List<GameTag>? = null,
    val grade: Int,
    val corner_mark: Int,
    val landscape_or_portrait: Int,
    val gs_start_game_limit: Int,
    val score: String,
    val score_media: String,
    val language: String
)
