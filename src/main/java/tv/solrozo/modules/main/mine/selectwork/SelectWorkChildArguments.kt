/*
 * Serializable arguments object that carries a single ActivityWorkType value, built on
 * BaseArguments.
 */
package tv.solrozo.modules.main.mine.selectwork

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class SelectWorkChildArguments(val workType: ActivityWorkType) : BaseArguments() {
}
