/*
 * Callback interface: the implementer receives the fragment that made the choice together with the
 * chosen MediaFile.
 */
package tv.solrozo.components.ui;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.components.media.MediaFile;

public interface ChoosePhotoFragmentDelegate {
    void onPhotoChosen(@NotNull ChoosePhotoFragment choosePhotoFragment, @NotNull MediaFile mediaFile);
}
