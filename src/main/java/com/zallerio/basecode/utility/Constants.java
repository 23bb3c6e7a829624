package com.zallerio.basecode.utility;

public class Constants {
    /**
     * The kind of page that the detail screen is opened for; 6 is the weather page.
     */
    public static int pageType;
}
