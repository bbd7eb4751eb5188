/*
 * Stand-in for the not-served library DSBridge (wendu.dsbridge): only the members this app calls.
 * The app's screens use it as a plain WebView (loadUrl and settings are inherited).
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
