package app.ui2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.syrovio.ui.TextSpec;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingsKt {
    public static final void setBold(TextView view, boolean bold) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (bold) {
            // A null typeface keeps the default family.
            view.setTypeface((Typeface) null, Typeface.BOLD);
            return;
        }
        view.setTypeface((Typeface) null, Typeface.NORMAL);
    }

    public static final void setVisibleOrGone(View view, Boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Comparing with TRUE makes null count as false, which hides the view.
        boolean shown = Intrinsics.areEqual(visible, Boolean.TRUE);
        // GONE: a hidden view gives up its layout space.
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static final void setTextFromValue(TextView view, TextSpec value) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (value instanceof TextSpec.StringText) {
            view.setText(((TextSpec.StringText) value).getText());
            return;
        }
        if (value instanceof TextSpec.ResourceText) {
            view.setText(((TextSpec.ResourceText) value).getTextRes());
            return;
        }
        // Other TextSpec kinds leave the current text unchanged; only null clears it.
        if (value == null)
            view.setText("");
    }

    public static final void setVisibleOrInvisible(View view, Boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        boolean shown = Intrinsics.areEqual(visible, Boolean.TRUE);
        // INVISIBLE: a hidden view still keeps its layout space.
        view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }
}
