package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;

/**
 * The time_slot_typles_rv_item binding: its views are looked up once in the inflated row.
 */
public class TimeSlotTyplesRvItemBindingImpl extends TimeSlotTyplesRvItemBinding {

    public TimeSlotTyplesRvItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.tv_slot_type));
    }
}
