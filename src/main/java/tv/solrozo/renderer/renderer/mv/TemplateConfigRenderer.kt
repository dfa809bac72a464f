/*
 * Wraps a natively backed template renderer entry: init builds it from a JSON config and tempo
 * ratio, and its properties are read through native getters.
 */
package tv.solrozo.renderer.renderer.mv

import tv.solrozo.renderer.library.foundation.NativeObject
import tv.solrozo.renderer.library.json.Value

class TemplateConfigRenderer : NativeObject() {

    external fun init(configRoot: Value, tempoRatio: Double): TemplateConfigRenderer

    val name: String
        external get

    val param: Value
        external get

    val tempoRatio: Double
        external get
}
