/*
 * Callback through which an adapter hands the chosen video, as a non-null MediaFile, back to its
 * owner.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.components.media.MediaFile;

public interface ImportVideoAdapterDelegate {
    void onVideoSelected(@NotNull MediaFile mediaFile);
}
