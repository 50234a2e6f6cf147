package com.brivofen.kuka.utils.binding;

import android.text.Html;
import android.widget.TextView;

public class TextBindingAdapter {
    /**
     * Shows HTML text (e.g. a struck-through price); null clears the view.
     */
    public static void setTextWithSpanned(TextView textView, String text) {
        // Tags become spans, so the view holds a Spanned and not the raw markup.
        textView.setText(text == null ? null : Html.fromHtml(text));
    }
}
