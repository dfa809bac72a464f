/*
 * Detaches a view from its parent so it can be attached elsewhere, doing nothing for a null view
 * or one with no parent.
 */
package tv.solrozo.modules.main.components.crawler;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import org.jetbrains.annotations.Nullable;

public final class CrawlerManagerKt {
    public static final void removeFromParent(@Nullable View view) {
        ViewParent parent;
        if (view == null || (parent = view.getParent()) == null) {
            return;
        }
        // A parent that is not a ViewGroup is left alone, so the view stays attached to it.
        ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (group != null) {
            group.removeView(view);
        }
    }
}
