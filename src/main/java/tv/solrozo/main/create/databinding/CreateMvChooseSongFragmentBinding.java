/*
 * Gives typed access to the create_mv_choose_song_fragment layout: its ConstraintLayout root plus
 * an ImageButton under back_button, a ChooseSongTabbar under tabbar and a ViewPager2 under
 * view_pager. Inflation and binding are split so callers can bind a view they already inflated.
 * Both inflate methods finish in bind, which resolves the three children in that order and either
 * returns a fully filled binding or throws.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.library.ui.ImageButton;
import tv.solrozo.main.create.R;
import tv.solrozo.main.create.component.ChooseSongTabbar;

/**
 * Use the {@link #inflate} or {@link #bind} static methods to create an
 * instance of this class.
 *
 * <p>This is generated code. Do not modify by hand.
 */
@SuppressWarnings("unused")
public final class CreateMvChooseSongFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ChooseSongTabbar tabbar;

  @NonNull
  public final ViewPager2 viewPager;

  private CreateMvChooseSongFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ChooseSongTabbar tabbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabbar = tabbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateMvChooseSongFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes
    // on the XML root are dropped. The root then gets default params when it is later added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMvChooseSongFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_mv_choose_song_fragment, parent, false);
    // Attaching here, after inflating with attach off, keeps the return value the layout root.
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMvChooseSongFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabbar;
      // findChildViewById is generic and its result type is inferred from the variable. A view
      // under tabbar that is not a ChooseSongTabbar therefore fails with ClassCastException
      // instead of yielding null.
      ChooseSongTabbar tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CreateMvChooseSongFragmentBinding((ConstraintLayout) rootView, backButton, tabbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
