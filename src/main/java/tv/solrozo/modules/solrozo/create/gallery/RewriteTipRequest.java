/*
 * An account request to solrozo/audio/lyric/rewrit/call_word/submit on the app API. It sends id
 * and type in a RewriteTipRequestBody as the fifth constructor argument.
 */
package tv.solrozo.modules.solrozo.create.gallery;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RewriteTipRequest extends BaseAccountRequest {
    public RewriteTipRequest(int id, int type) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/audio/lyric/rewrit/call_word/submit", null, null,
                new RewriteTipRequestBody(id, type), null);
    }
}
