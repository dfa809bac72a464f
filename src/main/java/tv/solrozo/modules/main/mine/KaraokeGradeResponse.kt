/*
 * Serializable response pairing two integer amounts with a list of KaraokeGradeModel entries.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class KaraokeGradeResponse(
    val amount: Int,
    val upgrade_amount: Int,
    val grade_list: List<KaraokeGradeModel>,
): BaseModel()
