/*
 * Card number field that rewrites itself after every edit. The watcher strips all non-digits,
 * regroups the digits four to a block with single spaces, and writes the result back only when it
 * differs from the current text. mFormatting guards that write-back, because replacing the
 * Editable fires afterTextChanged again.
 */
package com.dorbelia.tma.goods.widget.editext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Bank card number field that groups the digits by four with spaces ("6222 0200 1234 5678"), up
 * to 19 digits. Callers strip the spaces with replaceAll(" ", "").
 */
public class BankCardEditText extends AppCompatEditText {
    private static final int MAX_DIGITS = 19;
    /**
     * True only while the watcher replaces the text, so the nested afterTextChanged call returns
     * at once instead of recursing.
     */
    private boolean mFormatting;

    public BankCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The space is accepted alongside digits so that already grouped text, such as a pasted
        // number with spaces, isn't rejected before the watcher regroups it.
        setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789 "));
        // The cap counts the separators too: 19 digits need (19 - 1) / 4 = 4 spaces, so the limit
        // is 23 characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + (MAX_DIGITS - 1) / 4)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                // Typing a fifth digit into "6222" gives "62225" here, which the loop regroups to
                // "6222 5". Deleting a space just yields the same digits, which are then
                // regrouped.
                String digits = s.toString().replaceAll("[^0-9]", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before every digit whose index is a multiple of four, except
                    // the first: indices 4, 8, 12 and 16.
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // When the text is already grouped, nothing is replaced, so edits that keep the
                // grouping leave the Editable and cursor untouched.
                if (!grouped.toString().equals(s.toString())) {
                    mFormatting = true;
                    s.replace(0, s.length(), grouped);
                    mFormatting = false;
                }
            }
        });
    }
}
