/*
 * Empty serializable arguments for the import screen, identified by a fixed serial name whatever
 * Kotlin package holds it.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
@SerialName("tv.solrozo.modules.solrozo.create.choosesong.import.ChooseSongImportArguments")
class ChooseSongImportArguments : BaseArguments()
