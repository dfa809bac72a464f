/*
 * Gives typed access to the delete account screen: a NestedScrollView root with two buttons and
 * two text views. inflate builds main_mine_delete_account_fragment and passes the root to bind.
 * bind finds the four children by id, in a fixed order, and builds the instance. Any missing child
 * makes bind throw a NullPointerException naming that id.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

/**
 * 注销账户
 */
public final class MainMineDeleteAccountFragmentBinding implements ViewBinding {
  /**
   * The layout root must be a NestedScrollView, because bind casts to it; getRoot returns it with
   * that type, so callers get scrolling methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field name matches its id, R.id.cancelbtn, exactly; renaming the id in the layout breaks
   * the lookup in bind.
   */
  @NonNull
  public final Button cancelbtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainMineDeleteAccountFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button cancelbtn, @NonNull Button submitBtn,
      @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.cancelbtn = cancelbtn;
    this.submitBtn = submitBtn;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineDeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineDeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the scroll view itself; addView below
    // attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.main_mine_delete_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineDeleteAccountFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookup order is cancelbtn, submit_btn, subtitle_text_view, title_text_view; for example, a
      // layout that lacks both buttons reports only cancelbtn.
      id = R.id.cancelbtn;
      Button cancelbtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelbtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The constructor takes both Button arguments next to each other, so swapping cancelbtn and
      // submitBtn here would still compile but wire each field to the other view.
      return new MainMineDeleteAccountFragmentBinding((NestedScrollView) rootView, cancelbtn,
          submitBtn, subtitleTextView, titleTextView);
    }
    // The full resource name from getResourceName makes the message point to the exact id that
    // bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
