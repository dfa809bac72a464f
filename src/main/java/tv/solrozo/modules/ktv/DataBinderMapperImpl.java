/*
 * Maps this module's two data-binding layouts to their generated binding classes for androidx data
 * binding. A static SparseIntArray turns layout resource ids into local ids 1 and 2. getDataBinder
 * looks up that id, checks the root view's tag, and then constructs the matching binding.
 * getLayoutId turns a tag string back into a resource id, and convertBrIdToString turns a binding
 * id into its name. collectDependencies lists the mappers of other modules.
 */
package tv.solrozo.modules.ktv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailRankingFragmentBindingImpl;
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailShareWorkFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as not one of these layouts.
   */
  public static final int rankingLayoutId = 1;

  public static final int shareWorkLayoutId = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.ktv_family_detail_ranking_fragment, rankingLayoutId);
    layoutIds.put(R.layout.ktv_family_detail_share_work_fragment, shareWorkLayoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.solrozo.base.DataBinderMapperImpl());
    result.add(new tv.solrozo.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, skips the tag check, and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout needs a tag: a null tag throws a RuntimeException, and a tag that doesn't
      // match throws an IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  rankingLayoutId: {
          // E.g. R.layout.ktv_family_detail_ranking_fragment maps to 1, so a root tagged
          // layout/ktv_family_detail_ranking_fragment_0 gets a ranking binding.
          if("layout/ktv_family_detail_ranking_fragment_0".equals(tag)) {
            return new KtvFamilyDetailRankingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktv_family_detail_ranking_fragment is invalid. Received: " + tag);
        }
        case  shareWorkLayoutId: {
          if("layout/ktv_family_detail_share_work_fragment_0".equals(tag)) {
            return new KtvFamilyDetailShareWorkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktv_family_detail_share_work_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists for multi-root layouts, so a known id whose first view has a tag still ends
      // at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(2);

    static {
      // These keys are the same tag strings that getDataBinder checks, so a tag maps back to the
      // layout that getDataBinder accepts it for.
      idsByName.put("layout/ktv_family_detail_ranking_fragment_0", R.layout.ktv_family_detail_ranking_fragment);
      idsByName.put("layout/ktv_family_detail_share_work_fragment_0", R.layout.ktv_family_detail_share_work_fragment);
    }
  }
}
