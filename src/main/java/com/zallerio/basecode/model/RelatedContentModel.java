package com.zallerio.basecode.model;

import java.io.Serializable;

/**
 * A link to content related to an asset.
 */
public class RelatedContentModel implements Serializable {

    private String title;
    private String url;

    public RelatedContentModel(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
