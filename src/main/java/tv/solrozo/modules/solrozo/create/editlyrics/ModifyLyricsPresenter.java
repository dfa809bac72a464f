/*
 * On creation, after the base presenter's setup runs, seeds the view model's editable lyrics text
 * with the lyric passed in the screen arguments.
 */
package tv.solrozo.modules.solrozo.create.editlyrics;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BasePresenter;

public final class ModifyLyricsPresenter extends BasePresenter<ModifyLyricsArguments, ModifyLyricsViewModel> {

    @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().setLyricsText(getViewModel().getArguments().getLyric());
    }

}
