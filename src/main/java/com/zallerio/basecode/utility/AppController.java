package com.zallerio.basecode.utility;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application.
 */
public class AppController extends Application {

    /**
     * A tablet is a screen whose smallest width is at least 600dp.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
