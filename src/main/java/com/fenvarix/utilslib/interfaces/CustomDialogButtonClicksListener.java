package com.fenvarix.utilslib.interfaces;

/**
 * Button callbacks of a two-button dialog made by Utils.generateIosDialog.
 */
public interface CustomDialogButtonClicksListener {
    void positiveButtonClick();

    void negativeButtonClick();
}
