/*
 * Joins two strings into one Spannable, styling the first with span1 and the second with span2, so
 * a single TextView can show two text appearances.
 */
package br.gov.rs.bentogoncalves.guia.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

public class UIUtils {

    public static Spannable getSpannableText(String text1, String text2, TextAppearanceSpan span1, TextAppearanceSpan span2) {
        Spannable span = new SpannableString(text1 + text2);
        span.setSpan(span1, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For "ab" and "cde", span1 covers 0–2 and span2 covers 2–5.
        span.setSpan(span2, text1.length(), text1.length() + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
