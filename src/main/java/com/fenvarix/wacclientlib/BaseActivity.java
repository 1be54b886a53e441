package com.fenvarix.wacclientlib;

import android.app.Activity;

/**
 * Base of the library's screens.
 */
public class BaseActivity extends Activity {
}
