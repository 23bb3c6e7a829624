/*
 * Holds the promo page's headline, subhead, detail and three buttons, each with an image, all as
 * strings set once by the constructor; only the headline can be read back.
 */
package com.zallerio.basecode.model;

/**
 * The sign-up promo page: headline, subhead, three buttons with images, and detail.
 */
public class PromoPageModel {

    private String headLine;
    private String subHead;
    /**
     * Buttons and images alternate in field and constructor order: button1, image1, button2,
     * image2, button3, image3.
     */
    private String promoButton1;
    private String promoImage1;
    private String promoButton2;
    private String promoImage2;
    private String promoButton3;
    private String promoImage3;
    private String detail;

    /**
     * Nine positional strings; a swapped pair compiles and lands in the wrong fields.
     */
    public PromoPageModel(String headLine, String subHead, String promoButton1, String promoImage1, String promoButton2, String promoImage2, String promoButton3, String promoImage3, String detail) {
        this.headLine = headLine;
        this.subHead = subHead;
        this.promoButton1 = promoButton1;
        this.promoImage1 = promoImage1;
        this.promoButton2 = promoButton2;
        this.promoImage2 = promoImage2;
        this.promoButton3 = promoButton3;
        this.promoImage3 = promoImage3;
        this.detail = detail;
    }

    public String getHeadLine() {
        return headLine;
    }
}
