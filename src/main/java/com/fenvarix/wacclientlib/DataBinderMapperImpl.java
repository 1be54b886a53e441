/*
 * Tells Android data binding which binding class to build for an inflated view. getDataBinder must
 * match the layout id and the root's tag together, and then constructs the matching binding on
 * that root. collectDependencies adds the data binding library's own mapper so that its bindings
 * can be resolved too.
 */
package com.fenvarix.wacclientlib;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.fenvarix.wacclientlib.databinding.BookOnlineNextButtonBindingImpl;
import com.fenvarix.wacclientlib.databinding.CategoriesRvItemBindingImpl;
import com.fenvarix.wacclientlib.databinding.SelectedServicesRvItemBindingImpl;
import com.fenvarix.wacclientlib.databinding.ServiceProvidersItemBindingImpl;
import com.fenvarix.wacclientlib.databinding.ServicesListRvItemBindingImpl;
import com.fenvarix.wacclientlib.databinding.StylistsListRvItemBindingImpl;
import com.fenvarix.wacclientlib.databinding.TimeSlotTyplesRvItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the library's seven data-bound row layouts to their bindings; each root carries the tag
 * "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is read once. A view from a different layout, or whose root has no such tag, fails
    // every check.
    final Object tag = view.getTag();
    // Both conditions must hold. For example, layout categories_rv_item with root tag
    // "layout/categories_rv_item_0" yields a CategoriesRvItemBindingImpl.
    if (layoutId == R.layout.book_online_next_button && "layout/book_online_next_button_0".equals(tag)) {
      return new BookOnlineNextButtonBindingImpl(component, view);
    } else if (layoutId == R.layout.categories_rv_item && "layout/categories_rv_item_0".equals(tag)) {
      return new CategoriesRvItemBindingImpl(component, view);
    } else if (layoutId == R.layout.selected_services_rv_item && "layout/selected_services_rv_item_0".equals(tag)) {
      return new SelectedServicesRvItemBindingImpl(component, view);
    } else if (layoutId == R.layout.service_providers_item && "layout/service_providers_item_0".equals(tag)) {
      return new ServiceProvidersItemBindingImpl(component, view);
    } else if (layoutId == R.layout.services_list_rv_item && "layout/services_list_rv_item_0".equals(tag)) {
      return new ServicesListRvItemBindingImpl(component, view);
    } else if (layoutId == R.layout.stylists_list_rv_item && "layout/stylists_list_rv_item_0".equals(tag)) {
      return new StylistsListRvItemBindingImpl(component, view);
    } else if (layoutId == R.layout.time_slot_typles_rv_item && "layout/time_slot_typles_rv_item_0".equals(tag)) {
      return new TimeSlotTyplesRvItemBindingImpl(component, view);
    }
    // Unknown layout ids and mismatched tags both end here, returning null rather than throwing.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
