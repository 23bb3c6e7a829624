package com.zallerio.basecode.utility;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Helpers shared by the app's screens and parsers.
 */
public class UtilityClass {
    private Context context;

    public UtilityClass(Context context) {
        this.context = context;
    }

    public boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Adds the device's advertising id to a stream URL as the "adid" query parameter. If the id
     * cannot be had, the URL is returned as given.
     */
    public String getUrlWithAdvertiseId(String url) {
        try {
            String advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            return Uri.parse(url).buildUpon().appendQueryParameter("adid", advertisingId).build().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }
}
