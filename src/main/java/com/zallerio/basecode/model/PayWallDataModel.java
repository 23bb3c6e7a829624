/*
 * Holds the paywall's texts and colours as strings, all set once by the constructor; only the
 * title can be read back. It is Serializable because SetUpModel is Serializable and holds it, and
 * serializing a SetUpModel needs every object it holds to be serializable.
 */
package com.zallerio.basecode.model;

import java.io.Serializable;

/**
 * The paywall's texts and colours.
 */
public class PayWallDataModel implements Serializable {

    private String paywallNative;
    private String paywallTitle;
    private String paywallSubHead;
    private String paywallDescription;
    private String paywallTextColor;
    private String paywallBg;
    private String paywallBtnColor;
    private String paywallBtnText;

    /**
     * Eight positional string arguments; their order must match the fields, since a swapped pair
     * still compiles.
     */
    public PayWallDataModel(String paywallNative, String paywallTitle, String paywallSubHead, String paywallDescription, String paywallTextColor, String paywallBg, String paywallBtnColor, String paywallBtnText) {
        this.paywallNative = paywallNative;
        this.paywallTitle = paywallTitle;
        this.paywallSubHead = paywallSubHead;
        this.paywallDescription = paywallDescription;
        this.paywallTextColor = paywallTextColor;
        this.paywallBg = paywallBg;
        this.paywallBtnColor = paywallBtnColor;
        this.paywallBtnText = paywallBtnText;
    }

    public String getPaywallTitle() {
        return paywallTitle;
    }
}
