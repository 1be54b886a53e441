package com.fenvarix.bellasante.integration;

/**
 * The login screen for the other Globals.LOGIN_SCREEN_TYPE; it logs in as BookLogin does.
 */
public class CustomLogin extends BookLogin {
}
