/*
 * Maps layout resource ids and binding tags to generated binding classes for the data-binding
 * library. Only the changepwd layout is known here. getDataBinder turns its resource id into the
 * local constant 1 and builds a ChangepwdBindingImpl when the root view's tag is
 * "layout/changepwd_0". getLayoutId and convertBrIdToString do the reverse lookups from tag and
 * from BR id. collectDependencies adds the mappers of the base adapters and the wacclientlib
 * module so their layouts are covered too.
 */
package com.fenvarix.bellasante;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvarix.bellasante.databinding.ChangepwdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout this mapper does not own.
   */
  private static final int LAYOUT_CHANGEPWD = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvarix.bellasante.R.layout.changepwd, LAYOUT_CHANGEPWD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.changepwd maps to 1. Any other layout id maps to 0, skips the block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag throws here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHANGEPWD: {
          // Only this exact tag is accepted. Any other tag on the changepwd layout reaches the
          // throw below.
          if ("layout/changepwd_0".equals(tag)) {
            return new ChangepwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for changepwd is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant returns null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes every call returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/changepwd_0" returns R.layout.changepwd. Any other tag returns 0, and so
    // does a null tag, through the check above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 14 give the names below. Any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvarix.wacclientlib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "loginEmail");
      sKeys.put(2, "image");
      sKeys.put(3, "firstname");
      sKeys.put(4, "localServiceVo");
      sKeys.put(5, "phone");
      sKeys.put(6, "oldPassword");
      sKeys.put(7, "newPassword");
      sKeys.put(8, "confirmPassword");
      sKeys.put(9, "employee");
      sKeys.put(10, "email");
      sKeys.put(11, "lastname");
      sKeys.put(12, "itemClickListener");
      sKeys.put(13, "changePasswordVo");
      sKeys.put(14, "changePasswordHandler");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/changepwd_0", com.fenvarix.bellasante.R.layout.changepwd);
    }
  }
}
