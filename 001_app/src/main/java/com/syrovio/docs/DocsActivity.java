/*
 * Sends a launch straight on to one of two navigation activities, chosen by a feature flag, and
 * then finishes itself. Before forwarding, onStart may broadcast a request to delete collapsed
 * notifications for the current user. It also copies three boolean extras onto the forwarding
 * intent. onCreate only asserts that a logged-in session's syncer has a connection with a loader.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.os.Bundle;

import com.syrovio.model.ModelStore;
import com.syrovio.push.NotificationActionReceiver;

import com.google.common.base.Preconditions;
import app.config.FeatureFlags;
import app.fetch.Logger2;
import com.syrovio.model.MultiAccount;

public class DocsActivity extends BaseActivity {
    private static final String TAG = Logger2.tag(DocsActivity.class);


    @Override
    protected boolean requiresSession() {
        return MultiAccount.instance().loggedIn();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preconditions.checkNotNull throws if the loader is null, so a session syncer without a
        // loader fails here rather than later.
        if (!isFinishing() && requiresSession() && ModelStore.getSyncerForContext(this) != null) {
            Preconditions.checkNotNull(ModelStore.getSyncerForContext(this).getConnection().getLoader());
        }
    }

    @Override
    protected boolean shouldSkipSession() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

        Intent originalIntent = getIntent();
        if (originalIntent != null && originalIntent.getBooleanExtra("clear_collapsed", false)) {
            Intent clearCollapsedIntent = new Intent(this, NotificationActionReceiver.class)
                    .setAction(NotificationActionReceiver.ACTION_NOTIFICATION_DELETE_COLLAPSED)
                    .putExtra("recipient_id",
                            MultiAccount.instance().getUserId().toStringUtf8());
            sendBroadcast(clearCollapsedIntent);
        }

        Class cls =  FeatureFlags.isFlag1068Enabled() ? NavV3Activity.class : NavV2Activity.class;
        Intent intent = IntentFactory.attachSessionIntent(new Intent(this, cls), this);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of the target
        // in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Each extra is forwarded only when it is set to true; an absent or false extra leaves the
        // new intent without it.
        if (originalIntent != null && originalIntent.getBooleanExtra("nav_drawer", false)) {
            intent.putExtra("nav_drawer", true);
        }

        if(originalIntent != null && originalIntent.getBooleanExtra("show_search", false)) {

            intent.putExtra("show_search", true);
        }

        if (originalIntent != null
                && originalIntent.getBooleanExtra("Intents.SHOW_USER_REQUEST_EXTRA", false)) {
            intent.putExtra("Intents.SHOW_USER_REQUEST_EXTRA", true);
        }

        // Zero transition animations, plus finish() right after startActivity, keep this activity
        // from ever being visibly shown.
        overridePendingTransition(0, 0);
        startActivity(intent);
        finish();
    }
}
