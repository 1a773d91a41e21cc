/*
 * Stand-in for CodeEditView (com.lkx.library, not served by any registry here): six digit boxes
 * over a transparent input field (child 0, an EditText); each change is reported to the
 * inputEndListener by afterTextChanged, and input(text) follows once every box is filled.
 */
package com.lkx.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CodeEditView extends FrameLayout {
    private static final int LENGTH = 6;
    private final EditText input;
    private final TextView[] boxes = new TextView[LENGTH];
    private inputEndListener listener;

    public interface inputEndListener {
        void input(String text);

        void afterTextChanged(String text);
    }

    public CodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                showBoxes(text);
                if (listener == null) return;
                listener.afterTextChanged(text);
                if (text.length() == LENGTH) listener.input(text);
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setTextColor(Color.parseColor("#333333"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(boxes[i], lp);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showBoxes("");
    }

    public void setOnInputEndCallBack(inputEndListener listener) {
        this.listener = listener;
    }

    public String getText() {
        return input.getText().toString();
    }

    private void showBoxes(String text) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * density);
            // The box that takes the next digit is outlined in the accent colour.
            border.setStroke((int) density, i == text.length() ? Color.parseColor("#FF6A3D") : Color.LTGRAY);
            boxes[i].setBackground(border);
        }
    }
}
