/*
 * Callbacks a client supplies for the sharing popover: its text, message, clicks and dismissal.
 */
package app.input;

import android.view.View;

import com.syrovio.model.ThreadItem;

public interface SharingActions {
    public void onSharingDismissed();

    public void handleSharingPopoverClick(View view);

    public String getSharingText();

    public ThreadItem getSharingMessage();
}
