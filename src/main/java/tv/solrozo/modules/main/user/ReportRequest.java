/*
 * Builds the account request for a report: type and target id go into a ReportRequestBody sent to
 * the 'solrozo/report' path on the main API base URL, and both are also kept as public final
 * fields.
 */
package tv.solrozo.modules.main.user;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class ReportRequest extends BaseAccountRequest {
    public final int type;
    public final int targetId;

    public ReportRequest(int type, int targetId) {
        // 44 is the default-argument mask of the Kotlin constructor
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/report", 
        null, null, new ReportRequestBody(type, targetId), null);
        this.type = type;
        this.targetId = targetId;
    }

    public final int getType() {
        return this.type;
    }

    public final int getTargetId() {
        return this.targetId;
    }
}
