/*
 * Binds the bar progress loading layout, whose views are inflated straight into a caller-supplied
 * parent. As a result, the binding's root is that parent rather than a view of its own. bind then
 * finds the progress background and bar containers and the two text views beneath the root,
 * throwing on the first one missing.
 */
package tv.solrozo.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.R;
import tv.solrozo.libraries.ui.view.Container;

public final class LibrariesUiBarProgressLoadingViewBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view bind was called with; it is not cast,
     * so any view type is accepted.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Container progressBackground;

    @NonNull
    public final Container progressBar;

    @NonNull
    public final AppCompatTextView progressTextView;

    @NonNull
    public final AppCompatTextView progressTitleTextView;

    private LibrariesUiBarProgressLoadingViewBinding(@NonNull View rootView,
            @NonNull Container progressBackground,
            @NonNull Container progressBar,
            @NonNull AppCompatTextView progressTextView,
            @NonNull AppCompatTextView progressTitleTextView) {
        this.rootView = rootView;
        this.progressBackground = progressBackground;
        this.progressBar = progressBar;
        this.progressTextView = progressTextView;
        this.progressTitleTextView = progressTitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LibrariesUiBarProgressLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
           @NonNull ViewGroup parent) {
        // The parameter is annotated non-null, but this runtime check still fails fast with the
        // message "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to it. No
        // separate addView is needed, and no attach flag is offered.
        inflater.inflate(R.layout.libraries_ui_bar_progress_loading_view, parent);
        // Binds the parent, not an inflated child, so lookups search the views just added to it.
        return bind(parent);
    }

    @NonNull
    public static LibrariesUiBarProgressLoadingViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is set before its lookup so the exception path can name the missing view. Order:
        // background, bar, progress text, title text.
        missingId: {
            id = R.id.progress_background;
            Container progressBackground = (Container) ViewBindings.findChildViewById(rootView, id);
            if (progressBackground == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            Container progressBar = (Container) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_text_view;
            AppCompatTextView progressTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (progressTextView == null) {
                break missingId;
            }

            id = R.id.progress_title_text_view;
            AppCompatTextView progressTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (progressTitleTextView == null) {
                break missingId;
            }

            return new LibrariesUiBarProgressLoadingViewBinding(rootView, progressBackground,
                    progressBar, progressTextView, progressTitleTextView);
        }
        // A parent lacking progress_bar, for example, produces a message ending in that package's
        // id/progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
