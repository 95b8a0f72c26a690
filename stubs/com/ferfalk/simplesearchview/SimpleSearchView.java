// Stand-in for the search view library's SimpleSearchView, which no registry serves: a text field
// that hands each change of its query to the listener set on it.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class SimpleSearchView extends FrameLayout {

    /** Told of each new query text. */
    public interface OnQueryTextListener {
        /**
         * The library's listener also has submit and cleared callbacks, each returning boolean;
         * this stub reports changes only.
         */
        void onQueryTextChange(String newText);
    }

    private final EditText editText;
    private OnQueryTextListener listener;

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine();
        editText.setHint(android.R.string.search_go);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }
}
