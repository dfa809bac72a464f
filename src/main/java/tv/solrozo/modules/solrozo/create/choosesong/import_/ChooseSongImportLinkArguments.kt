/*
 * Serializable argument type with no fields for the link-import screen; @SerialName gives it a
 * fixed serialized identifier.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
@SerialName("tv.solrozo.modules.solrozo.create.choosesong.import.ChooseSongImportLinkArguments")
class ChooseSongImportLinkArguments : BaseArguments()
