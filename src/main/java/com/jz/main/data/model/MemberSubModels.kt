/*
 * Wraps a non-null list of MemberSubModel entries as one payload.
 */
package com.jz.main.data.model

data class MemberSubModels(
    val list: List<MemberSubModel>
)
