package com.normevik.modulebase.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

/**
 * Styled texts of the value labels: a part in its own colour and size (sp) followed by a plain
 * part (unit, date, description), on one line or two.
 */
public class TextUtils {

    private static void append(SpannableStringBuilder builder, CharSequence text, int color, int sizeSp, boolean bold) {
        int start = builder.length();
        builder.append(text == null ? "" : text);
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The title in color and sizeSp, the content under it.
     */
    public static SpannableStringBuilder setTitleText(Context context, String title, int color, int sizeSp, String content) {
        return setTitleText(context, title, color, sizeSp, content, false, true);
    }

    /**
     * The title in color and sizeSp (bold when asked), the content after it on the same line or
     * under it.
     */
    public static SpannableStringBuilder setTitleText(Context context, String title, int color, int sizeSp, String content,
                                                      boolean bold, boolean newLine) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, title, color, sizeSp, bold);
        builder.append(newLine ? "\n" : " ");
        builder.append(content == null ? "" : content);
        return builder;
    }

    /**
     * A big value in color and sizeSp followed by its small unit.
     */
    public static SpannableStringBuilder setTextbignadsmall(Context context, String big, int color, int sizeSp, String small) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, big, color, sizeSp, false);
        builder.append(small == null ? "" : small);
        return builder;
    }

    /**
     * [icon] value unit, then the name on a second line in lineColor.
     */
    public static SpannableStringBuilder setTextbignadsmallandLine(Context context, Drawable head, String big, int color, int sizeSp,
                                                                   String small, int lineColor, String line) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (head != null) {
            head.setBounds(0, 0, head.getIntrinsicWidth(), head.getIntrinsicHeight());
            builder.append(" ");
            builder.setSpan(new ImageSpan(head), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        append(builder, big, color, sizeSp, false);
        builder.append(small == null ? "" : small).append("\n");
        int start = builder.length();
        builder.append(line == null ? "" : line);
        builder.setSpan(new ForegroundColorSpan(lineColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * A small label on the first line, then a big value and its unit on the second, each in its
     * own colour and size.
     */
    public static SpannableStringBuilder setTextSmallLineBigSmall(Context context, String label, int labelColor, int labelSizeSp,
                                                                  String big, int bigColor, int bigSizeSp,
                                                                  String unit, int unitColor, int unitSizeSp) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, label, labelColor, labelSizeSp, false);
        builder.append("\n");
        append(builder, big, bigColor, bigSizeSp, false);
        append(builder, unit, unitColor, unitSizeSp, false);
        return builder;
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copyTextToSystem(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
