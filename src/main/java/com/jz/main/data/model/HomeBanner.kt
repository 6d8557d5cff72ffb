/*
 * Banner title, subtitle and image, any of which may be null.
 */
package com.jz.main.data.model

data class HomeBanner(val title: String?, val subtitle: String?, val image: String?)
