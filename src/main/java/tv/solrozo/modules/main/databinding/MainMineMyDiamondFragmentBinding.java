/*
 * Binds the diamond-balance page: a LinearLayout root with a button, a count text and a list, all
 * required. inflate creates the tree and passes it to bind, which finds the three children and
 * builds the binding; callers then use the public fields.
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

public final class MainMineMyDiamondFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button myDiamondButton;

  @NonNull
  public final AppCompatTextView myDiamondCountTextView;

  @NonNull
  public final RecyclerView myDiamondRecyclerView;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private MainMineMyDiamondFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button myDiamondButton, @NonNull AppCompatTextView myDiamondCountTextView,
      @NonNull RecyclerView myDiamondRecyclerView) {
    this.rootView = rootView;
    this.myDiamondButton = myDiamondButton;
    this.myDiamondCountTextView = myDiamondCountTextView;
    this.myDiamondRecyclerView = myDiamondRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMyDiamondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMyDiamondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held back here and done below if requested, so params still come from parent.
    View root = inflater.inflate(R.layout.main_mine_my_diamond_fragment, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMyDiamondFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the three lookups one shared failure path. If
    // my_diamond_recycler_view is absent, the first two lookups succeed and id ends on that third
    // id.
    missingId: {
      id = R.id.my_diamond_button;
      Button myDiamondButton = ViewBindings.findChildViewById(rootView, id);
      if (myDiamondButton == null) {
        break missingId;
      }

      id = R.id.my_diamond_count_text_view;
      AppCompatTextView myDiamondCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (myDiamondCountTextView == null) {
        break missingId;
      }

      id = R.id.my_diamond_recycler_view;
      RecyclerView myDiamondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myDiamondRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MainMineMyDiamondFragmentBinding((LinearLayout) rootView, myDiamondButton,
          myDiamondCountTextView, myDiamondRecyclerView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
