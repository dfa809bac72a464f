/*
 * Account request to the lyric rewrite state endpoint on the app API base URL, with a query built
 * from the given value.
 */
package tv.solrozo.modules.main.main;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RewriteStateRequest extends BaseAccountRequest {
    public RewriteStateRequest(int i) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "/solrozo/audio/lyric/rewrit/state", null, new RewriteStateQuery(i), null, null);
    }
}
