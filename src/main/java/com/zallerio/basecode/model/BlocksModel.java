/*
 * Holds one feed block as built from its 21 constructor arguments, plus two values set afterwards:
 * newAssetListForDetailPage stays null and counter stays false until their setters run. The lists
 * are kept as passed, not copied, so getNewAssetList returns the very list the caller built and
 * changes to it show in both places. Only some fields have getters; the rest are stored for other
 * readers.
 */
package com.zallerio.basecode.model;

import java.util.ArrayList;

/**
 * One block of the feed: its style, colours, assets, notices and ad units. A split block also keeps the
 * whole asset list for the detail page; counter marks the first block of a split run.
 */
public class BlocksModel {

    private String id;
    private String title;
    private String style;
    private String backgroundColor;
    private String textColor;
    private String accentBar;
    private String accentColor;
    private String accentColorText;
    /**
     * This block's own assets, as passed to the constructor.
     */
    private ArrayList<NewAssetModel> newAssetList;
    private String zipCode;
    private String titleNote;
    private String assetIcon;
    private String nagIcon;
    private String nagMessage;
    private ArrayList<NotificationTopicModel> notificationTopicList;
    private String nagIconLoggedIn;
    private String nagMessageLoggedIn;
    private String pos;
    private String unit;
    private AdsModal adsModal;
    private String videoAdUnit;
    /**
     * Set only through setNewAssetListForDetailPage, and null until then.
     */
    private ArrayList<NewAssetModel> newAssetListForDetailPage;
    /**
     * False until setCounter runs.
     */
    private boolean counter;

    /**
     * Arguments are positional and mostly strings, so swapping two of them compiles and stores
     * each value in the wrong field.
     */
    public BlocksModel(String id, String title, String style, String backgroundColor, String textColor, String accentBar, String accentColor, String accentColorText, ArrayList<NewAssetModel> newAssetList, String zipCode, String titleNote, String assetIcon, String nagIcon, String nagMessage, ArrayList<NotificationTopicModel> notificationTopicList, String nagIconLoggedIn, String nagMessageLoggedIn, String pos, String unit, AdsModal adsModal, String videoAdUnit) {
        this.id = id;
        this.title = title;
        this.style = style;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.accentBar = accentBar;
        this.accentColor = accentColor;
        this.accentColorText = accentColorText;
        this.newAssetList = newAssetList;
        this.zipCode = zipCode;
        this.titleNote = titleNote;
        this.assetIcon = assetIcon;
        this.nagIcon = nagIcon;
        this.nagMessage = nagMessage;
        this.notificationTopicList = notificationTopicList;
        this.nagIconLoggedIn = nagIconLoggedIn;
        this.nagMessageLoggedIn = nagMessageLoggedIn;
        this.pos = pos;
        this.unit = unit;
        this.adsModal = adsModal;
        this.videoAdUnit = videoAdUnit;
    }

    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public ArrayList<NewAssetModel> getNewAssetList() {
        return newAssetList;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getVideoAdUnit() {
        return videoAdUnit;
    }

    /**
     * Lets the style change after the block is built.
     */
    public void setStyle(String style) {
        this.style = style;
    }

    public void setNewAssetListForDetailPage(ArrayList<NewAssetModel> newAssetListForDetailPage) {
        this.newAssetListForDetailPage = newAssetListForDetailPage;
    }

    public void setCounter(boolean counter) {
        this.counter = counter;
    }
}
