/*
 * A tablet document activity that puts a fixed-width activity log frame beside the document panel.
 * The document always stays maximized and cannot be minimized. Menu items hide or show the log
 * frame, and conversationHidden tracks which one is offered. While the keyboard is up, the frame
 * measures itself shorter by the keyboard height. On create, the hidden state is taken from the
 * thread's render request and its log-read permission.
 */
package com.syrovio.docs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.fetch.Logger2;
import app.config.DimenIds;
import app.config.ResourceIds;
import app.ui3.ViewDimens;
import app.listing.ListItem;
import app.proto.ChangeLog;
import app.text3.LocalizedStrings;
import app.ui.util.KeyboardUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TabletActivityLogActivity extends DocumentActivity {
   private static final String TAG19 = Logger2.tag(TabletActivityLogActivity.class);
   private FrameLayout activityLogFrame;
   private boolean conversationHidden;

   @Override
   public void setDocState2(DocumentActivity.PanelState state) {
      // Ignores the requested state and always passes MAXIMIZED.
      super.setDocState2(DocumentActivity.PanelState.MAXIMIZED);
   }

   @Override
   public boolean isMinimizable() {
      return false;
   }

   public boolean isConversationHidden() {
      return this.conversationHidden;
   }

   public void setContentForeground(Drawable drawable) {
      this.activityLogFrame.setForeground(drawable);
   }

   @Override
   protected List getDefaultItems() {
      // A visible log offers "Hide". A hidden log offers "Show" only if it is readable, and
      // otherwise returns an empty list, as it does when there is no document.
      if (this.hasDocument()) {
         if (!this.conversationHidden) {
            return Arrays.asList(new ListItem[]{ListItem.createPlain(ResourceIds.hideConversation, LocalizedStrings.localize("Hide Conversation"))});
         }

         if (this.thread.canReadActivityLog()) {
            return Arrays.asList(new ListItem[]{ListItem.createPlain(ResourceIds.showConversation, LocalizedStrings.localize("Show Conversation"))});
         }
      }

      return Collections.emptyList();
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      // Both branches change the frame's visibility and the flag together, then close the menu;
      // other ids go to the parent.
      if (id == ResourceIds.hideConversation) {
         this.activityLogFrame.setVisibility(View.GONE);
         this.conversationHidden = true;
         this.dismissActiveMenu();
      } else if (id == ResourceIds.showConversation) {
         this.activityLogFrame.setVisibility(View.VISIBLE);
         this.conversationHidden = false;
         this.dismissActiveMenu();
      } else {
         super.onClick(view);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The parent's onCreate may already have finished the activity, so no views are built.
      if (this.isFinishing()) {
         return;
      }

      this.activityLogFrame = new FrameLayout(this) {
         @Override
         protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            KeyboardUtils.KeyboardMetrics km = KeyboardUtils.getKeyboardMetrics(TabletActivityLogActivity.this);
            if (km.keyboardVisible) {
               // For example, a height spec of 1000 px with a 400 px keyboard measures at 600 px,
               // keeping the original mode.
               super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - km.keyboardHeight, MeasureSpec.getMode(heightMeasureSpec)));
            } else {
               super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

         }
      };
      LinearLayout wrapper = new LinearLayout(this) {
         @Override
         public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Popups close at the start of each touch, and the touch still goes through the normal
            // intercept logic.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
               TabletActivityLogActivity.this.contentView.dismissPopups();
            }

            return super.onInterceptTouchEvent(ev);
         }
      };
      // Fixed width from resources; the height matches the parent.
      wrapper.addView(this.activityLogFrame, ViewDimens.getDimenPixelSize(DimenIds.activityLogWidth), LinearLayout.LayoutParams.MATCH_PARENT);
      // The parent's root layout lives inside the log frame, so hiding the frame hides it too.
      this.activityLogFrame.addView(this.rootLayout);
      this.setContentView(wrapper);
      // With a document, the panel fills the remaining width; without one, the log frame is
      // widened to fill the row.
      if (this.hasDocument()) {
         wrapper.addView(this.panelContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      } else {
         this.activityLogFrame.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
      }

      // Hidden only when the thread is loaded and a document exists, and either the render request
      // marks the conversation collapsed or the log is unreadable.
      this.conversationHidden = this.thread != null && !this.thread.isLoading() && this.hasDocument() && (((ChangeLog.RenderRequest) this.thread.getProto2()).getConversationCollapsed() || !this.thread.canReadActivityLog());
      if (this.conversationHidden) {
         // Posting delays the hide until a later main-loop turn, after the content view has been
         // set.
         wrapper.post(new Runnable() {
            @Override
            public void run() {
               TabletActivityLogActivity.getContentFrame(TabletActivityLogActivity.this).setVisibility(View.GONE);
            }
         });
      }

   }

   /**
    * Static accessor so the posted runnable can reach the private frame.
    */
   static FrameLayout getContentFrame(TabletActivityLogActivity activity) {
      return activity.activityLogFrame;
   }

   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
      super.onPrepareOptionsMenu(menu);
      // The options menu is shown only when there is no document.
      return !this.hasDocument();
   }

   @Override
   protected String getLogName() {
      return TAG19;
   }
}
