/*
 * Serializable request payload of text, duration, an exclude list, song tags and shape; property
 * names become keys.
 */
package tv.solrozo.main.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AutoFillRequestBody(val text: String, val duration: Int, val exclude: List<Int>, val song_tag: List<String>,
                          val shape: Int) : BaseModel()
