package com.taltevel.helper.utils;

import android.content.Context;
import android.view.View;

/**
 * Full-screen view that the launcher shows the splash image on, as its background.
 */
public class SplashView extends View {

    public SplashView(Context context) {
        super(context);
    }
}
