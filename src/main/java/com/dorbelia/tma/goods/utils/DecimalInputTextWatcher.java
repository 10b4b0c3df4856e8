package com.dorbelia.tma.goods.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a decimal input within a number of whole digits and a number of decimal places. A leading
 * point gets a "0" in front (".5" becomes "0.5"), a leading "0" is not followed by another digit
 * ("05" becomes "5"), and extra whole digits or decimals are cut off as they are typed.
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    /**
     * integerDigits: most digits before the point; decimalDigits: most digits after it.
     */
    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            // Removed while the text is replaced, so the change does not call this again.
            editText.removeTextChangedListener(this);
            editable.replace(0, editable.length(), fixed);
            editText.addTextChangedListener(this);
        }
    }

    private String fix(String text) {
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int point = text.indexOf(".");
        String whole = point < 0 ? text : text.substring(0, point);
        String decimals = point < 0 ? null : text.substring(point + 1);
        if (whole.length() > 1 && whole.startsWith("0")) {
            whole = whole.substring(1);
        }
        if (whole.length() > integerDigits) {
            whole = whole.substring(0, integerDigits);
        }
        if (decimals == null) {
            return whole;
        }
        if (decimalDigits <= 0) {
            return whole;
        }
        if (decimals.length() > decimalDigits) {
            decimals = decimals.substring(0, decimalDigits);
        }
        return whole + "." + decimals;
    }
}
