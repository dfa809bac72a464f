/*
 * Reports a crop audio view's seek start and seek end, each with a position in seconds.
 */
package tv.solrozo.modules.solrozo.create.crop;

import org.jetbrains.annotations.NotNull;

public interface CropAudioListener {
    void onAudioSeekStart(@NotNull CropAudioView view, double seconds);
    void onAudioSeekEnd(@NotNull CropAudioView view, double seconds);
}
