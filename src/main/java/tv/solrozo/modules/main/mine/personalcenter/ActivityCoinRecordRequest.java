/*
 * Describes a paged request for the user's activity coin records: the page number and page size go
 * into the request body sent to the API base URL, and both values are also kept on the object.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class ActivityCoinRecordRequest
extends BaseAccountRequest {
    public final int page;
    public final int pageSize;

    public ActivityCoinRecordRequest(int page, int pageSize) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/user/activityCoinRecord", null, null,
                new ActivityCoinRecordRequestBody(page, pageSize), null);
        this.page = page;
        this.pageSize = pageSize;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getPage() {
        return this.page;
    }
}
