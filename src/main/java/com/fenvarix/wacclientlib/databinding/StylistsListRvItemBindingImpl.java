/*
 * Binds one stylist tile: a square image background, a circular photo, the first name and a
 * separate square "any" area. setEmployee records the employee but fills in only the name and the
 * photo.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;
import com.fenvarix.wacclientlib.customviews.CircleImageView;
import com.fenvarix.wacclientlib.customviews.SquareLinearLayout;
import com.fenvarix.wacclientlib.pojos.Employee;
import com.squareup.picasso.Picasso;

/**
 * The stylists_list_rv_item binding: its views are looked up once in the inflated row.
 */
public class StylistsListRvItemBindingImpl extends StylistsListRvItemBinding {

    public StylistsListRvItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Both SquareLinearLayout views keep their height equal to their width.
        super(bindingComponent, root, 0,
                (SquareLinearLayout) root.findViewById(R.id.fl_stylist_img_bg),
                (CircleImageView) root.findViewById(R.id.iv_stylist_image),
                (SquareLinearLayout) root.findViewById(R.id.ll_any),
                (TextView) root.findViewById(R.id.tv_any),
                (AppCompatTextView) root.findViewById(R.id.tv_stylist_name));
    }

    @Override
    public void setEmployee(Employee employee) {
        mEmployee = employee;
        // Only the first name is shown, and a null employee blanks it.
        tvStylistName.setText(employee == null ? "" : employee.getFirstname());
        // A blank or missing URL leaves the current picture in place. ll_any and tv_any are never
        // changed here.
        if (employee != null && employee.getImage() != null && employee.getImage().trim().length() > 0) {
            Picasso.get().load(employee.getImage()).into(ivStylistImage);
        }
    }
}
