/*
 * Account request aimed at the general API base URL, not the app API one, with path
 * solrozo/myscene/v3 and queries built from the keyword and a fixed 0.
 */
package tv.solrozo.modules.solrozo.scene;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class MySceneRequest extends BaseAccountRequest {

    @Nullable
    public final String keyword;

    public MySceneRequest(@Nullable String keyword) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/myscene/v3", null, new MySceneRequestQueries(keyword, 0), null, null);
        // Kept so callers can read the keyword back after construction.
        this.keyword = keyword;
    }

    @Nullable
    public final String getKeyword() {
        return this.keyword;
    }
}
