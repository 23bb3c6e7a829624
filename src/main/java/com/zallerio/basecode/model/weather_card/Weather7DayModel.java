/*
 * Carries one day of the forecast as thirteen strings, set once by the constructor and read
 * through getters. MainActivity builds one model for each entry of the feed's forecast array and
 * hands the list to the 7-day adapter.
 */
package com.zallerio.basecode.model.weather_card;

/**
 * One day of the 7-day forecast.
 */
public class Weather7DayModel {

    private String dayName;
    private String lowTemp;
    private String highTemp;
    private String precipChance;
    private String sunrise;
    private String sunset;
    private String humidity;
    private String windDirection;
    private String windSpeed;
    private String uvIndex;
    private String uvDescription;
    private String description;
    private String iconCode;

    /**
     * Arguments come in field order. MainActivity fills each one with optString, so a key missing
     * from the feed arrives as an empty string rather than null.
     */
    public Weather7DayModel(String dayName, String lowTemp, String highTemp, String precipChance, String sunrise, String sunset, String humidity, String windDirection, String windSpeed, String uvIndex, String uvDescription, String description, String iconCode) {
        this.dayName = dayName;
        this.lowTemp = lowTemp;
        this.highTemp = highTemp;
        this.precipChance = precipChance;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.humidity = humidity;
        this.windDirection = windDirection;
        this.windSpeed = windSpeed;
        this.uvIndex = uvIndex;
        this.uvDescription = uvDescription;
        this.description = description;
        this.iconCode = iconCode;
    }

    public String getDayName() {
        return dayName;
    }

    /**
     * Kept as text and never checked here. UtilityClass's bar-margin helpers take temperatures as
     * strings and call Float.parseFloat on them, which throws NumberFormatException on an empty or
     * non-numeric value.
     */
    public String getLowTemp() {
        return lowTemp;
    }

    public String getHighTemp() {
        return highTemp;
    }

    public String getPrecipChance() {
        return precipChance;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getUvIndex() {
        return uvIndex;
    }

    public String getUvDescription() {
        return uvDescription;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Stored as given. WeatherIconClass's map has entries for six codes, and a code outside them
     * finds no entry there.
     */
    public String getIconCode() {
        return iconCode;
    }
}
