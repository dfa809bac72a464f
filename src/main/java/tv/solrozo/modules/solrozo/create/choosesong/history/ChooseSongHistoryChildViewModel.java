/*
 * Holds the chosen song for the history child screen as two separate nullable fields, a File and
 * an MVAudio, each with a plain getter and setter. Nothing here links the two, so a caller that
 * needs them to match must set and clear both itself.
 */
package tv.solrozo.modules.solrozo.create.choosesong.history;

import java.io.File;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio;

public final class ChooseSongHistoryChildViewModel extends BaseViewModel<ChooseSongHistoryChildArguments> {
    @Nullable
    public File file;
    @Nullable
    public MVAudio audio;

    @Nullable
    public final MVAudio getAudio() {
        return audio;
    }

    @Nullable
    public final File getFile() {
        return file;
    }

    public final void setAudio(@Nullable MVAudio audio) {
        this.audio = audio;
    }

    public final void setFile(@Nullable File file) {
        this.file = file;
    }
}
