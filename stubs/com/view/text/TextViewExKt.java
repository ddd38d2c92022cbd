/*
 * Stand-in for the text-view extension library's TextViewExKt: static helpers on TextView.
 */
package com.view.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class TextViewExKt {

    private TextViewExKt() {
    }

    /**
     * Colours every occurrence of each given piece of the view's current text. Spans set before
     * are kept, so several calls on one view add up.
     */
    public static void setSpecificTextColor(TextView textView, int color, String... specificTexts) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        for (String specific : specificTexts) {
            if (specific == null || specific.isEmpty()) {
                continue;
            }
            int start = plain.indexOf(specific);
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + specific.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = plain.indexOf(specific, start + specific.length());
            }
        }
        textView.setText(spannable);
    }
}
