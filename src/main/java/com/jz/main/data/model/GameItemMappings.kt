/*
 * Extension functions that reshape a GameItem into the list, rank and subscribe models. The list
 * and rank mappings take image URLs from the pics entries whose position_type is 3 or 4, and use
 * an empty string when neither is found. The subscribe mapping copies fields one to one instead.
 * The functions share no state, read only their receiver and can be called in any order.
 */
package com.jz.main.data.model

/**
 * Maps a GameItem to a lightweight GameListItem for normal grid/list rendering.
 */

fun GameItem.toGameListItem(): GameListItem {
    // Prefer url at position_type == 3
    val cover = pics?.firstOrNull { it.position_type == 3 }?.url ?: ""

    // Large image at position_type == 4
    val large = pics?.firstOrNull { it.position_type == 4 }?.url ?: ""

    // Each image falls back to the other one when empty
    val image = if (cover.isEmpty()) large else cover

    // Example: with only a type-4 url "b", both image and image_large become "b"; a null pics list
    // leaves both empty.
    val image_large = if (large.isEmpty()) cover else large

    return GameListItem(
        id = this.id,
        name = this.name,
        image = image,
        image_large = image_large,
        title = this.title,
        corner_mark = this.corner_mark
    )
}

fun GameItem.toGameRankItem(): GameRankItem {
    // Fallback happens only when no type-3 pic exists: a type-3 pic with an empty url yields ""
    // here, whereas toGameListItem would then use the type-4 url.
    val cover = pics?.firstOrNull { it.position_type == 3 }?.url
        ?: pics?.firstOrNull { it.position_type == 4 }?.url
        ?: ""

    return GameRankItem(
        id = this.id,
        name = this.name,
        image = cover,
        title = this.title,
        corner_mark = this.corner_mark
    )
}

/**
 * subcribe (the subscribe state) defaults to 0; gs_start_game_limit is copied.
 */
fun GameItem.toSubscribeGameItem(subcribe: Int = 0): SubscribeGameItem {
    // Only subcribe comes from the argument; pics is passed as the same list reference, not
    // copied.
    return SubscribeGameItem(
        id = this.id,
        name = this.name,
        name_en = this.name_en,
        name_py = this.name_py,
        status = this.status,
        online_time = this.online_time,

        title = this.title,
        summary = this.summary,
        desc = this.desc,
        keywords = this.keywords,
        free_time = this.free_time,
        company = this.company,
        website = this.website,
        publish_date = this.publish_date,

        contact = this.contact,
        video_width = this.video_width,
        video_height = this.video_height,
        video_bitrate = this.video_bitrate,
        game_type = this.game_type,

        max_player = this.max_player,
        cpu_load = this.cpu_load,
        gpu_load = this.gpu_load,
        memory_load = this.memory_load,
        process_mode = this.process_mode,
        profile_type = this.profile_type,
        control_type = this.control_type,
        use_client_resolution = this.use_client_resolution,
        game_extra_id = this.game_extra_id,
        position = this.position,
        pics = this.pics,

        subcribe = subcribe,
        grade = this.grade,
        corner_mark = this.corner_mark,
        landscape_or_portrait = this.landscape_or_portrait,
        gs_start_game_limit = this.gs_start_game_limit
    )
}
