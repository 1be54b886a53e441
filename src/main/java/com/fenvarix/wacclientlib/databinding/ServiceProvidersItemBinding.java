/*
 * Binds the service_providers_item layout, a CircleImageView and a TextView, to an Employee and a
 * ServiceProvidersRvAdapter.OnItemClickListener. An instance comes from an inflate overload, which
 * ends in DataBindingUtil.inflate with R.layout.service_providers_item and uses the default
 * DataBindingComponent when none is passed. It can also come from bind on an already inflated
 * view. After that, the caller supplies the two bindable values through their setters. The view
 * fields are final and fixed in the constructor, so only mEmployee and mItemClickListener can
 * change over the binding's life.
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
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;
import com.fenvarix.wacclientlib.adapters.ServiceProvidersRvAdapter;
import com.fenvarix.wacclientlib.customviews.CircleImageView;
import com.fenvarix.wacclientlib.pojos.Employee;

public abstract class ServiceProvidersItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivProfilePic;
    @NonNull
    public final TextView tvProviderName;
    @Bindable
    protected Employee mEmployee;
    @Bindable
    protected ServiceProvidersRvAdapter.OnItemClickListener mItemClickListener;

    protected ServiceProvidersItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
                                          CircleImageView ivProfilePic, TextView tvProviderName) {
        super(bindingComponent, root_, localFieldCount);
        this.ivProfilePic = ivProfilePic;
        this.tvProviderName = tvProviderName;
    }

    /**
     * Abstract; a concrete subclass stores the employee and updates the views, and must accept
     * null as the annotation allows.
     */
    public abstract void setEmployee(@Nullable Employee employee);

    @Nullable
    public Employee getEmployee() {
        return mEmployee;
    }

    /**
     * Also abstract and nullable. The listener is held apart from the employee, so either one can
     * be replaced without touching the other.
     */
    public abstract void setItemClickListener(@Nullable ServiceProvidersRvAdapter.OnItemClickListener itemClickListener);

    @Nullable
    public ServiceProvidersRvAdapter.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @NonNull
    public static ServiceProvidersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ServiceProvidersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ServiceProvidersItemBinding>inflate(inflater, R.layout.service_providers_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ServiceProvidersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ServiceProvidersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ServiceProvidersItemBinding>inflate(inflater, R.layout.service_providers_item, null, false, bindingComponent);
    }

    public static ServiceProvidersItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ServiceProvidersItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view being the root of a service_providers_item layout, since that
        // layout id is what the lookup is made with.
        return (ServiceProvidersItemBinding)bind(bindingComponent, view, R.layout.service_providers_item);
    }
}
