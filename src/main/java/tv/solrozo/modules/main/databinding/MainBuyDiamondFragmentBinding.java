/*
 * Holds typed references to the views of the main_buy_diamond_fragment layout so callers can reach
 * them without their own lookups. An instance comes from one of the inflate methods or from bind
 * on an already inflated tree. Inflate builds the tree from the layout resource and hands its root
 * to bind. Bind finds every required child by id and only then calls the private constructor. So
 * once an instance exists, every public field is set, and the object keeps no other state. A
 * layout lacking any required id makes bind throw instead of returning a partial binding.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

/**
 * All fields are final and set once in the constructor, so an instance always refers to the same
 * view objects it was bound with.
 */
public final class MainBuyDiamondFragmentBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept as ConstraintLayout because bind casts the view it receives to
   * that type; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alipayContainer;

  @NonNull
  public final AppCompatImageView alipayImageView;

  @NonNull
  public final ConstraintLayout boughtFlowerNavigatorBar;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final ConstraintLayout coinContainer;

  @NonNull
  public final AppCompatImageView coinImageView;

  @NonNull
  public final AppCompatImageView coinSelectImageView;

  @NonNull
  public final AppCompatTextView coinTipTextView;

  @NonNull
  public final AppCompatTextView coinTitleTextView;

  /**
   * Typed as the ui library's Container, so the layout must declare a view of that class (or a
   * subclass) under diamond_container.
   */
  @NonNull
  public final Container diamondContainer;

  @NonNull
  public final AppCompatTextView diamondCountTextView;

  @NonNull
  public final AppCompatImageView diamondImageView;

  @NonNull
  public final RecyclerView diamondPriceRecyclerView;

  @NonNull
  public final NestedScrollView diamondScrollView;

  @NonNull
  public final AppCompatTextView myDiamondTitleTextView;

  /**
   * This Button is the ui library's class from the import, not the platform widget, so the layout
   * must use that class for ok_button.
   */
  @NonNull
  public final Button okButton;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final AppCompatTextView tipsTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ConstraintLayout wxPayContainer;

  @NonNull
  public final AppCompatImageView wxPayImageView;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor itself only stores references and checks nothing.
   */
  private MainBuyDiamondFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alipayContainer, @NonNull AppCompatImageView alipayImageView,
      @NonNull ConstraintLayout boughtFlowerNavigatorBar,
      @NonNull AppCompatImageView closeImageView, @NonNull ConstraintLayout coinContainer,
      @NonNull AppCompatImageView coinImageView, @NonNull AppCompatImageView coinSelectImageView,
      @NonNull AppCompatTextView coinTipTextView, @NonNull AppCompatTextView coinTitleTextView,
      @NonNull Container diamondContainer, @NonNull AppCompatTextView diamondCountTextView,
      @NonNull AppCompatImageView diamondImageView, @NonNull RecyclerView diamondPriceRecyclerView,
      @NonNull NestedScrollView diamondScrollView, @NonNull AppCompatTextView myDiamondTitleTextView,
      @NonNull Button okButton, @NonNull LinearLayout tipsContainer,
      @NonNull AppCompatTextView tipsTitleTextView, @NonNull AppCompatTextView titleTextView,
      @NonNull ConstraintLayout wxPayContainer, @NonNull AppCompatImageView wxPayImageView) {
    this.rootView = rootView;
    this.alipayContainer = alipayContainer;
    this.alipayImageView = alipayImageView;
    this.boughtFlowerNavigatorBar = boughtFlowerNavigatorBar;
    this.closeImageView = closeImageView;
    this.coinContainer = coinContainer;
    this.coinImageView = coinImageView;
    this.coinSelectImageView = coinSelectImageView;
    this.coinTipTextView = coinTipTextView;
    this.coinTitleTextView = coinTitleTextView;
    this.diamondContainer = diamondContainer;
    this.diamondCountTextView = diamondCountTextView;
    this.diamondImageView = diamondImageView;
    this.diamondPriceRecyclerView = diamondPriceRecyclerView;
    this.diamondScrollView = diamondScrollView;
    this.myDiamondTitleTextView = myDiamondTitleTextView;
    this.okButton = okButton;
    this.tipsContainer = tipsContainer;
    this.tipsTitleTextView = tipsTitleTextView;
    this.titleTextView = titleTextView;
    this.wxPayContainer = wxPayContainer;
    this.wxPayImageView = wxPayImageView;
  }

  /**
   * Returns the very view that bind received, which is the ancestor of every view held in the
   * public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static MainBuyDiamondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBuyDiamondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to the
    // parent while still returning the layout's own root. With attaching, the inflater would
    // return the parent instead, and bind would then look for children in the wrong tree.
    View root = inflater.inflate(R.layout.main_buy_diamond_fragment, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a tree inflated from main_buy_diamond_fragment and resolves the 21 child
   * fields by id in alphabetical field order. The search stops at the first id that cannot be
   * found.
   */
  @NonNull
  public static MainBuyDiamondFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block is left in one of two ways. The return at its end runs when every lookup
    // succeeds. Otherwise a break skips that return and falls through to the throw, with id still
    // holding the failed lookup.
    missingId: {
      // Id is assigned before each lookup so it names the view being searched for when a break
      // happens. For example, if both alipay_container and wx_pay_image_view are absent, the first
      // check breaks, and the error names alipay_container.
      id = R.id.alipay_container;
      // The search covers rootView's descendants, and the result is cast to the declared type on
      // assignment. So a view of another class under this id fails here with a ClassCastException
      // rather than the missing-view error.
      ConstraintLayout alipayContainer = ViewBindings.findChildViewById(rootView, id);
      if (alipayContainer == null) {
        break missingId;
      }

      id = R.id.alipay_image_view;
      AppCompatImageView alipayImageView = ViewBindings.findChildViewById(rootView, id);
      if (alipayImageView == null) {
        break missingId;
      }

      id = R.id.bought_flower_navigator_bar;
      ConstraintLayout boughtFlowerNavigatorBar = ViewBindings.findChildViewById(rootView, id);
      if (boughtFlowerNavigatorBar == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.coin_container;
      ConstraintLayout coinContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinContainer == null) {
        break missingId;
      }

      id = R.id.coin_image_view;
      AppCompatImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.coin_select_image_view;
      AppCompatImageView coinSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinSelectImageView == null) {
        break missingId;
      }

      id = R.id.coin_tip_text_view;
      AppCompatTextView coinTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinTipTextView == null) {
        break missingId;
      }

      id = R.id.coin_title_text_view;
      AppCompatTextView coinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinTitleTextView == null) {
        break missingId;
      }

      id = R.id.diamond_container;
      Container diamondContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondContainer == null) {
        break missingId;
      }

      id = R.id.diamond_count_text_view;
      AppCompatTextView diamondCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (diamondCountTextView == null) {
        break missingId;
      }

      id = R.id.diamond_image_view;
      AppCompatImageView diamondImageView = ViewBindings.findChildViewById(rootView, id);
      if (diamondImageView == null) {
        break missingId;
      }

      // The price list is looked up by diamond_price_recycler_view; the flower screen binds its
      // list under a different id, so the two layouts are not interchangeable for either bind.
      id = R.id.diamond_price_recycler_view;
      RecyclerView diamondPriceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diamondPriceRecyclerView == null) {
        break missingId;
      }

      id = R.id.diamond_scroll_view;
      NestedScrollView diamondScrollView = ViewBindings.findChildViewById(rootView, id);
      if (diamondScrollView == null) {
        break missingId;
      }

      id = R.id.my_diamond_title_text_view;
      AppCompatTextView myDiamondTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (myDiamondTitleTextView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tips_container;
      LinearLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.tips_title_text_view;
      AppCompatTextView tipsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.wx_pay_container;
      ConstraintLayout wxPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxPayContainer == null) {
        break missingId;
      }

      id = R.id.wx_pay_image_view;
      AppCompatImageView wxPayImageView = ViewBindings.findChildViewById(rootView, id);
      if (wxPayImageView == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, and it requires the layout's top element
      // to be a ConstraintLayout.
      return new MainBuyDiamondFragmentBinding((ConstraintLayout) rootView, alipayContainer,
          alipayImageView, boughtFlowerNavigatorBar, closeImageView, coinContainer, coinImageView,
          coinSelectImageView, coinTipTextView, coinTitleTextView, diamondContainer,
          diamondCountTextView, diamondImageView, diamondPriceRecyclerView, diamondScrollView,
          myDiamondTitleTextView, okButton, tipsContainer, tipsTitleTextView, titleTextView,
          wxPayContainer, wxPayImageView);
    }
    // Turns the int id into its resource name so the message is readable; the id comes from R, so
    // it exists in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with an absent view, which is what
    // lets every field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
