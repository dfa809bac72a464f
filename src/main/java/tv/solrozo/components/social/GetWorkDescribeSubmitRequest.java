/*
 * Builds a request for "main/work/describe/submit". It uses the same base URL and body type as
 * GetWorkDescribeRequest and differs only in path.
 */
package tv.solrozo.components.social;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetWorkDescribeSubmitRequest extends BaseAccountRequest {
    public GetWorkDescribeSubmitRequest(int workId) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "main/work/describe/submit", null, null, new GetWorkDescribeRequestBody(workId), null);
    }
}
