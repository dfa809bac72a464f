/*
 * Serializable response holding lists of font families and styles, plus text and border lists that
 * both use TextColorModel.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetFontsAndStyleResponse(
    val family: List<FamilyModel>,
    val style: List<StyleModel>,
    val text: List<TextColorModel>,
    val border: List<TextColorModel>
) : BaseModel()
