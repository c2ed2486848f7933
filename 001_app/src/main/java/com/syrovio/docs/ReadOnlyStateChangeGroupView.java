/*
 * Shows one read-only state change message inside a frame with the chat diff background. The view
 * delegates to a single snippet that it owns.
 */
package com.syrovio.docs;

import android.content.Context;
import android.widget.FrameLayout;

import com.syrovio.docs.editor.ReadOnlyStateChangeSnippet;
import com.syrovio.model.DbMessage;
import com.syrovio.quip.R;

public class ReadOnlyStateChangeGroupView extends FrameLayout {

    private ReadOnlyStateChangeSnippet _snippet;

    public ReadOnlyStateChangeGroupView(Context context) {
        super(context);
        _snippet = new ReadOnlyStateChangeSnippet(context);
        setBackgroundResource(R.drawable.chat_diff);
        addView(_snippet);
    }

    public void setMessage(DbMessage message) {
        // A loading message is ignored, so the snippet keeps showing whatever it was last given.
        if (message.isLoading()) {
            return;
        }
        _snippet.setMessage(message);
    }
}
