package com.fenvarix.bellasante.cache;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the library's round ImageView.
 */
public class CircleImageView extends com.fenvarix.wacclientlib.customviews.CircleImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
