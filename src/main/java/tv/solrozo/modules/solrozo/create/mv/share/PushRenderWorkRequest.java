/*
 * Builds a request to the app API path "solrozo/mv/render/commit". It packs the work id, optional
 * flag, segment index, scene count and renderer version into a RenderWorkRequestBody. The four
 * constructor arguments are also kept as fields, so callers can read back what was sent.
 */
package tv.solrozo.modules.solrozo.create.mv.share;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;
import tv.solrozo.renderer.base.core.RenderContext;

public final class PushRenderWorkRequest extends BaseAccountRequest {
    public final int workId;
    /**
     * May be null, and is handed to RenderWorkRequestBody as is, with no default put in its place.
     */
    @Nullable
    public final Boolean flag;
    public final int segmentIndex;
    public final int sceneCount;

    public PushRenderWorkRequest(int workId, @Nullable Boolean flag, int segmentIndex, int sceneCount) {
        // The renderer version is read here, when the object is constructed, so the body carries
        // the version current at that moment.
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/render/commit", null, null, new RenderWorkRequestBody(workId, flag, segmentIndex, sceneCount, RenderContext.Companion.getVersion()), null);
        this.workId = workId;
        this.flag = flag;
        this.segmentIndex = segmentIndex;
        this.sceneCount = sceneCount;
    }

    public final int getSegmentIndex() {
        return this.segmentIndex;
    }

    public final int getWorkId() {
        return this.workId;
    }

    public final int getSceneCount() {
        return this.sceneCount;
    }

    @Nullable
    public final Boolean getFlag() {
        return this.flag;
    }
}
