package tv.solrozo.main.create.mv.choosesong

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Arguments are passed positionally in the order url, song name, singer name; swapping the two
 * strings still compiles.
 */
class GetAudioLyricsRequest(
        url: String,
        songName: String,
        singerName: String
): BaseAccountRequest(
    "solrozo/transform",
    body = GetAudioLyricsParam(
            url,songName,singerName
    )
)
