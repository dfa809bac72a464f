/*
 * Binds the main_activity_year_rank_item layout, whose root is a Container from the shared UI
 * library, to six typed child views. inflate builds the tree from the layout resource and calls
 * bind. bind looks up each child by id in a fixed order and constructs the binding only after all
 * six are found. An absent child ends binding with a NullPointerException that carries the child's
 * resource name, so callers never get a partly filled binding.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainActivityYearRankItemBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private MainActivityYearRankItemBinding(@NonNull Container rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivMine, @NonNull ImageView ivRank,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMine = ivMine;
    this.ivRank = ivRank;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityYearRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityYearRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only supplies layout params; addView attaches the view below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.main_activity_year_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityYearRankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is ivAvatar, ivMine, ivRank, tvCount, tvName, tvRank; with the first two present
    // and ivRank absent, the block is left with id equal to R.id.ivRank and the last three lookups
    // are skipped.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById is generic, so a view under this id that is not a ShapeableImageView
      // fails with ClassCastException at this assignment instead of producing the missing-view
      // message.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The Container cast on the root runs only after all six children are found, so a root of
      // another type shows up as ClassCastException, not as a missing-view error.
      return new MainActivityYearRankItemBinding((Container) rootView, ivAvatar, ivMine, ivRank,
          tvCount, tvName, tvRank);
    }
    // Reached only through a break; id names the single child that stopped binding, and its
    // resource name follows the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
