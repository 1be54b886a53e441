package com.fenvarix.bellasante.constants;

/**
 * The booking types that Globals.getBookingTypes can hold.
 */
public class Keys {
    public static final String BOOK_ONLINE = "book_online";
    public static final String REQUEST_A_NEW_APPT = "request_a_new_appt";
}
