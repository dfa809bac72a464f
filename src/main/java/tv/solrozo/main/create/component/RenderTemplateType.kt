/*
 * Template categories; value is the code sent in template-info requests.
 */
package tv.solrozo.main.create.component

enum class RenderTemplateType(val value: Int) {
    MV(1),
    VLog(2),
    Recite(3)
}
