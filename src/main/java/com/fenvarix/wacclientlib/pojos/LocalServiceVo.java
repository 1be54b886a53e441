package com.fenvarix.wacclientlib.pojos;

/**
 * A service of the booking lists, bound to the service rows.
 */
public class LocalServiceVo {
}
