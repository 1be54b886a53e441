package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;

/**
 * The book_online_next_button binding: its views are looked up once in the inflated row.
 */
public class BookOnlineNextButtonBindingImpl extends BookOnlineNextButtonBinding {

    public BookOnlineNextButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (LinearLayout) root.findViewById(R.id.ll_next),
                (TextView) root.findViewById(R.id.tv_next_button));
    }
}
