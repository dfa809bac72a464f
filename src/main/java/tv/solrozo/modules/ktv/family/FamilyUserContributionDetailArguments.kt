/*
 * Serializable screen arguments that pair a family id with a user id.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class FamilyUserContributionDetailArguments(
    val familyId: Int,
    val userId: Int,
) : BaseArguments()
