package com.fenvarix.wacclientlib.adapters;

/**
 * Holds the click callback that the service provider rows are bound to.
 */
public class ServiceProvidersRvAdapter {
    public interface OnItemClickListener {
    }
}
