/*
 * Serializable holder pairing full image bytes and thumbnail bytes with a WXShareScene.
 */
package tv.solrozo.components.social

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ImageShareData(
    val imageData: ByteArray,
    val thumbData: ByteArray,
    val scene: WXShareScene,
): BaseModel()
