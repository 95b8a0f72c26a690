/*
 * Resolves data-binding classes for this module's layouts. A framework layout id is first mapped
 * through layoutIds to a local index from 1 to 13. The root view's tag, which names the resource
 * variant that was inflated, then picks the generated binding class. getLayoutId runs the reverse
 * lookup from tag to layout id, and BR ids are turned into names through a fixed table. Layouts
 * and ids not known here are left to the mapper returned by collectDependencies.
 */
package com.gallemex.barcodescannerforebay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornebex.amazonbarcodescanner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.layout.binding.ActivityMainBindingImpl;
import app.layout.binding.ActivityMainSw480dpBindingImpl;
import app.layout.binding.CollapsingImageAltBinding;
import app.layout.binding.CollapsingImageBinding;
import app.layout.binding.CollapsingImageSw480dpLandBinding;
import app.layout.binding.FragmentContainerBinding;
import app.layout.binding.ItemListItemBinding;
import app.layout.binding.ItemTabsAltBinding;
import app.layout.binding.ItemTabsBinding;
import app.layout.binding.ItemsFragBindingImpl;
import app.layout.binding.MainContentBindingImpl;
import binding.ScanFragBindingImpl;
import binding.SettingsActBinding;
import app.layout.binding.StateProgressBarBinding;
import binding.StatisticsActBinding;
import binding.StatisticsFragBinding;
import app.layout.binding.WebViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a local case index; SparseIntArray.get returns 0 for ids not put
   * here, which getDataBinder treats as a layout this module does not own.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
    layoutIds.put(R.layout.additem_act, 1);
    layoutIds.put(R.layout.additem_frag, 2);
    layoutIds.put(R.layout.api_frag, 3);
    layoutIds.put(R.layout.item, 4);
    layoutIds.put(R.layout.items_act, 5);
    layoutIds.put(R.layout.items_frag, 6);
    layoutIds.put(R.layout.scan_act, 7);
    layoutIds.put(R.layout.scan_frag, 8);
    layoutIds.put(R.layout.settings_act, 9);
    layoutIds.put(R.layout.statistics_act, 10);
    layoutIds.put(R.layout.statistics_frag, 11);
    layoutIds.put(R.layout.viewpager_frag, 12);
    layoutIds.put(R.layout.viewpager_item, 13);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listed as a dependency so data binding also consults the base adapters mapper for layouts
    // and ids this mapper does not resolve.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry in BrIdNames.
    return BrIdNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is unknown here, so the method skips the switch and returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated layout puts a tag of the form "layout[-qualifiers]/name_0" on its root view,
      // and that tag is the only way to tell which configuration variant was inflated.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // additem_act has three variants. For example, a view inflated from the landscape one
        // carries "layout-land/additem_act_0" and gets a CollapsingImageAltBinding, while any
        // other tag falls through to the IllegalArgumentException.
        case  1: {
          if ("layout/additem_act_0".equals(tag)) {
            return new CollapsingImageBinding(component, view);
          }
          if ("layout-land/additem_act_0".equals(tag)) {
            return new CollapsingImageAltBinding(component, view);
          }
          if ("layout-sw480dp-land/additem_act_0".equals(tag)) {
            return new CollapsingImageSw480dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for additem_act is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/additem_frag_0".equals(tag)) {
            return new FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for additem_frag is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/api_frag_0".equals(tag)) {
            return new StateProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for api_frag is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_0".equals(tag)) {
            return new ItemListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
        }
        // items_act has a default and a sw480dp variant, each with its own binding class.
        case  5: {
          if ("layout/items_act_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          if ("layout-sw480dp/items_act_0".equals(tag)) {
            return new ActivityMainSw480dpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_act is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/items_frag_0".equals(tag)) {
            return new ItemsFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_frag is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/scan_act_0".equals(tag)) {
            return new MainContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_act is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/scan_frag_0".equals(tag)) {
            return new ScanFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_frag is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/settings_act_0".equals(tag)) {
            return new SettingsActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_act is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/statistics_act_0".equals(tag)) {
            return new StatisticsActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statistics_act is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/statistics_frag_0".equals(tag)) {
            return new StatisticsFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statistics_frag is invalid. Received: " + tag);
        }
        // The landscape tag is tested first here; because the two tags differ, the order does not
        // change the result.
        case  12: {
          if ("layout-land/viewpager_frag_0".equals(tag)) {
            return new ItemTabsAltBinding(component, view);
          }
          if ("layout/viewpager_frag_0".equals(tag)) {
            return new ItemTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewpager_frag is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/viewpager_item_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewpager_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Several tags map to one layout, so all three additem_act tags give R.layout.additem_act; an
    // unknown tag gives 0, the same as a null one.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays yield null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the presence of a tag on the first view is checked, and every path of this overload
    // that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Kept in a nested class so the 17-entry map is built on the first getLayoutId call, not when
   * the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/additem_act_0", R.layout.additem_act);
      sKeys.put("layout-land/additem_act_0", R.layout.additem_act);
      sKeys.put("layout-sw480dp-land/additem_act_0", R.layout.additem_act);
      sKeys.put("layout/additem_frag_0", R.layout.additem_frag);
      sKeys.put("layout/api_frag_0", R.layout.api_frag);
      sKeys.put("layout/item_0", R.layout.item);
      sKeys.put("layout/items_act_0", R.layout.items_act);
      sKeys.put("layout-sw480dp/items_act_0", R.layout.items_act);
      sKeys.put("layout/items_frag_0", R.layout.items_frag);
      sKeys.put("layout/scan_act_0", R.layout.scan_act);
      sKeys.put("layout/scan_frag_0", R.layout.scan_frag);
      sKeys.put("layout/settings_act_0", R.layout.settings_act);
      sKeys.put("layout/statistics_act_0", R.layout.statistics_act);
      sKeys.put("layout/statistics_frag_0", R.layout.statistics_frag);
      sKeys.put("layout-land/viewpager_frag_0", R.layout.viewpager_frag);
      sKeys.put("layout/viewpager_frag_0", R.layout.viewpager_frag);
      sKeys.put("layout/viewpager_item_0", R.layout.viewpager_item);
    }
  }

  private static class BrIdNames {
    /**
     * Index 0 is the data binding "_all" id, which stands for every property; the other entries
     * name the binding variables by their numeric BR ids.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "item");
      brIdNames.put(2, "listener");
      brIdNames.put(3, "stats");
      brIdNames.put(4, "viewmodel");
      brIdNames.put(5, "webViewClient");
    }
  }
}
