package com.fenvarix.bellasante.footer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The plain bar at the bottom of the inner screens.
 */
public class Footer extends LinearLayout {
    Activity activity;

    public Footer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF880E4F);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
