/*
 * Stand-in for the not-served library LoadingViewFinal (cn.finalteam.loadingviewfinal): only the
 * members this app calls.
 */
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * {@link PtrFrameLayout} with a text header that tells the pull state and the last refresh time.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private static final String PREFS = "ptr_classic_last_update";

    private final TextView mHeaderText;
    private String mLastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHeaderText.setTextColor(0xff999999);
        setHeaderView(mHeaderText);
    }

    /**
     * Keys the remembered last refresh time by the class of object (a screen), so each screen
     * shows its own.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        mLastUpdateKey = object.getClass().getName();
    }

    @Override
    protected void onHeaderStateChanged(int state) {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String text;
        switch (state) {
            case STATE_PULL:
                text = "下拉刷新";
                break;
            case STATE_RELEASE:
                text = "释放立即刷新";
                break;
            case STATE_REFRESHING:
                text = "正在刷新...";
                break;
            default:
                if (mLastUpdateKey != null) {
                    prefs.edit().putLong(mLastUpdateKey, System.currentTimeMillis()).apply();
                }
                mHeaderText.setText("刷新完成");
                return;
        }
        long last = mLastUpdateKey == null ? 0 : prefs.getLong(mLastUpdateKey, 0);
        if (last > 0) {
            text += "\n上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(last));
        }
        mHeaderText.setText(text);
    }
}
