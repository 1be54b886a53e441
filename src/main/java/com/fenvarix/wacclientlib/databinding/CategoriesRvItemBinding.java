/*
 * Gives typed access to the single AppCompatTextView of the categories_rv_item layout and creates
 * or wraps that layout through the Android data binding library. The inflate overloads pass
 * R.layout.categories_rv_item to DataBindingUtil.inflate, and the shorter forms supply the default
 * DataBindingComponent. When no parent is given, they pass a null parent with attachToRoot false.
 * The bind overloads wrap a view that was inflated elsewhere.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvarix.wacclientlib.R;

public abstract class CategoriesRvItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvCategoryName;

    protected CategoriesRvItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
                                      AppCompatTextView tvCategoryName) {
        super(bindingComponent, root_, localFieldCount);
        this.tvCategoryName = tvCategoryName;
    }
    /**
     * Passing the target parent with attachToRoot false resolves the root's layout_ attributes
     * against that parent, but leaves adding the view to the caller.
     */
    @NonNull
    public static CategoriesRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategoriesRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CategoriesRvItemBinding>inflate(inflater, R.layout.categories_rv_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CategoriesRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategoriesRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CategoriesRvItemBinding>inflate(inflater, R.layout.categories_rv_item, null, false, bindingComponent);
    }
    public static CategoriesRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast to this type, which matches the categories_rv_item layout id passed with
     * the view.
     */
    public static CategoriesRvItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CategoriesRvItemBinding)bind(bindingComponent, view, R.layout.categories_rv_item);
    }
}
