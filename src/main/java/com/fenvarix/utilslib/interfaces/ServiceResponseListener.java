package com.fenvarix.utilslib.interfaces;

/**
 * Receives the reply body of a request made by Utils.makeServiceCall, on the main thread.
 */
public interface ServiceResponseListener {
    void onServiceResponse(String response);
}
