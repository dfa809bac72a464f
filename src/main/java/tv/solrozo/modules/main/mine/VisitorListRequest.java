/*
 * Builds an account request for one page of visitors, 50 per page, and keeps the page number for
 * getPage.
 */
package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class VisitorListRequest extends BaseAccountRequest {

    public final int page;

    public VisitorListRequest(int page) {
        // The third query value is fixed at 1 for every page; only page changes between requests.
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/visitor",null, new VisitorListRequestQueries(page, 50, 1), null, null);
        this.page = page;
    }

    public final int getPage() {
        return this.page;
    }
}
