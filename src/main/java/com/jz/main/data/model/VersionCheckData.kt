/*
 * Wraps one nullable ClientVersion value.
 */
package com.jz.main.data.model

data class VersionCheckData(
    val client_version: ClientVersion?
)
