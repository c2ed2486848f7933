/*
 * setTextOrHide sets a view's text and shows it only when the text is non-empty; RESOURCE_URI
 * prefixes resource references in the app's package.
 */
package app.ui2;

import android.text.TextUtils;
import android.widget.TextView;

import app.ui.util.ViewUtils;
import com.syrovio.boot.Config;

public abstract class TextBindings {
    public static final String RESOURCE_URI = "android.resource://" + Config.getPackageName() + "/";

    public static void setTextOrHide(TextView view, CharSequence text) {
        view.setText(text);
        // XOR with true negates, so null or "" gives false.
        boolean hasText = TextUtils.isEmpty(text) ^ true;
        view.setVisibility(ViewUtils.toVisibility(hasText));
    }
}
