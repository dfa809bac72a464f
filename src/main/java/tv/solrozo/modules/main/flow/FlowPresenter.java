/*
 * Presenter with no arguments over a FlowViewModel. Its onCreate override only forwards the
 * possibly null bundle to BasePresenter and adds no behavior.
 */
package tv.solrozo.modules.main.flow;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BasePresenter;
import tv.solrozo.base.screen.NoneArguments;

public final class FlowPresenter extends BasePresenter<NoneArguments, FlowViewModel> {
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }
}
