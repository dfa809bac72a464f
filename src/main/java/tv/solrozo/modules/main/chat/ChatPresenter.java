/*
 * A presenter that takes no arguments and works with a ChatViewModel; onCreate adds nothing and
 * passes the saved state straight to the base class.
 */
package tv.solrozo.modules.main.chat;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BasePresenter;
import tv.solrozo.base.screen.NoneArguments;

public final class ChatPresenter extends BasePresenter<NoneArguments, ChatViewModel> {
    @Override public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
    }
}
