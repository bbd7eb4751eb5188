/*
 * Fragment base that calls loadData only after its view is created and the page is visible, and
 * then only once unless forced. setUserVisibleHint and onActivityCreated each update the flags and
 * then try preLoadData, so whichever of the two events comes last triggers the load. Separately,
 * onInit is queued to run the next time the current thread's message queue goes idle.
 */
package com.solvivo.chaoshihotel.base;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.Nullable;
import android.util.Log;

public abstract class BaseLazyLoadFragment<P extends BasePresenter> extends BaseFragment<P> {
    protected boolean isViewInit = false;
    protected boolean isVisible = false;
    protected boolean isLoadData = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        preLoadData(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInit = true;
        if (getUserVisibleHint()) {
            isVisible = true;
            preLoadData(false);
        }
        // Returning false removes this idle handler after its first run, so onInit fires once for
        // each onActivityCreated call.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                BaseLazyLoadFragment.this.onInit();
                return false;
            }
        });
    }

    public void preLoadData(boolean force) {
        //加载数据是否初始化过，页面是否可见，是否强制重新加载
        if (isViewInit && isVisible && (!isLoadData || force)) {
            loadData();
            isLoadData = true;
        }
    }

    protected void onInit() {
        Log.e("Fragment", "onInit");
    }

    protected abstract void loadData();
}
