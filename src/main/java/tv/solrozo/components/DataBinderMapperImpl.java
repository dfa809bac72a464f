/*
 * Maps this module's data-binding layout to its generated binding classes. A layout resource id is
 * first turned into a small local index. The view's tag, which comes from the layout folder and
 * file name, then picks between the default binding class and the sw600dp one. Reverse lookups
 * turn a tag back into its resource id and a BR id into its name, and collectDependencies returns
 * the mappers of the libraries this module binds against.
 */
package tv.solrozo.components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.solrozo.components.databinding.ComponentsSingleVideoPlayerFragmentBindingImpl;
import tv.solrozo.components.databinding.ComponentsSingleVideoPlayerFragmentBindingSw600dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_SINGLEVIDEOPLAYERFRAGMENT = 1;

  /**
   * Maps resource id to local index. SparseIntArray.get returns 0 for a missing key, so 0 is never
   * used as an index and a result of 0 means the layout is not this module's.
   */
  public static final SparseIntArray LAYOUT_INDEX_BY_ID = new SparseIntArray(1);

  static {
    LAYOUT_INDEX_BY_ID.put(R.layout.components_single_video_player_fragment, LAYOUT_SINGLEVIDEOPLAYERFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; the data binding framework consults these mappers
    // for layouts this one does not own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.solrozo.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_INDEX_BY_ID.get(layoutId);
    // Example: any layout id other than components_single_video_player_fragment yields 0 here and
    // goes straight to return null, leaving the layout to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SINGLEVIDEOPLAYERFRAGMENT: {
          // The tag shows which layout variant was inflated: the plain layout folder gives the
          // default binding and layout-sw600dp gives the sw600dp one; any other tag on this layout
          // is rejected with the exception below.
          if ("layout/components_single_video_player_fragment_0".equals(tag)) {
            return new ComponentsSingleVideoPlayerFragmentBindingImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/components_single_video_player_fragment_0".equals(tag)) {
            return new ComponentsSingleVideoPlayerFragmentBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for components_single_video_player_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag. Both variant tags map to the same resource id, so the
    // variant cannot be recovered from the result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from InnerBrLookup, so only id 0 yields a
    // name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Never returns a binding: null or empty input gives null at once, and for this module's
    // layout the tag check can only throw when the first view has no tag, otherwise falling
    // through to null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_INDEX_BY_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/components_single_video_player_fragment_0", R.layout.components_single_video_player_fragment);
      sKeys.put("layout-sw600dp/components_single_video_player_fragment_0", R.layout.components_single_video_player_fragment);
    }
  }
}
