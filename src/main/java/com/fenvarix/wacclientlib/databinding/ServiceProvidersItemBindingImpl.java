package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;
import com.fenvarix.wacclientlib.adapters.ServiceProvidersRvAdapter;
import com.fenvarix.wacclientlib.customviews.CircleImageView;
import com.fenvarix.wacclientlib.pojos.Employee;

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
    }

    @Override
    public void setItemClickListener(ServiceProvidersRvAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
