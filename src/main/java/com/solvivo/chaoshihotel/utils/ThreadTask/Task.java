/*
 * Runs a computation off the main thread and hands its outcome back to the main thread. run calls
 * doInBackground; a normal return is posted to the main-thread handler for onSuccess, while any
 * Throwable, Errors included, is caught and posted for onFail. Subclasses supply all three
 * abstract methods.
 */
package com.solvivo.chaoshihotel.utils.ThreadTask;

public abstract class Task<T> extends SimpleTask {


    public Task() {
        super();
    }

    public Task(Priority priority) {
        super(priority);
    }

    @Override
    public void run() {
        try {
            // t is final so the anonymous Runnable can capture it, because onSuccess runs later,
            // after run has returned.
            final T t = doInBackground();
            TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(t);
                }
            });
        } catch (final Throwable throwable) {
            TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    onFail(throwable);
                }
            });
        }
    }

    /**
     * 执行耗时操作,该方法会在子线程中执行
     *
     * @return 返回耗时操作后的结果
     */
    public abstract T doInBackground();

    /**
     * 当耗时操作执行失败后会调用该方法,该方法会在主线程中执行
     *
     * @param throwable
     */
    public abstract void onFail(Throwable throwable);

    /**
     * 当耗时操作执行完成后会调用该方法,该方法会在主线程中执行
     *
     * @param result
     */
    public abstract void onSuccess(T result);


}
