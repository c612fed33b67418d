/*
 * Picks the data-binding class for two layouts, using the layout resource id and the tag on the
 * layout's root view. A static lookup turns each layout id into a small internal code.
 * getDataBinder switches on that code, checks the root view's tag and builds the matching binding.
 * getLayoutId does the reverse, from a tag to a layout id. convertBrIdToString reads variable
 * names from BR_NAMES, and collectDependencies returns one extra mapper from the baseAdapters
 * package.
 */
package cn.ralnofen.omsandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralnofen.omsandroid.databinding.FragmentMonitorDetailBindingImpl;
import cn.ralnofen.omsandroid.databinding.ItemRecordDetailBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because the lookup returns 0 for a layout id it does not hold, and
   * getDataBinder reads 0 as no match.
   */
  private static final int LAYOUT_FRAGMENTMONITORDETAIL = 1;

  private static final int LAYOUT_ITEMRECORDDETAIL = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor_detail, LAYOUT_FRAGMENTMONITORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_detail, LAYOUT_ITEMRECORDDETAIL);
  }

  /** The names of the binding variable ids that the binding classes use, 0 being all of them. */
  private static final SparseArray<String> BR_NAMES = new SparseArray<String>(5);

  static {
    BR_NAMES.put(0, "_all");
    BR_NAMES.put(1, "record");
    BR_NAMES.put(2, "time");
    BR_NAMES.put(3, "title");
    BR_NAMES.put(4, "content");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_record_detail gives 2, while a layout id not put in the static block
    // gives 0 and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMONITORDETAIL: {
          // The tag must be exactly this string; a known layout whose root has any other tag
          // throws instead of returning null.
          if("layout/fragment_monitor_detail_0".equals(tag)) {
            return new FragmentMonitorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monitor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDDETAIL: {
          if("layout/item_record_detail_0".equals(tag)) {
            return new ItemRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // This and convertBrIdToString are abstract in the runtime's mapper.
  public int getLayoutId(String tag) {
    // The root tags accepted by getDataBinder; any other tag has no layout here.
    if("layout/fragment_monitor_detail_0".equals(tag)) {
      return R.layout.fragment_monitor_detail;
    }
    if("layout/item_record_detail_0".equals(tag)) {
      return R.layout.item_record_detail;
    }
    // 0 means the tag matches neither layout.
    return 0;
  }

  public String convertBrIdToString(int localId) {
    // An id with no entry, meaning anything outside 0 to 4, returns null from the SparseArray.
    return BR_NAMES.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
