/*
 * Builds a request for the path "main/work/describe" on the app API base URL, sending the work id
 * in a GetWorkDescribeRequestBody.
 */
package tv.solrozo.components.social;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetWorkDescribeRequest extends BaseAccountRequest {
    public GetWorkDescribeRequest(int workId) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "main/work/describe", null, null, new GetWorkDescribeRequestBody(workId), null);
    }
}
