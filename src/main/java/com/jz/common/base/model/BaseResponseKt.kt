package com.jz.common.base.model

/**
 * 数据类的具体实现需要在各模块中定义
 *
 * 示例用法：
 * ```kotlin
 * // 在各模块中定义具体的 Response 类
 * data class UserInfoResponse(
 *     override val code: Int,
 *     override val data: UserInfo?,
 *     override val msg: String,
 *     override val detail: String
 * ) : BaseResponse<UserInfo> {
 *     // BaseResponse 接口的默认方法已提供实现
 * }
 * ```
 */
