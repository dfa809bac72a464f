/*
 * Holds a family id as serializable arguments built on BaseArguments.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class FamilyDetailShareWorkArguments(val familyId: Int) : BaseArguments()
