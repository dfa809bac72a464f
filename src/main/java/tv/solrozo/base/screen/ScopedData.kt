/*
 * Opens one default MMKV instance once and returns it to every caller.
 */
package tv.solrozo.base.screen

import com.tencent.mmkv.MMKV

private val store: MMKV = MMKV.defaultMMKV()

fun scopedMmkv(): MMKV = store
