/*
 * Binds the selected_services_rv_item layout to a LocalServiceVo and exposes its six views:
 * ivDeleteService inside llDeleteService, llHeader, and three TextViews. Callers get an instance
 * from an inflate overload, which ends in DataBindingUtil.inflate with that layout id, or from
 * bind on a view already inflated. They then hand the row its data through setLocalServiceVo. The
 * view fields are final and set once in the constructor, so mLocalServiceVo is the only non-final
 * field here.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;
import com.fenvarix.wacclientlib.pojos.LocalServiceVo;

public abstract class SelectedServicesRvItemBinding extends ViewDataBinding {
    @Bindable
    protected LocalServiceVo mLocalServiceVo;
    @NonNull
    public final ImageView ivDeleteService;
    @NonNull
    public final LinearLayout llDeleteService;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAmountSuffix;
    @NonNull
    public final TextView tvServiceName;

    protected SelectedServicesRvItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
                                            ImageView ivDeleteService, LinearLayout llDeleteService, LinearLayout llHeader, TextView tvAmount, TextView tvAmountSuffix, TextView tvServiceName) {
        super(bindingComponent, root_, localFieldCount);
        this.ivDeleteService = ivDeleteService;
        this.llDeleteService = llDeleteService;
        this.llHeader = llHeader;
        this.tvAmount = tvAmount;
        this.tvAmountSuffix = tvAmountSuffix;
        this.tvServiceName = tvServiceName;
    }
    /**
     * Abstract, so the concrete subclass decides how the new value is stored and when the row's
     * views refresh. Null is accepted.
     */
    public abstract void setLocalServiceVo(@Nullable LocalServiceVo localServiceVo);
    @Nullable
    public LocalServiceVo getLocalServiceVo() {
        return mLocalServiceVo;
    }
    @NonNull
    public static SelectedServicesRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectedServicesRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SelectedServicesRvItemBinding>inflate(inflater, R.layout.selected_services_rv_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SelectedServicesRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectedServicesRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses the same layout and component handling as the four-argument form, but with no
        // parent, so the root comes back detached and unattached to any container.
        return DataBindingUtil.<SelectedServicesRvItemBinding>inflate(inflater, R.layout.selected_services_rv_item, null, false, bindingComponent);
    }
    public static SelectedServicesRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SelectedServicesRvItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SelectedServicesRvItemBinding)bind(bindingComponent, view, R.layout.selected_services_rv_item);
    }
}
