package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.fenvarix.wacclientlib.R;

/**
 * The categories_rv_item binding: its views are looked up once in the inflated row.
 */
public class CategoriesRvItemBindingImpl extends CategoriesRvItemBinding {

    public CategoriesRvItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) root.findViewById(R.id.tv_category_name));
    }
}
