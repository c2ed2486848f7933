package com.syrovio.docs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.model.AccessRequestModel;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;

import app.config.ResourceIds;

/**
 * Inbox header showing the current user's title and the count of the account's access requests.
 */
public class InboxHeaderView extends LinearLayout {
  private TextView titleView;
  private TextView messageView;

  public InboxHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void refresh() {
    DocumentSyncer syncer = ModelStore.getSyncerForContext(this.getContext());
    this.titleView.setText(syncer.getRootObject().getTitle());
    // The header stands above the inbox while the account has access requests (the callers
    // inflate it as the user-request header): its line counts them.
    this.messageView.setText(AccessRequestModel.getRequestCountLabel(syncer.getRootObjectIdValue()));
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Views are bound here, so refresh() must not run before inflation finishes.
    this.titleView = (TextView) this.findViewById(ResourceIds.title);
    this.messageView = (TextView) this.findViewById(ResourceIds.snippet);
  }
}
