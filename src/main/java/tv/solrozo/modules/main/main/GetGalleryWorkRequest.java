/*
 * Account request for the user album list on the app API base URL. Its query is built by
 * GetWorkRequestQueries from i and the fixed value 50.
 */
package tv.solrozo.modules.main.main;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;
import tv.solrozo.modules.main.mine.GetWorkRequestQueries;

public final class GetGalleryWorkRequest extends BaseAccountRequest {
    public GetGalleryWorkRequest(int i) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/work/user/album/list", null, new GetWorkRequestQueries(i, 50), null, null);
    }
}
