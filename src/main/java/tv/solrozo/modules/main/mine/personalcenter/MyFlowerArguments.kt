/*
 * Serializable arguments that carry one FlowerInfoModel to the receiving screen.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MyFlowerArguments(val flowerInfo: FlowerInfoModel):
    BaseArguments()
