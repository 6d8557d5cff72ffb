package com.jz.main.data.model

/**
 * 客户端配置 "dl_multi" 的内容（JSON 对象）。只被整体保存和取回，没有字段被读取。
 */
class DlMultiConfig
