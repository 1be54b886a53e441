package com.fenvarix.wacclientlib.pojos;

/**
 * A reply of the form {"status": true|false, "message": "..."}.
 */
public class NormalResponseVo {
    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
