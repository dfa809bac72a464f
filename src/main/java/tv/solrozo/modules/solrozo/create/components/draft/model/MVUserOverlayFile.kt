/*
 * Combines one MVUserFile with an alpha value into a renderer OverlayConfigFile, created lazily
 * and refreshed on each getNativeObject call. The inner file's handle is always requested unmuted
 * and with no fps.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.renderer.renderer.mv.OverlayConfigFile

@Serializable
class MVUserOverlayFile(var file: MVUserFile, var alpha: Double) : BaseModel() {
  // Native handle, not part of the serialized form
  @Transient
  private var _nativeObject: OverlayConfigFile? = null
  private fun createNativeObject(): OverlayConfigFile {
    return OverlayConfigFile().init()
  }

  private fun setNativeObjectValue(nativeObjectFile: OverlayConfigFile, shape: Shape) {
    // Refreshing the inner handle on every call passes the crop rect for the current shape
    // through. The overlay holds the same handle object that the MVUserFile caches.
    nativeObjectFile.file = this.file.getNativeObject(false, shape, null)
    nativeObjectFile.alpha = alpha
  }

  fun getNativeObject(shape: Shape): OverlayConfigFile {
    var nativeObject = this._nativeObject
    if (nativeObject == null) {
      nativeObject = this.createNativeObject()
    }
    this._nativeObject = nativeObject
    this.setNativeObjectValue(nativeObject, shape)
    return nativeObject
  }

  /**
   * The overlay owns its MVUserFile, so destroying the overlay also destroys the wrapped file's
   * rects and native handle.
   */
  fun destroy() {
    this.file.destroy()
    this._nativeObject?.__destroy__()
    this._nativeObject = null
  }

}
