/*
 * Helpers for search rows: a resource URI prefix for this app's package, and a text setter that
 * also controls visibility.
 */
package com.syrovio.search.rowbinder;

import android.text.TextUtils;
import android.widget.TextView;

import com.syrovio.boot.Config;
import com.syrovio.view.Views;

public class SearchRowBinderUtil {

    public static final String ICON_PREFIX = "android.resource://" + Config.getPackageName() + '/';

    public static void updateText(TextView textView, CharSequence text) {
        textView.setText(text);
        // Null or empty text hides the view; any other text shows it.
        textView.setVisibility(Views.visible(!TextUtils.isEmpty(text)));
    }
}
