/*
 * Holds the app-wide settings from the feed's setup: 42 strings for ad units and intervals,
 * colours, menu labels, links and texts, plus the paywall and default image models. All are set
 * once through one 44-argument constructor, and nothing here changes them afterwards. Only the
 * weather page url, the paywall and the default image have getters. Intervals, positions and
 * colours are kept as text, so any reader must parse them itself.
 */
package com.zallerio.basecode.model;

import java.io.Serializable;

/**
 * The app-wide settings from the feed's setup, with the paywall and the default image.
 */
public class SetUpModel implements Serializable {

    private String dealsUrl;
    private String weatherBug;
    private String weatherButton;
    /**
     * Banner, video and interstitial each come as an ad unit paired with an interval, and every
     * interval is a string, not a number.
     */
    private String bannerAdUnit;
    private String bannerAdInterval;
    private String nativeAdUnit;
    private String nativeTemplateAdUnit;
    private String videoAdUnit;
    private String videoAdInterval;
    private String videoCustomKey;
    private String weatherPageUrl;
    private String aboutText;
    private String aboutUrl;
    private String submitFeedBack;
    private String privacyUrl;
    private String termsUrl;
    /**
     * Kept as one string; its format is not checked here.
     */
    private String nativeAdPositions;
    private String menuBackgroundColor;
    private String menuColor;
    private String menuLabelColor;
    private String menuLabelTopics;
    private String menuLabelMoreLinks;
    private String headerBackgroundColor;
    private String headerTextColor;
    private String menuTextColor;
    private String textColor;
    private String interstitialAdUnit;
    private String interstitialAdInterval;
    private String privacyText;
    private String termsText;
    private String topicAdUnit;
    private String assetAdUnit;
    private String menuLabelInfo;
    private String launchAdUnit;
    private String launchAction;
    private String accentColor;
    private String accentColorText;
    private String themeStyle;
    private String loginDisplay;
    private String bannerAdIntervalDisplay;
    private String splashAd;
    /**
     * Must stay Serializable, as must any field added later, or serializing a SetUpModel throws
     * NotSerializableException.
     */
    private PayWallDataModel payWallDataModel;
    /**
     * Under the same rule as payWallDataModel.
     */
    private DefaultImageModal defaultImageModal;
    private String profileId;

    /**
     * The 44 arguments are positional and 42 of them are strings, so two swapped strings compile
     * and land in each other's fields; the two model arguments come just before profileId.
     */
    public SetUpModel(String dealsUrl, String weatherBug, String weatherButton, String bannerAdUnit, String bannerAdInterval, String nativeAdUnit, String nativeTemplateAdUnit, String videoAdUnit, String videoAdInterval, String videoCustomKey, String weatherPageUrl, String aboutText, String aboutUrl, String submitFeedBack, String privacyUrl, String termsUrl, String nativeAdPositions, String menuBackgroundColor, String menuColor, String menuLabelColor, String menuLabelTopics, String menuLabelMoreLinks, String headerBackgroundColor, String headerTextColor, String menuTextColor, String textColor, String interstitialAdUnit, String interstitialAdInterval, String privacyText, String termsText, String topicAdUnit, String assetAdUnit, String menuLabelInfo, String launchAdUnit, String launchAction, String accentColor, String accentColorText, String themeStyle, String loginDisplay, String bannerAdIntervalDisplay, String splashAd, PayWallDataModel payWallDataModel, DefaultImageModal defaultImageModal, String profileId) {
        this.dealsUrl = dealsUrl;
        this.weatherBug = weatherBug;
        this.weatherButton = weatherButton;
        this.bannerAdUnit = bannerAdUnit;
        this.bannerAdInterval = bannerAdInterval;
        this.nativeAdUnit = nativeAdUnit;
        this.nativeTemplateAdUnit = nativeTemplateAdUnit;
        this.videoAdUnit = videoAdUnit;
        this.videoAdInterval = videoAdInterval;
        this.videoCustomKey = videoCustomKey;
        this.weatherPageUrl = weatherPageUrl;
        this.aboutText = aboutText;
        this.aboutUrl = aboutUrl;
        this.submitFeedBack = submitFeedBack;
        this.privacyUrl = privacyUrl;
        this.termsUrl = termsUrl;
        this.nativeAdPositions = nativeAdPositions;
        this.menuBackgroundColor = menuBackgroundColor;
        this.menuColor = menuColor;
        this.menuLabelColor = menuLabelColor;
        this.menuLabelTopics = menuLabelTopics;
        this.menuLabelMoreLinks = menuLabelMoreLinks;
        this.headerBackgroundColor = headerBackgroundColor;
        this.headerTextColor = headerTextColor;
        this.menuTextColor = menuTextColor;
        this.textColor = textColor;
        this.interstitialAdUnit = interstitialAdUnit;
        this.interstitialAdInterval = interstitialAdInterval;
        this.privacyText = privacyText;
        this.termsText = termsText;
        this.topicAdUnit = topicAdUnit;
        this.assetAdUnit = assetAdUnit;
        this.menuLabelInfo = menuLabelInfo;
        this.launchAdUnit = launchAdUnit;
        this.launchAction = launchAction;
        this.accentColor = accentColor;
        this.accentColorText = accentColorText;
        this.themeStyle = themeStyle;
        this.loginDisplay = loginDisplay;
        this.bannerAdIntervalDisplay = bannerAdIntervalDisplay;
        this.splashAd = splashAd;
        this.payWallDataModel = payWallDataModel;
        this.defaultImageModal = defaultImageModal;
        this.profileId = profileId;
    }

    public String getWeatherPageUrl() {
        return weatherPageUrl;
    }

    /**
     * Returns the stored model itself, or null if null was passed to the constructor.
     */
    public PayWallDataModel getPayWallDataModel() {
        return payWallDataModel;
    }

    public DefaultImageModal getDefaultImageModal() {
        return defaultImageModal;
    }
}
