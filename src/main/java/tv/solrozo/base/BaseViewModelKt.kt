/*
 * Bundle key under which BaseScreenFragment reads its arguments JSON string.
 */
@file:JvmName("BaseViewModelKt")

package tv.solrozo.base

const val FRAGMENT_JSON_PARAM_KEY = "FRAGMENT_JSON_PARAM_KEY"
