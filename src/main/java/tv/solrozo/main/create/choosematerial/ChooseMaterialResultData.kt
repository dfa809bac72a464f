/*
 * Carries the final list of chosen materials back as the screen's result.
 */
package tv.solrozo.main.create.choosematerial

import tv.solrozo.base.BaseResultData
import tv.solrozo.main.create.model.Material

class ChooseMaterialResultData(
    val materials: List<Material>,
) : BaseResultData()
