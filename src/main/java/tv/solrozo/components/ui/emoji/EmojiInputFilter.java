/*
 * Restricts typed text. Plain input loses every character isSupportedChar rejects and is then cut
 * to the maximum length; Spannable input only gets the length cut.
 */
package tv.solrozo.components.ui.emoji;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class EmojiInputFilter extends InputFilter.LengthFilter {
    public EmojiInputFilter(int maxLength) {
        super(maxLength);
    }

    // Accepts CJK ideographs, ASCII and common full-width Chinese punctuation
    public final boolean isSupportedChar(char c) {
        // Surrogate code units fall in none of these ranges, so emoji and other characters outside
        // the basic plane are dropped.
        return ('一' <= c && c < 40960) || ('㐀' <= c && c < 19904) || (131072 <= c && c < 173792) || ((173824 <= c && c < 177978) || ((177984 <= c && c < 178206) || ((178208 <= c && c < 183970) || ((183984 <= c && c < 191457) || ((196608 <= c && c < 201547) || ((201552 <= c && c < 205744) || '豈' <= c && c < 64218)))))) || (c >= 0 && c < 127) || c == 12290 || c == 65311 || c == 65281 || c == 65292 || c == 12289 || c == 65306 || c == 65307;
    }

    @Override
    @Nullable
    public CharSequence filter(@Nullable CharSequence source, int start, int end, @Nullable Spanned dest, int dstart, int dend) {
        // Returning null tells the framework to keep the proposed text unchanged.
        if (source == null || dest == null) {
            return null;
        }
        // Spannable input only gets the length limit; plain text is stripped of unsupported characters
        if (source instanceof Spannable) {
            return super.filter(source, start, end, dest, dstart, dend);
        }
        StringBuilder sb = new StringBuilder();
        for (Character character : StringsKt.asIterable(source.subSequence(start, end))) {
            char charValue = character;
            if (isSupportedChar(charValue)) {
                sb.append(charValue);
            }
        }
        // LengthFilter returns null when sb fits in full, hence the fallback. Example: maxLength
        // 10, an 8-character dest and source "ab😀c" give sb "abc", which is cut to "ab".
        CharSequence limited = super.filter(sb, 0, sb.length(), dest, dstart, dend);
        return limited != null ? limited : sb;
    }
}
