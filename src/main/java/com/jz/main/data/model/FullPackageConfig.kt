package com.jz.main.data.model

/**
 * 客户端配置 "full_package" 的内容（JSON 对象）。只被整体保存和取回，没有字段被读取。
 */
class FullPackageConfig
