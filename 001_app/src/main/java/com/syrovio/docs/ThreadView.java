/*
 * Wraps one DocumentThumbnailView in a frame layout; setThread stores the thread and passes it on
 * to that view.
 */
package com.syrovio.docs;

import android.content.Context;
import android.widget.FrameLayout;

import com.syrovio.model.FolderModel2;
import com.syrovio.model.ThreadItem;

public class ThreadView extends FrameLayout {
    private final DocumentThumbnailView threadView;
    private ThreadItem thread;

    public ThreadView(Context context) {
        super(context);
        threadView = new DocumentThumbnailView(context);
        addView(threadView);
    }

    public void setThread(ThreadItem thread, FolderModel2 folder) {
        this.thread = thread;
        threadView.setThread(thread);
    }
}
