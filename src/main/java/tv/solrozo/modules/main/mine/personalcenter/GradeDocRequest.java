/*
 * Requests the grade document from the API base URL; it takes no parameters, so the body and all
 * other optional arguments are null.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GradeDocRequest
extends BaseAccountRequest {
    public GradeDocRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/grade/doc", null, null, null, null);
    }
}
