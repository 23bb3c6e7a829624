package com.zallerio.basecode.utility;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zallerio.basecode.model.BlocksModel;
import com.zallerio.basecode.model.WeatherDataModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Helpers shared by the app's screens and parsers.
 */
public class UtilityClass {
    // The weather card's temperature bar spans these degrees Fahrenheit, one dp a degree.
    private static final float BAR_LOWEST_TEMP = -20f;
    private static final float BAR_HIGHEST_TEMP = 120f;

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

    public BigDecimal roundFloatValue(float value, int places) {
        return new BigDecimal(Float.toString(value)).setScale(places, RoundingMode.HALF_UP);
    }

    public float convertToCelcious(float fahrenheit) {
        return (fahrenheit - 32) * 5 / 9;
    }

    /**
     * The bar's left margin in pixels: one dp for each degree that the low lies above the bar's
     * lowest temperature.
     */
    public int getLeftPadding(String lowTemp) {
        return dpToPixels(Float.parseFloat(lowTemp) - BAR_LOWEST_TEMP);
    }

    /**
     * The bar's right margin in pixels: one dp for each degree that the high lies below the bar's
     * highest temperature.
     */
    public int getRightPadding(String highTemp) {
        return dpToPixels(BAR_HIGHEST_TEMP - Float.parseFloat(highTemp));
    }

    private int dpToPixels(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The zip code that the user saved, else the block's, else the feed's weather zip code.
     */
    public String getUpdatedZipCode(Context context, BlocksModel blocksModel, WeatherDataModel weatherDataModel) {
        String savedZipCode = SharedPreferenceHelper.getSharedPreferenceString(context, "zip_code", "");
        if (!isNullOrEmpty(savedZipCode)) {
            return savedZipCode;
        }
        if (!isNullOrEmpty(blocksModel.getZipCode())) {
            return blocksModel.getZipCode();
        }
        return weatherDataModel.getZipcode();
    }

    /**
     * The weather page URL with the zip code as its "zip" query parameter.
     */
    public String getWeatherUrl(String weatherPageUrl, String zipCode) {
        if (isNullOrEmpty(zipCode)) {
            return weatherPageUrl;
        }
        return Uri.parse(weatherPageUrl).buildUpon().appendQueryParameter("zip", zipCode).build().toString();
    }

    public void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void collapse(View view) {
        view.setVisibility(View.GONE);
    }
}
