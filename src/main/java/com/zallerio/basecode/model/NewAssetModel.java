/*
 * Holds one asset's text, ids, media details and related links. It can be built empty and filled
 * in later through the setters for title, type and url, or filled at once by the 16-argument
 * constructor. It is Serializable, which requires its related links to be serializable as well,
 * and RelatedContentModel is.
 */
package com.zallerio.basecode.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One asset of a block: an article, video, audio or link.
 */
public class NewAssetModel implements Serializable {

    private String title;
    private String uuid;
    private String type;
    private String mimeType;
    private String source;
    private String pubDate;
    private String url;
    private String keywords;
    private String flag;
    private String thumbnail;
    private String thumbOrientation;
    private String resourceUrl;
    private String summary;
    /**
     * Kept as passed, not copied; may be null.
     */
    private ArrayList<RelatedContentModel> relatedContentModels;
    private String assetIcon;
    private String assetType;

    /**
     * Leaves every field null; getters return null until the setters or the full constructor give
     * values.
     */
    public NewAssetModel() {
    }

    /**
     * Every argument but relatedContentModels is a string placed by position, so the call's order
     * must match the fields'.
     */
    public NewAssetModel(String title, String uuid, String type, String mimeType, String source, String pubDate, String url, String keywords, String flag, String thumbnail, String thumbOrientation, String resourceUrl, String summary, ArrayList<RelatedContentModel> relatedContentModels, String assetIcon, String assetType) {
        this.title = title;
        this.uuid = uuid;
        this.type = type;
        this.mimeType = mimeType;
        this.source = source;
        this.pubDate = pubDate;
        this.url = url;
        this.keywords = keywords;
        this.flag = flag;
        this.thumbnail = thumbnail;
        this.thumbOrientation = thumbOrientation;
        this.resourceUrl = resourceUrl;
        this.summary = summary;
        this.relatedContentModels = relatedContentModels;
        this.assetIcon = assetIcon;
        this.assetType = assetType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
