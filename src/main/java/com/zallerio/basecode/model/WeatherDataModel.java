/*
 * Holds one current-weather record as six strings set by the constructor. Only the zip code can be
 * read back, and UtilityClass.getUpdatedZipCode uses it as its last fallback.
 */
package com.zallerio.basecode.model;

/**
 * The feed's current weather for its zip code.
 */
public class WeatherDataModel {

    private String zipcode;
    private String currentTempF;
    private String currentTempC;
    private String imageText;
    private String imageUri;
    private String configDisplay;

    /**
     * Each argument is stored as given, with no parsing or checking, so null or empty values pass
     * straight through.
     */
    public WeatherDataModel(String zipcode, String currentTempF, String currentTempC, String imageText, String imageUri, String configDisplay) {
        this.zipcode = zipcode;
        this.currentTempF = currentTempF;
        this.currentTempC = currentTempC;
        this.imageText = imageText;
        this.imageUri = imageUri;
        this.configDisplay = configDisplay;
    }

    public String getZipcode() {
        return zipcode;
    }
}
