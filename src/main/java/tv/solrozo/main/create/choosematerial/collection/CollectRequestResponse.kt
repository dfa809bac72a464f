/*
 * Serializable response body whose list holds one page of scenes. The presenter treats an empty
 * list as the end of paging.
 */
package tv.solrozo.main.create.choosematerial.collection

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.VideoItem

@Serializable
class CollectRequestResponse(val list: List<VideoItem>) : BaseModel()
