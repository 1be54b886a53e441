/*
 * A top bar that inflates the header layout into itself when constructed, so its title and finish
 * views exist from then on. setActivityAndTitle must be called afterwards to show the title and to
 * make the finish view close the given activity.
 */
package com.fenvarix.bellasante.header;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.bellasante.R;

/**
 * The bar at the top of a screen: a back view and the screen's title.
 */
public class Header extends LinearLayout {
    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF880E4F);
        inflate(context, R.layout.header, this);
    }

    public void setActivityAndTitle(final Activity activity, String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
