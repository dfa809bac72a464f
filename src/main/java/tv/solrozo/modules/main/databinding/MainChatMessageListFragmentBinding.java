/*
 * Binds the message list layout, a ConstraintLayout root holding one RecyclerView, exposed as a
 * final field. Both inflate forms end in bind, which finds the list by id and throws a
 * NullPointerException naming that id when it is absent.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainChatMessageListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ktvFriendsListRecyclerView;

  /**
   * Private, so instances come only from bind with a list that was already found.
   */
  private MainChatMessageListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ktvFriendsListRecyclerView) {
    this.rootView = rootView;
    this.ktvFriendsListRecyclerView = ktvFriendsListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChatMessageListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root has no parent layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChatMessageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind sees the layout root itself; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.main_chat_message_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChatMessageListFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      // With one lookup, the only id the error can ever name is this list's.
      id = R.id.ktv_friends_list_recycler_view;
      RecyclerView ktvFriendsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ktvFriendsListRecyclerView == null) {
        break missingId;
      }

      // Cast requires the layout root to be a ConstraintLayout, or ClassCastException is thrown.
      return new MainChatMessageListFragmentBinding((ConstraintLayout) rootView,
          ktvFriendsListRecyclerView);
    }
    // getResourceName yields the full package, type and entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
