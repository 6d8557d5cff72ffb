package com.jz.main.data.model

/**
 * "我的"页面的广告位（HomeMyData.advert）。页面没有读取它的字段。
 */
class Advert
