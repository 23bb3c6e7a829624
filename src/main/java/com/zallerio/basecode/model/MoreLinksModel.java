/*
 * Holds one menu link's title, url, web view settings and icon as given to the constructor; only
 * the title and url can be read back.
 */
package com.zallerio.basecode.model;

/**
 * One link of the menu's topics or more links.
 */
public class MoreLinksModel {

    private String title;
    private String url;
    private String webKitView;
    private String webKitViewDisplay;
    private String icon;

    public MoreLinksModel(String title, String url, String webKitView, String webKitViewDisplay, String icon) {
        this.title = title;
        this.url = url;
        this.webKitView = webKitView;
        this.webKitViewDisplay = webKitViewDisplay;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
