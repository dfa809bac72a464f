/*
 * Serializable screen arguments that carry the vlog work being scripted and a nullable sameId.
 */
package tv.solrozo.main.create.vlog.script

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseArguments
import tv.solrozo.main.create.vlog.model.VLogWork

@Serializable
class ScriptArguments(val work: VLogWork, val sameId: Int?) : BaseArguments()
