/*
 * Binds a layout with a ConstraintLayout root whose only required child is an AppCompatEditText,
 * exposed as lyricsEditText. The inflate overloads create the view tree, optionally add it to a
 * parent, and delegate to bind. bind does the single lookup and builds the instance.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateModifyLyricsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText lyricsEditText;

    /**
     * Private, so instances exist only after bind has confirmed the edit text is present.
     */
    private SolrozoCreateModifyLyricsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText lyricsEditText) {
        this.rootView = rootView;
        this.lyricsEditText = lyricsEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolrozoCreateModifyLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since the attach is done with
     * parent.addView.
     */
    @NonNull
    public static SolrozoCreateModifyLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root itself, which bind then searches
        // and casts.
        View root = inflater.inflate(R.layout.solrozo_create_modify_lyrics_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolrozoCreateModifyLyricsFragmentBinding bind(@NonNull View rootView) {
        // With only one view to check, no labeled block is needed. A failed lookup throws at once,
        // with the id's resource name in the message.
        int id = R.id.lyrics_edit_text;
        AppCompatEditText lyricsEditText = ViewBindings.findChildViewById(rootView, id);
        if (lyricsEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast assumes a ConstraintLayout root. A different root class throws a
        // ClassCastException instead of returning a binding.
        return new SolrozoCreateModifyLyricsFragmentBinding((ConstraintLayout) rootView, lyricsEditText);
    }
}
