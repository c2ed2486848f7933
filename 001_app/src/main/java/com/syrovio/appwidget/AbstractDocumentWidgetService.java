/*
 * Keeps home screen widgets in step with the documents they show. On each start command it reads
 * the document id saved for every widget of the document widget provider. It then listens to that
 * document and, once the document is loaded, to its thread, recording which widget each object id
 * belongs to. When a listened object changes, objectChanged finds that widget and refreshes only
 * it. A SyncerManager token ties the listeners to one syncer: a missing or replaced syncer drops
 * them, and changes arriving under a different syncer are ignored.
 */
package com.syrovio.appwidget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.docs.Quip;
import com.google.common.collect.Maps;
import com.syrovio.model.DbDocument;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;

import java.util.Map;

public abstract class AbstractDocumentWidgetService extends Service implements DbObject.Listener {
    private static final String TAG;
    /**
     * Identifies the syncer the current listeners were registered under; null while no syncer is
     * available.
     */
    private SyncerManager.Token _token;
    /**
     * Keyed by app widget id; this and _threads keep the listened objects so they can be
     * unsubscribed later.
     */
    private Map<Integer, DbDocument> _documents;
    private Map<Integer, DbThread> _threads;
    /**
     * Maps both document ids and thread ids to the widget showing them, so one widget can have two
     * entries.
     */
    private Map<ByteString, Integer> _idToWidget;

    public AbstractDocumentWidgetService() {
        this._documents = Maps.newHashMap();
        this._threads = Maps.newHashMap();
        this._idToWidget = Maps.newHashMap();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        this.updateDocumentListeners();
        // START_STICKY: the system restarts the service after killing it.
        return START_STICKY;
    }

    /**
     * For each widget, the old listeners are removed before new ones are added, so repeated start
     * commands do not stack duplicate listeners on the same object.
     */
    private void updateDocumentListeners() {
        Syncer syncer = SyncerManager.getUnsafe();
        if(syncer == null) {
            this._token = null;
            this.removeListeners();
            this._documents.clear();
            this._threads.clear();
        } else {
            // A token from a different syncer means the stored objects belong to that old syncer,
            // so they are unsubscribed and forgotten before the new token is taken.
            if(this._token != null && !SyncerManager.isSameSyncer(this._token)) {
                this.removeListeners();
                this._documents.clear();
                this._threads.clear();
            }

            this._token = SyncerManager.getToken();
            int[] appWidgetIds;
            int count = (appWidgetIds = Widgets.getAllAppWidgetIds(Quip.getRealClass(AbstractDocumentWidgetProvider.class))).length;

            for(int i = 0; i < count; ++i) {
                int appWidgetId = appWidgetIds[i];
                String documentId = Prefs.getDocumentWidgetDocId(appWidgetId);
                DbDocument document = this._documents.get(appWidgetId);
                DbThread thread = this._threads.get(appWidgetId);
                if(document != null) {
                    document.removeObjectListener(this);
                }

                if(thread != null) {
                    thread.removeObjectListener(this);
                }

                if(documentId != null) {
                    // The saved document id string is turned into UTF-8 bytes to form the database
                    // key, which is also the id later reported to objectChanged.
                    ByteString threadId = ByteString.copyFromUtf8(documentId);
                    document = (DbDocument) syncer.getDatabase().get(threadId);
                    document.addObjectListener(this);
                    this._documents.put(appWidgetId, document);
                    this._idToWidget.put(threadId, appWidgetId);
                    // A document that is still loading has no thread yet; its thread is only
                    // picked up on a later pass through this method.
                    if(!document.isLoading()) {
                        thread = document.getThread();
                        thread.addObjectListener(this);
                        this._threads.put(appWidgetId, thread);
                        this._idToWidget.put(thread.getId(), appWidgetId);
                    }
                }
            }

        }
    }

    private void removeListeners() {
        // A syncer that is gone holds no listeners, so its objects are skipped.
        for(DbDocument document : this._documents.values()) {
            // Each object is unsubscribed through the syncer for its own user id, because the
            // current syncer may already be a different one.
            Syncer syncer = SyncerManager.getForUserId(document.getUserId());
            if(syncer != null) document.removeObjectListener(this, syncer);
        }

        for(DbThread thread : this._threads.values()) {
            Syncer syncer = SyncerManager.getForUserId(thread.getUserId());
            if(syncer != null) thread.removeObjectListener(this, syncer);
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before the maps are cleared; clearing first would lose the
        // references needed to unsubscribe.
        this.removeListeners();
        this._documents.clear();
        this._threads.clear();
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void objectChanged(ByteString id) {
        // Changes are ignored when no token is held or when the current syncer is not the one the
        // listeners were registered with.
        if(this._token != null && SyncerManager.isSameSyncer(this._token)) {
            Integer widgetId = this._idToWidget.get(id);
            if(widgetId == null) {
                // An id with no widget is logged rather than thrown, so the callback returns
                // normally.
                Logging.logException(TAG, new NullPointerException());
            } else {
                Class klass = Quip.getRealClass(AbstractDocumentWidgetProvider.class);
                // A one-element array limits the refresh to the widget tied to this id.
                Widgets.updateAppWidgets(klass, new int[]{widgetId}, null);
            }
        }
    }


    static {
        TAG = Logging.tag(AbstractDocumentWidgetService.class, "DocumentWidgetService");
    }

}
