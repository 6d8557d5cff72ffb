package com.jz.main.data.model

/**
 * 首页分区的第三方广告项（HomeSection.advert_third）。页面没有读取它的字段。
 */
class AdvertItem
