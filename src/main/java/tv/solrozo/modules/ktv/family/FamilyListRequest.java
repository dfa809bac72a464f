/*
 * Builds the family list request with no body or queries, passing GET explicitly rather than
 * leaving the method null.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyListRequest extends BaseAccountRequest {
    public FamilyListRequest() {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/list", null, null, null, HTTPMethod.GET);
    }
}
