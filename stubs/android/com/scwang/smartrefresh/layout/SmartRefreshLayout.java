/*
 * Stand-in for the not-served library SmartRefreshLayout (com.scwang.smartrefresh.layout): only
 * the members this app calls. It pulls and refreshes as the loadingviewfinal stand-in does.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

/**
 * Pull-to-refresh container around one content child: a pull past the header calls the listener,
 * and {@link #finishRefresh(boolean)} slides the content back.
 */
public class SmartRefreshLayout extends PtrClassicFrameLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        setOnRefreshListener((OnDefaultRefreshListener) frame -> listener.onRefresh(this));
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        onRefreshComplete();
        return this;
    }
}
