package com.fenvarix.wacclientlib.pojos;

/**
 * A service of the booking lists, bound to the service rows.
 */
public class LocalServiceVo {
    private String serviceName, amount;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
