/*
 * Shows a web page in a JS-bridge web view whose URL comes from the launching intent. When the
 * type extra is "0", it also offers a menu entry that opens another page in a new instance of
 * itself.
 */
package com.solvivo.chaoshihotel.ui.activity.web;

import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.ExtraConstant;
import com.solvivo.chaoshihotel.base.JsBridgeMethodWebViewActivity;
import com.solvivo.chaoshihotel.base.TitleToolbar;

import wendu.dsbridge.DWebView;

public class CommonWebViewActivity extends JsBridgeMethodWebViewActivity {

    /**
     * Set only by getUrl; until then it is empty, which keeps the options menu hidden.
     */
    String mType = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    /**
     * Registers no JavaScript object on the bridge view.
     */
    @Override
    protected void setJavaScirptObject(DWebView webView) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // the menu is only shown for type "0"
        if ("0".equals(mType)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_insurance, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The new instance gets no type extra, so its mType is null and its own menu stays hidden.
        if (item.getItemId() == R.id.menu_insurance) {
            Intent intent = new Intent(CommonWebViewActivity.this, CommonWebViewActivity.class);
            intent.putExtra("Url", "https://app-web.example/app-xcx-h5/#/agreementOfBusiness");
            Log.i("Taga","aa1: https://app-web.example/app-xcx-h5/#/agreementOfBusiness");
            startActivity(intent);
        }
        // Every selection also goes to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected TitleToolbar getToolbar() {
        return super.getToolbar();
    }

    String url = "";

    @Override
    public String getUrl() {
        Intent intent = getIntent();
        // The type is read here as a side effect of resolving the URL. A "dataString" extra, when
        // present, wins over the Url extra: a launch carrying both loads the dataString value.
        mType = intent.getStringExtra("key_web_url_type");
        String contentUrl = intent.getStringExtra("dataString");
        if (contentUrl != null) {
            url = contentUrl;
        } else {
            url = intent.getStringExtra(ExtraConstant.Url);
        }
        return url;
    }
}
