/*
 * Screen arguments with no fields, serialized by kotlinx.serialization under an explicit name.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

/**
 * The serial name stays fixed even if the class moves or is renamed.
 */
@Serializable
@SerialName("tv.solrozo.modules.solrozo.create.choosesong.import.ChooseSongImportVideoArguments")
class ChooseSongImportVideoArguments : BaseArguments()
