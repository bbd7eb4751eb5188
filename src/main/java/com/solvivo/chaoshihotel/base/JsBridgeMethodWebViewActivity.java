/*
 * initViews sets up the page in order: it finds the bar and the web view, makes the bar the action
 * bar with its built-in title hidden so only the centred title shows, enables JavaScript, lets the
 * subclass attach its bridge objects and loads the URL last. The back key walks back through the
 * web history before it leaves the screen. No presenter or EventBus is used.
 */
package com.solvivo.chaoshihotel.base;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;

import wendu.dsbridge.DWebView;

/**
 * A web page under a title bar: the layout holds a TitleToolbar (id toolbar) and a DWebView (id
 * web_view); the page at getUrl() loads and its title shows in the bar.
 */
public abstract class JsBridgeMethodWebViewActivity extends BaseActivity<BasePresenter> {

    private TitleToolbar mToolbar;
    protected DWebView mWebView;

    protected abstract void setJavaScirptObject(DWebView webView);

    public abstract String getUrl();

    protected TitleToolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mToolbar = findViewById(R.id.toolbar);
        mWebView = findViewById(R.id.web_view);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initToolBar(getToolbar(), "");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                getToolbar().setTitle(title);
            }
        });
        // Bridge objects are added before loadUrl so they exist when the page's scripts first run.
        setJavaScirptObject(mWebView);
        mWebView.loadUrl(getUrl());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
