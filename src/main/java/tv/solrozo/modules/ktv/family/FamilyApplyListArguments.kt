/*
 * Serializable screen arguments that carry the family id.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class FamilyApplyListArguments(val familyId: Int) :
    BaseArguments()
