/*
 * Backs a list row holding a text field. Hint, content, input type and one text watcher are kept
 * in fields so bind() can apply them whenever the item is attached to a view holder. Once bound,
 * the setters also reach the live views, and getText() copies the typed text back into mContent.
 */
package com.landaria.echatsdk.core.item;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextWatcher;

import com.landaria.echatsdk.core.R;
import com.landaria.echatsdk.core.base.rv.ItemViewHolder;
import com.landaria.echatsdk.core.utils.StringUtils;

public class CommonEditext extends CommonItem<CommonEditext> {

    private CharSequence mHint;
    private CharSequence mContent;
    private TextInputEditText editText;
    private TextInputLayout textInputLayout;
    private Integer inputType;
    private TextWatcher mTextWatcher;


    public CommonEditext(int hint) {
        // A hint given as a resource id starts with empty content.
        this(StringUtils.getString(hint), "");
    }

    public CommonEditext(int hint, CharSequence content) {
        this(StringUtils.getString(hint), content);
    }

    public CommonEditext(CharSequence hint, CharSequence content) {
        super(R.layout.echat_common_item_edit);
        this.mHint = hint;
        this.mContent = content;
    }

    @Override
    public void bind(ItemViewHolder holder, int position) {
        super.bind(holder, position);
        // Detaches the watcher from the view bound last time before the holder's views replace it,
        // so that view stops reporting changes to this item.
        if (editText != null && mTextWatcher != null) {
            editText.removeTextChangedListener(mTextWatcher);
        }
        editText = holder.findViewById(R.id.commonItemEdittext);
        textInputLayout = holder.findViewById(R.id.commonItemTextinput);
        editText.setText(mContent);
        if (inputType != null) {
            editText.setInputType(inputType);
        }

        if (mTextWatcher != null) {
            editText.addTextChangedListener(mTextWatcher);
        }
        // The layout may lack the input wrapper, so the hint is set only when it was found.
        if (textInputLayout != null) {
            textInputLayout.setHint(mHint);
        }
    }

    public void setHint(CharSequence hint) {
        this.mHint = hint;
        update();
    }

    public void setText(CharSequence text) {
        this.mContent = text;
        update();
    }

    public CharSequence getText() {
        // Before binding, fall back to the stored content
        if (editText == null) {
            if (mContent == null) {
                // Callers get an empty string rather than null when nothing was ever set.
                mContent = new String();
            }
            return mContent;
        }
        // Caches the live text so the next bind restores what the user typed instead of the
        // original content.
        mContent = editText.getText();
        return mContent;
    }


    public void setError(String error) {
        if (textInputLayout != null) {
            textInputLayout.setError(error);
        }
    }

    public void setInputType(int type) {
        // Stored so every later bind reapplies it; applied at once only if a view is already
        // bound.
        inputType = type;
        if (editText != null) {
            editText.setInputType(type);
        }

    }

    public void addTextChangedListener(TextWatcher watcher) {
        if (editText != null) {
            editText.addTextChangedListener(watcher);
        } else {
            // Only a watcher added before binding is stored and reattached by bind(); once a view
            // exists the watcher goes straight to it and mTextWatcher is left as it was.
            this.mTextWatcher = watcher;
        }
    }


}
