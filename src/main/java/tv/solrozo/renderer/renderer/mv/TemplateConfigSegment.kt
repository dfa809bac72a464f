/*
 * Natively backed segment of a template config. init reads it from a JSON config root with a tempo
 * ratio and a frame rate. It then exposes its photo and video renderers as TemplateConfigRenderer
 * arrays. It also exposes four transition arrays, one for each ordered pairing of photo and video
 * clips.
 */
package tv.solrozo.renderer.renderer.mv

import tv.solrozo.renderer.library.foundation.NativeObject
import tv.solrozo.renderer.library.json.Value

class TemplateConfigSegment : NativeObject() {

    external fun init(configRoot: Value, tempoRatio: Double, frameRate: Double): TemplateConfigSegment

    val defaultPhoto: String
        external get

    val photoMinFrameCount: Int
        external get

    val photos: Array<TemplateConfigRenderer>
        external get

    val videos: Array<TemplateConfigRenderer>
        external get

    val photoPhotoTransitions: Array<TemplateConfigRenderer>
        external get

    val photoVideoTransitions: Array<TemplateConfigRenderer>
        external get

    val videoPhotoTransitions: Array<TemplateConfigRenderer>
        external get

    val videoVideoTransitions: Array<TemplateConfigRenderer>
        external get

    val tempoRatio: Double
        external get

    val transitionMinFrameCount: Int
        external get
}
