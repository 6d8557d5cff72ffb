/*
 * Wraps the list of popup entries; the list itself is non-null.
 */
package com.jz.main.data.model

data class HomePopupData(val popup_list: List<HomePopupDataModel>)
