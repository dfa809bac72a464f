package tv.solrozo.modules.solrozo.scene;

import java.util.Date;

import kotlin.collections.CollectionsKt;

import tv.solrozo.components.ui.Shape;
import tv.solrozo.components.ui.video.player.VideoData;
import tv.solrozo.modules.solrozo.create.creatematerial.CreateMaterialGeneratingTask;

public final class MyMaterialPresenterKt {
    /**
     * Same result as buildGeneratingMaterial.
     */
    public static final MyMaterial createGeneratingMaterial(CreateMaterialGeneratingTask createMaterialGeneratingTask, int i) {
        return buildGeneratingMaterial(createMaterialGeneratingTask, i);
    }

    /**
     * Placeholder item for a task still generating. The id is the negated absolute task hash, so
     * it is never positive: hash 42 gives -42, and Integer.MIN_VALUE stays MIN_VALUE. The state is
     * always Reviewing.
     */
    public static final MyMaterial buildGeneratingMaterial(CreateMaterialGeneratingTask createMaterialGeneratingTask, int i) {
        return new MyMaterial(new VideoData(-Math.abs(createMaterialGeneratingTask.getTaskId().hashCode()), "生成中，请稍后", null, Shape.R9_16, 0, 0, createMaterialGeneratingTask.getCoverUrl(), "", "", "", false, CollectionsKt.emptyList(), false, 0, 0, 0, 0, null, 131072, null), new Date(createMaterialGeneratingTask.getCreateTime()), MyMaterialCheckState.Reviewing, CollectionsKt.emptyList(), i, true, createMaterialGeneratingTask.getTaskId());
    }
}
