/*
 * Carries a version update prompt: an optional description and version name, a required update URL
 * and a force flag.
 */
package com.jz.main.viewmodel

data class VersionUpdateEvent(
    val description: String?,
    val versionName: String?,
    val updateUrl: String,
    val isForceUpdate: Boolean
)
