/*
 * Shared default error message constant, exposed to Java as BusinessExceptionKt.
 */
@file:JvmName("BusinessExceptionKt")

package tv.solrozo.base

const val defaultErrorMessage = "出错了，请稍后再试"
