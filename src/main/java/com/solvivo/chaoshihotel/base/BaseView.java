/*
 * Contract for a screen: showing messages, toasts and loading states by type code, reporting error
 * codes, starting activities with one extra value, finishing activities, and binding streams to
 * its lifecycle through AutoDispose.
 */
package com.solvivo.chaoshihotel.base;

import android.content.Context;
import android.os.Parcelable;

import com.uber.autodispose.AutoDisposeConverter;

import java.io.Serializable;

public interface BaseView {

    <X> AutoDisposeConverter<X> bindAutoDispose();

    void showMsg(String msg, int duration);

    void toast(String msg);

    void dismissLoading(int type);

    void finishAct();

    void finishAllAct();

    void onError(int errorCode);

    void showLoading(int type);

    void startAct(Class<?> cls, Serializable obj);

    void startActString(Class<?> cls, String obj);

    void startParcelableAct(Class<?> cls, Parcelable obj);

    Context getHostActivity();
}
