/*
 * Integer codes for the result of a refresh or a load-more request.
 */
package com.solvivo.chaoshihotel.base;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * 数据加载类型
 */
public class LoadType {
    public static final int TYPE_REFRESH_SUCCESS = 1;// 刷新加载成功
    public static final int TYPE_REFRESH_ERROR = 2;// 刷新加载失败
    public static final int TYPE_LOAD_MORE_SUCCESS = 3;//加载更多成功
    public static final int TYPE_LOAD_MORE_ERROR = 4;//加载更多失败
    /**
     * Source-retained IntDef, so lint limits an int marked with checker to these four codes.
     * Nothing is checked at runtime.
     */
    @IntDef({TYPE_REFRESH_SUCCESS, TYPE_REFRESH_ERROR, TYPE_LOAD_MORE_SUCCESS, TYPE_LOAD_MORE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface checker {
    }
}
