/*
 * Binds the flower-balance page: a LinearLayout root with a button, a count text, a list and a
 * tips container, all required. inflate produces the tree and hands it to bind, which finds the
 * four children in order and builds the binding; a missing one ends binding with an exception
 * naming it.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public final class MainMineMyFlowerFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button myFlowerButton;

  @NonNull
  public final AppCompatTextView myFlowerCountTextView;

  @NonNull
  public final RecyclerView myFlowerRecyclerView;

  @NonNull
  public final LinearLayout tipsContainer;

  /**
   * Private; bind is the sole caller and passes four non-null views.
   */
  private MainMineMyFlowerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button myFlowerButton, @NonNull AppCompatTextView myFlowerCountTextView,
      @NonNull RecyclerView myFlowerRecyclerView, @NonNull LinearLayout tipsContainer) {
    this.rootView = rootView;
    this.myFlowerButton = myFlowerButton;
    this.myFlowerCountTextView = myFlowerCountTextView;
    this.myFlowerRecyclerView = myFlowerRecyclerView;
    this.tipsContainer = tipsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMyFlowerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMyFlowerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done separately below.
    View root = inflater.inflate(R.layout.main_mine_my_flower_fragment, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMyFlowerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups share one failure path. If tips_container is the only absent view, three
    // lookups succeed and id is tips_container at the break.
    missingId: {
      id = R.id.my_flower_button;
      Button myFlowerButton = ViewBindings.findChildViewById(rootView, id);
      if (myFlowerButton == null) {
        break missingId;
      }

      id = R.id.my_flower_count_text_view;
      AppCompatTextView myFlowerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (myFlowerCountTextView == null) {
        break missingId;
      }

      id = R.id.my_flower_recycler_view;
      RecyclerView myFlowerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myFlowerRecyclerView == null) {
        break missingId;
      }

      id = R.id.tips_container;
      // Inferred as LinearLayout; a different view type under this id makes the assignment throw
      // ClassCastException.
      LinearLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MainMineMyFlowerFragmentBinding((LinearLayout) rootView, myFlowerButton,
          myFlowerCountTextView, myFlowerRecyclerView, tipsContainer);
    }
    // Resolves the id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
