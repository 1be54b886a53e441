package com.fenvarix.bellasante.imagegallery;

import android.content.Context;

/**
 * Loads images for a screen; made with the screen's context.
 */
public class ImageLoader {
    final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }
}
