/*
 * Binds the chat screen layout, whose ConstraintLayout root holds a tab bar, a top bar, a
 * ViewPager2 and two image views, exposing each as a final field. Callers inflate through either
 * inflate overload, or pass an existing root to bind. bind checks the five children in a fixed
 * order and fails on the first one it cannot find, so a returned binding always has every field
 * set. getRoot hands back the same root that bind was given.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.modules.main.R;
import tv.solrozo.modules.main.chat.ChatTabbar;

public final class MainChatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatTabbar chatTabbar;

  @NonNull
  public final ConstraintLayout chatTopBar;

  @NonNull
  public final ViewPager2 chatViewPager;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView messageClear;

  private MainChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatTabbar chatTabbar, @NonNull ConstraintLayout chatTopBar,
      @NonNull ViewPager2 chatViewPager, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView messageClear) {
    this.rootView = rootView;
    this.chatTabbar = chatTabbar;
    this.chatTopBar = chatTopBar;
    this.chatViewPager = chatViewPager;
    this.ivBack = ivBack;
    this.messageClear = messageClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflation, so the returned root is always the layout's root,
    // never the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.main_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChatFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      // Lookups run tab bar, top bar, pager, back icon, clear icon. If both the pager and the back
      // icon are missing, only the pager's id reaches the message, because the back icon is never
      // searched.
      id = R.id.chat_tabbar;
      ChatTabbar chatTabbar = ViewBindings.findChildViewById(rootView, id);
      if (chatTabbar == null) {
        break missingId;
      }

      id = R.id.chat_top_bar;
      ConstraintLayout chatTopBar = ViewBindings.findChildViewById(rootView, id);
      if (chatTopBar == null) {
        break missingId;
      }

      id = R.id.chat_view_pager;
      ViewPager2 chatViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chatViewPager == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.message_clear;
      AppCompatImageView messageClear = ViewBindings.findChildViewById(rootView, id);
      if (messageClear == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails with
      // ClassCastException instead of the missing-view error.
      return new MainChatFragmentBinding((ConstraintLayout) rootView, chatTabbar, chatTopBar,
          chatViewPager, ivBack, messageClear);
    }
    // Turns the int id left over from the failed step into its resource name, for example one
    // ending in "id/chat_view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
