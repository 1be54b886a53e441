/*
 * Binds the stylists_list_rv_item layout to an Employee and exposes five views: two
 * SquareLinearLayouts, a CircleImageView, a TextView and an AppCompatTextView. An inflate overload
 * turns R.layout.stylists_list_rv_item into a binding through DataBindingUtil.inflate, adding the
 * default DataBindingComponent when none is passed. The bind overloads wrap a view that is already
 * inflated. The caller then supplies the employee through setEmployee; the view fields are final
 * and fixed in the constructor.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;
import com.fenvarix.wacclientlib.customviews.CircleImageView;
import com.fenvarix.wacclientlib.customviews.SquareLinearLayout;
import com.fenvarix.wacclientlib.pojos.Employee;

public abstract class StylistsListRvItemBinding extends ViewDataBinding {
    @NonNull
    public final SquareLinearLayout flStylistImgBg;
    @NonNull
    public final CircleImageView ivStylistImage;
    /**
     * This class never changes the visibility or content of llAny, tvAny or any other view; such
     * changes happen in the caller or the subclass.
     */
    @NonNull
    public final SquareLinearLayout llAny;
    @NonNull
    public final TextView tvAny;
    @NonNull
    public final AppCompatTextView tvStylistName;
    @Bindable
    protected Employee mEmployee;

    protected StylistsListRvItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
                                        SquareLinearLayout flStylistImgBg, CircleImageView ivStylistImage, SquareLinearLayout llAny, TextView tvAny, AppCompatTextView tvStylistName) {
        super(bindingComponent, root_, localFieldCount);
        this.flStylistImgBg = flStylistImgBg;
        this.ivStylistImage = ivStylistImage;
        this.llAny = llAny;
        this.tvAny = tvAny;
        this.tvStylistName = tvStylistName;
    }

    /**
     * Abstract; the concrete subclass stores the employee and refreshes the bound views, and must
     * handle null because the parameter allows it.
     */
    public abstract void setEmployee(@Nullable Employee employee);

    @Nullable
    public Employee getEmployee() {
        return mEmployee;
    }

    @NonNull
    public static StylistsListRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StylistsListRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StylistsListRvItemBinding>inflate(inflater, R.layout.stylists_list_rv_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StylistsListRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StylistsListRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the root comes back detached, and its layout_
        // attributes are not applied until it is added to a container.
        return DataBindingUtil.<StylistsListRvItemBinding>inflate(inflater, R.layout.stylists_list_rv_item, null, false, bindingComponent);
    }

    public static StylistsListRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StylistsListRvItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (StylistsListRvItemBinding)bind(bindingComponent, view, R.layout.stylists_list_rv_item);
    }
}
