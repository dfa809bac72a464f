package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * Fetches one page of karaoke works from "solrozo/mytutti" with a fixed page size of 50.
 */
public final class GetMyKaraokeWorksRequest extends BaseAccountRequest {

    public GetMyKaraokeWorksRequest(int page) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/mytutti",null, new GetMyKaraokeWorksRequestQueries(page, 50), null, null);
    }

}
