/*
 * Serializable argument object, extending BaseArguments, that carries one integer tab index.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MyWorkArguments(val tabIndex: Int): BaseArguments()
