/*
 * Serializable crop rectangle of a template segment file, convertible to the VLog and MV
 * crop-rectangle types.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.mv.model.MVCropRect
import tv.solrozo.main.create.vlog.model.VLogCropRect

/**
 * Conversions pass x, y, w and h through as given.
 */
@Serializable
data class VideoTemplateSegmentFileCropRect(
  val x: Double,
  val y: Double,
  val w: Double,
  val h: Double,
) : BaseModel() {

  /**
   * 转化为VLogCropRect
   */
  fun toVLogCropRect() = VLogCropRect(x = x, y = y, w = w, h = h)

  /**
   * 转化为MVCropRect
   */
  fun toMVCropRect() = MVCropRect(x = x, y = y, w = w, h = h)
}
