/*
 * Holds the alert banner's values as strings, all set once by the constructor: its feed and link,
 * its normal background, colour and text, a label with its own background, colour and text, an
 * inactive set of background, colour and text, and two video player values. Only the url,
 * background and color can be read back; the label and inactive values are stored but have no
 * getter here.
 */
package com.zallerio.basecode.model;

/**
 * The alert banner: its feed and link, colours and texts, active and inactive.
 */
public class AlertBannerModel {

    private String feed;
    private String url;
    private String background;
    private String color;
    private String text;
    private String labelBackground;
    private String labelColor;
    private String labelText;
    private String inactiveBackground;
    private String inactiveColor;
    private String inactiveText;
    private String videoPlayer;
    private String videoPlayerThumb;

    /**
     * Thirteen positional string arguments in field order; swapping two of them still compiles and
     * stores each value in the other's field.
     */
    public AlertBannerModel(String feed, String url, String background, String color, String text, String labelBackground, String labelColor, String labelText, String inactiveBackground, String inactiveColor, String inactiveText, String videoPlayer, String videoPlayerThumb) {
        this.feed = feed;
        this.url = url;
        this.background = background;
        this.color = color;
        this.text = text;
        this.labelBackground = labelBackground;
        this.labelColor = labelColor;
        this.labelText = labelText;
        this.inactiveBackground = inactiveBackground;
        this.inactiveColor = inactiveColor;
        this.inactiveText = inactiveText;
        this.videoPlayer = videoPlayer;
        this.videoPlayerThumb = videoPlayerThumb;
    }

    public String getUrl() {
        return url;
    }

    public String getBackground() {
        return background;
    }

    public String getColor() {
        return color;
    }
}
