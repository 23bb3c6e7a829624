package com.zallerio.basecode.view.tabactivity;

/**
 * The tablet's article page; it shows the page as the phone's does.
 */
public class ArticleDetailPage extends com.zallerio.basecode.view.activities.ArticleDetailPage {
}
