/*
 * Builds a GET request to a fixed verify path under the app API base URL through
 * BaseAccountRequest's constructor, passing null for its three middle arguments.
 */
package tv.solrozo.modules.solrozo.create.creatematerial;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class VideoGenerateVerifyRequest extends BaseAccountRequest {
    public VideoGenerateVerifyRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/create/video/generate/verify", null, null, null, HTTPMethod.GET);
    }
}
