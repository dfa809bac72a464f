/*
 * POST request to the app API's song popup check. Its body is an EmptyModel, so it carries no
 * song-specific fields beyond what BaseAccountRequest adds.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online;

import tv.solrozo.base.EmptyModel;
import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class CheckPopupForSongRequest extends BaseAccountRequest {
    public CheckPopupForSongRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/create/check_popup_for_song", null, null, new EmptyModel(), HTTPMethod.POST);
    }
}
