package com.zallerio.basecode.view.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.zallerio.basecode.model.NewAssetModel;

/**
 * Shows the page of the asset handed in under "assestModel" in a WebView.
 */
public class ArticleDetailPage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        NewAssetModel assetModel = (NewAssetModel) getIntent().getSerializableExtra("assestModel");
        webView.loadUrl(assetModel.getUrl());
    }
}
