package com.fenvarix.wacclientlib.interfaces;

/**
 * The library's name for the dialog button callbacks of utilslib.
 */
public interface CustomDialogButtonClicksListener extends com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener {
}
