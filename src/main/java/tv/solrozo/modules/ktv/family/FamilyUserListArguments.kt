/*
 * Serializable screen arguments holding only the integer familyId.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class FamilyUserListArguments(
    val familyId: Int
) : BaseArguments()
