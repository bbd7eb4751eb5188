package com.solvivo.chaoshihotel.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;

/**
 * Countdown bound to a TextView: each tick disables clicks and shows the remaining seconds, and
 * onFinish makes it clickable again.
 */
public class TimerUtil extends CountDownTimer {
    private TextView textView;

    /**
     * @param millisInFuture
     *      The number of millis in the future from the call to {@link #start()}
     *      until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval
     *      The interval along the way to receive
     *      {@link #onTick(long)} callbacks.
     */
    public TimerUtil(long millisInFuture, long countDownInterval, View v) {
        super(millisInFuture, countDownInterval);
        // v must be a TextView; any other View throws ClassCastException here.
        textView = (TextView)v;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setBackgroundResource(R.drawable.register_check_bg);
        textView.setTextColor(Color.WHITE);
        // Integer division truncates, so 59999 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText("获取验证码");
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.get_code_true);
    }
}
