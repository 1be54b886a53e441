package com.fenvarix.wacclientlib.adapters;

import com.fenvarix.wacclientlib.pojos.Employee;

/**
 * Holds the click callback that the service provider rows are bound to.
 */
public class ServiceProvidersRvAdapter {
    public interface OnItemClickListener {
        void onItemClick(Employee employee);
    }
}
