package com.fenvarix.bellasante.footer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvarix.bellasante.R;

/**
 * The home screen's bar, holding its Messages, My Account and Specials buttons.
 */
public class HomeFooter extends Footer {
    public HomeFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An activity that listens for clicks gets the clicks of the three buttons.
     */
    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (activity instanceof View.OnClickListener) {
            for (int id : new int[]{R.id.messages, R.id.myaccount, R.id.specials}) {
                findViewById(id).setOnClickListener((View.OnClickListener) activity);
            }
        }
    }
}
