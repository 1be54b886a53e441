/*
 * Holds typed references to the two views of the book_online_next_button layout, a LinearLayout
 * and a TextView, and creates or attaches that layout through the Android data binding library.
 * Every inflate overload ends in DataBindingUtil.inflate with R.layout.book_online_next_button,
 * and the shorter ones fill in the default DataBindingComponent. The bind overloads instead wrap a
 * view that is already inflated. Both view fields are final and set once in the constructor, so
 * callers read them directly without any lookups.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;

public abstract class BookOnlineNextButtonBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNext;
    @NonNull
    public final TextView tvNextButton;

    /**
     * Protected, so callers get an instance through inflate or bind; localFieldCount is passed
     * unchanged to ViewDataBinding.
     */
    protected BookOnlineNextButtonBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
                                          LinearLayout llNext, TextView tvNextButton) {
        super(bindingComponent, root_, localFieldCount);
        this.llNext = llNext;
        this.tvNextButton = tvNextButton;
    }
    @NonNull
    public static BookOnlineNextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookOnlineNextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BookOnlineNextButtonBinding>inflate(inflater, R.layout.book_online_next_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BookOnlineNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookOnlineNextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached and its layout_
        // attributes from the XML are not turned into layout params, so the caller must add it to
        // a container itself.
        return DataBindingUtil.<BookOnlineNextButtonBinding>inflate(inflater, R.layout.book_online_next_button, null, false, bindingComponent);
    }
    public static BookOnlineNextButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BookOnlineNextButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BookOnlineNextButtonBinding)bind(bindingComponent, view, R.layout.book_online_next_button);
    }
}
