package tv.solrozo.main.create.mv.preview

import tv.solrozo.main.base.BaseAccountRequest

/**
 * The arguments go unchanged into the body posted to "solrozo/lyricMark".
 */
class GetScoreRequest(
    scene_arr: List<Int>,
    text: String,
    song_tag: List<String>,
) : BaseAccountRequest(
    "solrozo/lyricMark",
    requestBody = GetScoreRequestBody(scene_arr, text, song_tag),
)
