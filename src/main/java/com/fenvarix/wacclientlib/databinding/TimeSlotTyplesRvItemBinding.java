/*
 * Gives typed access to the single TextView, tvSlotType, of the time_slot_typles_rv_item layout
 * and creates or wraps that layout through the Android data binding library. The inflate overloads
 * hand R.layout.time_slot_typles_rv_item to DataBindingUtil.inflate, and the shorter ones fill in
 * the default DataBindingComponent. When no parent is given, they pass a null parent and
 * attachToRoot false. The bind overloads wrap a view that is already inflated.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;

public abstract class TimeSlotTyplesRvItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSlotType;

    /**
     * Protected, so instances come from inflate or bind. The text view is final and fixed here,
     * and localFieldCount passes straight to ViewDataBinding.
     */
    protected TimeSlotTyplesRvItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
                                          TextView tvSlotType) {
        super(bindingComponent, root_, localFieldCount);
        this.tvSlotType = tvSlotType;
    }
    @NonNull
    public static TimeSlotTyplesRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimeSlotTyplesRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TimeSlotTyplesRvItemBinding>inflate(inflater, R.layout.time_slot_typles_rv_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TimeSlotTyplesRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimeSlotTyplesRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TimeSlotTyplesRvItemBinding>inflate(inflater, R.layout.time_slot_typles_rv_item, null, false, bindingComponent);
    }
    public static TimeSlotTyplesRvItemBinding bind(@NonNull View view) {
        // Uses whatever default component DataBindingUtil currently holds, which is null if none
        // was ever set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TimeSlotTyplesRvItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TimeSlotTyplesRvItemBinding)bind(bindingComponent, view, R.layout.time_slot_typles_rv_item);
    }
}
