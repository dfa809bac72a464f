/*
 * Binds the unity_lucky_bag_rule_fragment layout, rooted in a NestedScrollView, to a holder for a
 * LinearLayout, two Container views, a rule image and a title text. Both inflate paths hand the
 * inflated root to bind, which resolves the five children in order and throws on the first missing
 * one, so every public field is non-null once an instance exists.
 */
package tv.solrozo.modules.unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.unity.R;

public final class UnityLuckyBagRuleFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout levelContainer;

  @NonNull
  public final Container luckyBagLevelContainer;

  @NonNull
  public final AppCompatImageView luckyBagRuleImageView;

  @NonNull
  public final Container recordContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  private UnityLuckyBagRuleFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout levelContainer, @NonNull Container luckyBagLevelContainer,
      @NonNull AppCompatImageView luckyBagRuleImageView, @NonNull Container recordContainer,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.levelContainer = levelContainer;
    this.luckyBagLevelContainer = luckyBagLevelContainer;
    this.luckyBagRuleImageView = luckyBagRuleImageView;
    this.recordContainer = recordContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root, not a ConstraintLayout as in the other bindings of this
    // package.
    return rootView;
  }

  @NonNull
  public static UnityLuckyBagRuleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnityLuckyBagRuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes layout params; a true attachToParent then
    // adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.unity_lucky_bag_rule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnityLuckyBagRuleFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.level_container;
      LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.lucky_bag_level_container;
      // The lookup is generic, so a view of a class other than Container under this id fails the
      // assignment with ClassCastException.
      Container luckyBagLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagLevelContainer == null) {
        break missingId;
      }

      id = R.id.lucky_bag_rule_image_view;
      AppCompatImageView luckyBagRuleImageView = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagRuleImageView == null) {
        break missingId;
      }

      // record_container is the fourth lookup, checked only after the two level containers and the
      // rule image resolved.
      id = R.id.record_container;
      Container recordContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new UnityLuckyBagRuleFragmentBinding((NestedScrollView) rootView, levelContainer,
          luckyBagLevelContainer, luckyBagRuleImageView, recordContainer, titleTextView);
    }
    // For example, if title_text_view alone is missing, id still holds R.id.title_text_view and
    // the message reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
