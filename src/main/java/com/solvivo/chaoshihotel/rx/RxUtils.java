package com.solvivo.chaoshihotel.rx;

import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Runs the request off the main thread and delivers on it: a success gives its payload (the
     * envelope itself when the payload is empty, since Rx takes no null), a failure code becomes
     * an ApiException with the server's message.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<HttpResult<T>, T> apiChildTransformer() {
        return upstream -> upstream
                .flatMap(result -> {
                    if (!result.isSuccess()) {
                        return Observable.<T>error(new ApiException(result.getMessage()));
                    }
                    return Observable.just(result.getDetail() != null ? result.getDetail() : (T) result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
