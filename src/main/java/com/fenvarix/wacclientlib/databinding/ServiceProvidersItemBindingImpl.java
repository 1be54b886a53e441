/*
 * Binds a service-provider row: the name text, the circular photo and a handler for taps on the
 * whole row. setEmployee shows the employee and records it. setItemClickListener reads that
 * recorded employee at tap time, so the two can be called in either order.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;
import com.fenvarix.wacclientlib.adapters.ServiceProvidersRvAdapter;
import com.fenvarix.wacclientlib.customviews.CircleImageView;
import com.fenvarix.wacclientlib.pojos.Employee;
import com.squareup.picasso.Picasso;

/**
 * The service_providers_item binding: its views are looked up once in the inflated row.
 */
public class ServiceProvidersItemBindingImpl extends ServiceProvidersItemBinding {

    public ServiceProvidersItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (CircleImageView) root.findViewById(R.id.iv_profile_pic),
                (TextView) root.findViewById(R.id.tv_provider_name));
    }

    @Override
    public void setEmployee(Employee employee) {
        mEmployee = employee;
        // Shows "first last". A null part becomes the text "null" through string concatenation.
        tvProviderName.setText(employee == null ? "" : employee.getFirstname() + " " + employee.getLastname());
        // Only a non-blank URL is loaded with Picasso; otherwise the image view keeps the picture
        // it already has.
        if (employee != null && employee.getImage() != null && employee.getImage().trim().length() > 0) {
            Picasso.get().load(employee.getImage()).into(ivProfilePic);
        }
    }

    @Override
    public void setItemClickListener(final ServiceProvidersRvAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
        // The row is tapped as a whole; the listener gets the employee bound at the time of the tap.
        getRoot().setOnClickListener(itemClickListener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is null if no employee has been set, or if it was set to null.
                itemClickListener.onItemClick(mEmployee);
            }
        });
    }
}
