/*
 * Maps this module's data-binding layouts to their generated binding classes for the AndroidX data
 * binding runtime. A resource layout id is first turned into a small local id through
 * layoutIdsByView. A switch then checks the root view's tag against the expected string and
 * constructs the matching binding. Tag strings resolve back to resource layout ids through
 * InnerLayoutIdLookup, and binding-variable ids resolve to names through InnerBrLookup. Lookups
 * this class cannot answer return null or 0, and collectDependencies names three further mappers
 * used alongside this one.
 */
package tv.solrozo.modules.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.solrozo.modules.main.databinding.MainFragmentWorkFlowerDetailBindingImpl;
import tv.solrozo.modules.main.databinding.MainFragmentWorkGiftDetailBindingImpl;
import tv.solrozo.modules.main.databinding.MainFragmentWorkVoteDetailBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionBountyMissionBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionItemAccountBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionItemBountyMissionBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionItemComplaintPhotoBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionItemMissionRecordBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionItemNormalMissionBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionItemPostActivityBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionItemPostBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionItemSelectAccountBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionMainBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionNormalMissionBindingImpl;
import tv.solrozo.modules.main.databinding.MainPromotionNormalMissionRecordBindingImpl;

/**
 * All lookup tables are static and filled once at class initialization, so an instance carries no
 * state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 15 in layout-name order. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not one of this module's layouts".
   */
  public static final int LAYOUT_MAINFRAGMENTWORKFLOWERDETAIL = 1;

  public static final int LAYOUT_MAINFRAGMENTWORKGIFTDETAIL = 2;

  public static final int LAYOUT_MAINFRAGMENTWORKVOTEDETAIL = 3;

  public static final int LAYOUT_MAINPROMOTIONBOUNTYMISSION = 4;

  public static final int LAYOUT_MAINPROMOTIONITEMACCOUNT = 5;

  public static final int LAYOUT_MAINPROMOTIONITEMBOUNTYMISSION = 6;

  public static final int LAYOUT_MAINPROMOTIONITEMCOMPLAINTPHOTO = 7;

  public static final int LAYOUT_MAINPROMOTIONITEMMISSIONRECORD = 8;

  public static final int LAYOUT_MAINPROMOTIONITEMNORMALMISSION = 9;

  public static final int LAYOUT_MAINPROMOTIONITEMPOST = 10;

  public static final int LAYOUT_MAINPROMOTIONITEMPOSTACTIVITY = 11;

  public static final int LAYOUT_MAINPROMOTIONITEMSELECTACCOUNT = 12;

  public static final int LAYOUT_MAINPROMOTIONMAIN = 13;

  public static final int LAYOUT_MAINPROMOTIONNORMALMISSION = 14;

  public static final int LAYOUT_MAINPROMOTIONNORMALMISSIONRECORD = 15;

  /**
   * Keyed by R.layout resource id and valued by the local ids above, with capacity 15 for the
   * fifteen puts below. Adding a layout takes a new constant, a put here, a switch case and an
   * InnerLayoutIdLookup entry, and all four must stay in step.
   */
  public static final SparseIntArray layoutIdsByView;

  static {
    layoutIdsByView = new SparseIntArray(15);
    layoutIdsByView.put(R.layout.main_fragment_work_flower_detail, LAYOUT_MAINFRAGMENTWORKFLOWERDETAIL);
    layoutIdsByView.put(R.layout.main_fragment_work_gift_detail, LAYOUT_MAINFRAGMENTWORKGIFTDETAIL);
    layoutIdsByView.put(R.layout.main_fragment_work_vote_detail, LAYOUT_MAINFRAGMENTWORKVOTEDETAIL);
    layoutIdsByView.put(R.layout.main_promotion_bounty_mission, LAYOUT_MAINPROMOTIONBOUNTYMISSION);
    layoutIdsByView.put(R.layout.main_promotion_item_account, LAYOUT_MAINPROMOTIONITEMACCOUNT);
    layoutIdsByView.put(R.layout.main_promotion_item_bounty_mission, LAYOUT_MAINPROMOTIONITEMBOUNTYMISSION);
    layoutIdsByView.put(R.layout.main_promotion_item_complaint_photo, LAYOUT_MAINPROMOTIONITEMCOMPLAINTPHOTO);
    layoutIdsByView.put(R.layout.main_promotion_item_mission_record, LAYOUT_MAINPROMOTIONITEMMISSIONRECORD);
    layoutIdsByView.put(R.layout.main_promotion_item_normal_mission, LAYOUT_MAINPROMOTIONITEMNORMALMISSION);
    layoutIdsByView.put(R.layout.main_promotion_item_post, LAYOUT_MAINPROMOTIONITEMPOST);
    layoutIdsByView.put(R.layout.main_promotion_item_post_activity, LAYOUT_MAINPROMOTIONITEMPOSTACTIVITY);
    layoutIdsByView.put(R.layout.main_promotion_item_select_account, LAYOUT_MAINPROMOTIONITEMSELECTACCOUNT);
    layoutIdsByView.put(R.layout.main_promotion_main, LAYOUT_MAINPROMOTIONMAIN);
    layoutIdsByView.put(R.layout.main_promotion_normal_mission, LAYOUT_MAINPROMOTIONNORMALMISSION);
    layoutIdsByView.put(R.layout.main_promotion_normal_mission_record, LAYOUT_MAINPROMOTIONNORMALMISSIONRECORD);
  }

  /**
   * Builds a fresh list on each call, sized 3 for the three mappers added. The first comes from
   * the library's baseAdapters package, and the other two come from the tv.solrozo.base and
   * tv.solrozo.components packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.solrozo.base.DataBinderMapperImpl());
    result.add(new tv.solrozo.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 and goes straight to return null. For example,
    // R.layout.main_promotion_main yields 13 and reaches the LAYOUT_MAINPROMOTIONMAIN case.
    int localizedLayoutId = layoutIdsByView.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a known layout whose root has no tag is a hard
      // error, not a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case calls equals on the string literal, so the tag must match the generated string
        // exactly. A non-String tag, or a tag from another layout, fails the check and falls to
        // the throw below.
        case  LAYOUT_MAINFRAGMENTWORKFLOWERDETAIL: {
          if ("layout/main_fragment_work_flower_detail_0".equals(tag)) {
            return new MainFragmentWorkFlowerDetailBindingImpl(component, view);
          }
          // Reaching a throw like this means the requested layout id and the view's tag disagree.
          // The message includes the received tag so the view can be traced to the layout it came
          // from.
          throw new IllegalArgumentException("The tag for main_fragment_work_flower_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTWORKGIFTDETAIL: {
          if ("layout/main_fragment_work_gift_detail_0".equals(tag)) {
            return new MainFragmentWorkGiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_work_gift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTWORKVOTEDETAIL: {
          if ("layout/main_fragment_work_vote_detail_0".equals(tag)) {
            return new MainFragmentWorkVoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_work_vote_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROMOTIONBOUNTYMISSION: {
          if ("layout/main_promotion_bounty_mission_0".equals(tag)) {
            return new MainPromotionBountyMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_bounty_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROMOTIONITEMACCOUNT: {
          if ("layout/main_promotion_item_account_0".equals(tag)) {
            return new MainPromotionItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_item_account is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROMOTIONITEMBOUNTYMISSION: {
          if ("layout/main_promotion_item_bounty_mission_0".equals(tag)) {
            return new MainPromotionItemBountyMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_item_bounty_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROMOTIONITEMCOMPLAINTPHOTO: {
          if ("layout/main_promotion_item_complaint_photo_0".equals(tag)) {
            return new MainPromotionItemComplaintPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_item_complaint_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROMOTIONITEMMISSIONRECORD: {
          if ("layout/main_promotion_item_mission_record_0".equals(tag)) {
            return new MainPromotionItemMissionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_item_mission_record is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROMOTIONITEMNORMALMISSION: {
          if ("layout/main_promotion_item_normal_mission_0".equals(tag)) {
            return new MainPromotionItemNormalMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_item_normal_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROMOTIONITEMPOST: {
          if ("layout/main_promotion_item_post_0".equals(tag)) {
            return new MainPromotionItemPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_item_post is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROMOTIONITEMPOSTACTIVITY: {
          if ("layout/main_promotion_item_post_activity_0".equals(tag)) {
            return new MainPromotionItemPostActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_item_post_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROMOTIONITEMSELECTACCOUNT: {
          if ("layout/main_promotion_item_select_account_0".equals(tag)) {
            return new MainPromotionItemSelectAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_item_select_account is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.main_promotion_main with tag "layout/main_promotion_main_0"
        // returns a new MainPromotionMainBindingImpl. The same id with tag
        // "layout/main_promotion_item_post_0" throws IllegalArgumentException instead.
        case  LAYOUT_MAINPROMOTIONMAIN: {
          if ("layout/main_promotion_main_0".equals(tag)) {
            return new MainPromotionMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROMOTIONNORMALMISSION: {
          if ("layout/main_promotion_normal_mission_0".equals(tag)) {
            return new MainPromotionNormalMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_normal_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROMOTIONNORMALMISSIONRECORD: {
          if ("layout/main_promotion_normal_mission_record_0".equals(tag)) {
            return new MainPromotionNormalMissionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_promotion_normal_mission_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, because every local id in the table has a case that
    // either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // Looks up the full tag string. For example, "layout/main_promotion_item_post_0" gives
    // R.layout.main_promotion_item_post, and any other string gives null, which becomes 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByView.get(layoutId);
    // Only views[0]'s tag is inspected, and for a known layout a missing tag throws. No binding is
    // constructed on any path, so the method returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only id 0 yields a name ("_all") and
    // every other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Sized 1 for its single entry, which pairs with BR.all = 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key is the exact tag string a switch case
   * accepts, mapped to that layout's resource id, with 15 entries in the same order as
   * layoutIdsByView.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/main_fragment_work_flower_detail_0", tv.solrozo.modules.main.R.layout.main_fragment_work_flower_detail);
      sKeys.put("layout/main_fragment_work_gift_detail_0", tv.solrozo.modules.main.R.layout.main_fragment_work_gift_detail);
      sKeys.put("layout/main_fragment_work_vote_detail_0", tv.solrozo.modules.main.R.layout.main_fragment_work_vote_detail);
      sKeys.put("layout/main_promotion_bounty_mission_0", tv.solrozo.modules.main.R.layout.main_promotion_bounty_mission);
      sKeys.put("layout/main_promotion_item_account_0", tv.solrozo.modules.main.R.layout.main_promotion_item_account);
      sKeys.put("layout/main_promotion_item_bounty_mission_0", tv.solrozo.modules.main.R.layout.main_promotion_item_bounty_mission);
      sKeys.put("layout/main_promotion_item_complaint_photo_0", tv.solrozo.modules.main.R.layout.main_promotion_item_complaint_photo);
      sKeys.put("layout/main_promotion_item_mission_record_0", tv.solrozo.modules.main.R.layout.main_promotion_item_mission_record);
      sKeys.put("layout/main_promotion_item_normal_mission_0", tv.solrozo.modules.main.R.layout.main_promotion_item_normal_mission);
      sKeys.put("layout/main_promotion_item_post_0", tv.solrozo.modules.main.R.layout.main_promotion_item_post);
      sKeys.put("layout/main_promotion_item_post_activity_0", tv.solrozo.modules.main.R.layout.main_promotion_item_post_activity);
      sKeys.put("layout/main_promotion_item_select_account_0", tv.solrozo.modules.main.R.layout.main_promotion_item_select_account);
      sKeys.put("layout/main_promotion_main_0", tv.solrozo.modules.main.R.layout.main_promotion_main);
      sKeys.put("layout/main_promotion_normal_mission_0", tv.solrozo.modules.main.R.layout.main_promotion_normal_mission);
      sKeys.put("layout/main_promotion_normal_mission_record_0", tv.solrozo.modules.main.R.layout.main_promotion_normal_mission_record);
    }
  }
}
