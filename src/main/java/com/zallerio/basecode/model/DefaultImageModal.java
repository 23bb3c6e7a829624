/*
 * Holds one default image in large, medium and small forms; it is Serializable so that SetUpModel,
 * which holds it, can be serialized too.
 */
package com.zallerio.basecode.model;

import java.io.Serializable;

/**
 * The default image in its three sizes.
 */
public class DefaultImageModal implements Serializable {

    private String lg;
    private String md;
    private String sm;

    public DefaultImageModal(String lg, String md, String sm) {
        this.lg = lg;
        this.md = md;
        this.sm = sm;
    }

    /**
     * Only the medium form can be read.
     */
    public String getMd() {
        return md;
    }
}
