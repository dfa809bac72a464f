/*
 * Serializable model whose list field holds OnlineSongResponseItem entries, read under the key
 * list.
 */
package tv.solrozo.modules.solrozo.create.choosesong.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongResponseItem

@Serializable
class GetActivitySongResponse(val list: List<OnlineSongResponseItem>) : BaseModel()
