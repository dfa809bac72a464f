/*
 * Told when a face is selected or deleted.
 */
package tv.solrozo.modules.solrozo.create.face;

import org.jetbrains.annotations.NotNull;

public interface IFaceOperaListener {
    void onFaceSelected(@NotNull FaceInfo face);
    void onFaceDeleted(@NotNull FaceInfo face);
}
