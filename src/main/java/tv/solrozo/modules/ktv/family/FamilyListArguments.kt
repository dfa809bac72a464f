/*
 * Serializable argument type for the family list screen, carrying no fields.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class FamilyListArguments(

) : BaseArguments()
