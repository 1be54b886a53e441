/*
 * Binds the services_list_rv_item layout to a LocalServiceVo and exposes its views: two
 * LinearLayouts, three TextViews and a nested RecyclerView named rvStylists. Instances come from
 * an inflate overload that ends in DataBindingUtil.inflate with R.layout.services_list_rv_item, or
 * from bind on a view already inflated. The data then arrives through setLocalServiceVo. The view
 * fields are final and set once in the constructor, so mLocalServiceVo is the only field here that
 * changes after creation.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;
import com.fenvarix.wacclientlib.pojos.LocalServiceVo;

public abstract class ServicesListRvItemBinding extends ViewDataBinding {
    @Bindable
    protected LocalServiceVo mLocalServiceVo;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llSubData;
    /**
     * The nested list is only exposed here. This class sets no adapter or layout manager on it, so
     * whoever holds the binding must do that before the list can show any items.
     */
    @NonNull
    public final RecyclerView rvStylists;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAmountSuffix;
    @NonNull
    public final TextView tvServiceName;

    /**
     * The view parameters arrive in the order the fields are declared, and each is assigned
     * exactly once; localFieldCount passes straight to ViewDataBinding.
     */
    protected ServicesListRvItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
                                        LinearLayout llHeader, LinearLayout llSubData, RecyclerView rvStylists, TextView tvAmount, TextView tvAmountSuffix, TextView tvServiceName) {
        super(bindingComponent, root_, localFieldCount);
        this.llHeader = llHeader;
        this.llSubData = llSubData;
        this.rvStylists = rvStylists;
        this.tvAmount = tvAmount;
        this.tvAmountSuffix = tvAmountSuffix;
        this.tvServiceName = tvServiceName;
    }
    /**
     * Abstract and nullable; the concrete subclass decides how the value reaches mLocalServiceVo
     * and the views. getLocalServiceVo just returns the field, which is null until it is assigned.
     */
    public abstract void setLocalServiceVo(@Nullable LocalServiceVo localServiceVo);
    @Nullable
    public LocalServiceVo getLocalServiceVo() {
        return mLocalServiceVo;
    }
    @NonNull
    public static ServicesListRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServicesListRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ServicesListRvItemBinding>inflate(inflater, R.layout.services_list_rv_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ServicesListRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServicesListRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ServicesListRvItemBinding>inflate(inflater, R.layout.services_list_rv_item, null, false, bindingComponent);
    }
    public static ServicesListRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ServicesListRvItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ServicesListRvItemBinding)bind(bindingComponent, view, R.layout.services_list_rv_item);
    }
}
