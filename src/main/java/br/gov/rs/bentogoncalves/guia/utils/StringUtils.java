/*
 * Turns text into an uppercase, accent-free form so strings can be compared without regard to
 * accents. On API 9 and above it decomposes the text with NFD and removes combining marks, then
 * uppercases. Older versions uppercase first and swap characters through two parallel lookup
 * strings.
 */
package br.gov.rs.bentogoncalves.guia.utils;

import android.annotation.TargetApi;
import android.os.Build;

import java.text.Normalizer;
import java.util.regex.Pattern;

public class StringUtils {

    private StringUtils() {}

    private static final String UPPERCASE_UNICODE = "\u00c0\u00c8\u00cc\u00d2\u00d9\u00c1\u00c9\u00cd\u00d3\u00da\u00dd\u00c2\u00ca\u00ce\u00d4\u00db\u0176\u00c3\u00d5\u00d1\u00c4\u00cb\u00cf\u00d6\u00dc\u0178\u00c5\u00c7\u0150\u0170";
    /**
     * Each character is the replacement for the character at the same index in UPPERCASE_UNICODE.
     * Both strings hold 30 characters, and they must stay aligned.
     */
    private static final String UPPERCASE_ASCII = "AEIOUAEIOUYAEIOUYAONAEIOUYACOU";

    public static String unAccent(String s) {
        // Both branches return uppercase text, so callers get the same case whichever path runs.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ?  unAccentNormalizer(s).toUpperCase() : unAccentLegacy(s);
    }

    @TargetApi(9)
    private static String unAccentNormalizer(String s) {
        String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(temp).replaceAll("");
    }

    public static String unAccentLegacy(String txt) {
        if (txt == null) {
            return null;
        }
        // Uppercasing comes first because the lookup string holds only uppercase characters.
        txt = txt.toUpperCase();
        StringBuilder sb = new StringBuilder();
        int n = txt.length();

        for (int i = 0; i < n; i++) {

            char c = txt.charAt(i);
            int pos = UPPERCASE_UNICODE.indexOf(c);

            // A character missing from the table (indexOf gives -1) is copied unchanged.
            if (pos > -1) {
                sb.append(UPPERCASE_ASCII.charAt(pos));

            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
