/*
 * Wraps one Analytics tracker, built from the ga_tracking_id string resource. Each call to
 * googleAnalyticsEvents sends one event hit carrying the given category, action and label.
 */
package com.zallerio.basecode.utility;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zallerio.basecode.R;

/**
 * Sends the app's events to Google Analytics.
 */
public class GoogleAnalyticsMethods {
    private Tracker tracker;

    public GoogleAnalyticsMethods(Context context) {
        // Each instance creates its own tracker through the shared GoogleAnalytics instance.
        tracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.ga_tracking_id));
    }

    public void googleAnalyticsEvents(String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }
}
