package com.solvivo.chaoshihotel.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Keeps an EditText at no more than maxNum characters and shows "count/maxNum" in countView.
 * Extra text is cut off with a toast.
 */
public class TextNumLimitWatcher implements TextWatcher {

    private final TextView countView;
    private final EditText editText;
    private final Activity activity;
    private final int maxNum;

    public TextNumLimitWatcher(TextView countView, EditText editText, Activity activity, int maxNum) {
        this.countView = countView;
        this.editText = editText;
        this.activity = activity;
        this.maxNum = maxNum;
        countView.setText(editText.length() + "/" + maxNum);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxNum) {
            // Deleting re-enters this method with the cut text, which then updates the count.
            s.delete(maxNum, s.length());
            editText.setSelection(s.length());
            Toast.makeText(activity, "最多输入" + maxNum + "个字", Toast.LENGTH_SHORT).show();
            return;
        }
        countView.setText(s.length() + "/" + maxNum);
    }
}
