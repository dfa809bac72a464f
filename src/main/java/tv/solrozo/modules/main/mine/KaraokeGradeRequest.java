/*
 * Builds an account request that posts a single grade value in the body to the karaoke grade path.
 */
package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class KaraokeGradeRequest extends BaseAccountRequest {

    public KaraokeGradeRequest(int grade) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/karaoke/grade", null, null, new KaraokeGradeRequestBody(grade), null);
    }

}
