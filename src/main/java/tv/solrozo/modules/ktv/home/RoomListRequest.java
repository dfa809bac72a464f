/*
 * Builds one page of the room list. Keyword and page go in the queries argument rather than a
 * body, and keyword may be null.
 */
package tv.solrozo.modules.ktv.home;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RoomListRequest extends BaseAccountRequest {
    public RoomListRequest(@Nullable String keyword, int page) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/room/list/v2", null, new RoomListRequestQueries(keyword, page), null, null);
    }
}
