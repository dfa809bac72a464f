/*
 * Request for recommended online songs that sends an offset, a fixed count of 20 and a type as
 * queries.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class OnlineSongRecommendListRequest extends BaseAccountRequest {
    public final int page;

    public OnlineSongRecommendListRequest(int offset, int type) {
        // The 20 is written out here rather than taken from the search pageSize constant, so
        // changing one does not change the other.
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/audio/recommend", null, new OnlineSongRecommendListRequestQueries(offset, 20, type), null, null);
        // Stores the offset as given, so an offset of 40 is kept as page 40.
        this.page = offset;
    }
    
    public final int getPage() {
        return this.page;
    }
}
