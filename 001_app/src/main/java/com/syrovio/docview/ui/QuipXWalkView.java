/*
 * An XWalkView subclass for documents. Every constructor runs init, which gives the instance a
 * sequence number from a static counter and installs a download listener and a resource client
 * built on blob and element clients from SyncerManager. Callers attach the JS bridge, the native
 * callback and a scroll listener. For prewarmed views, initAsPrewarmedView stores an activity and
 * a destroy callback, onDequeue registers a lifecycle listener with that activity, and
 * translateOffscreen and translateOnscreen move the view. Input connections and text-selection
 * action modes are wrapped so the JS side hears about IME proxies and select-all.
 */
package com.syrovio.docview.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.syrovio.boot.Logging;
import com.syrovio.docview.BlobResourceClient;
import com.syrovio.docview.DocumentJsNativeBridge;
import com.syrovio.docview.DownloadListener;
import com.syrovio.docview.ElementResourceClient;
import com.syrovio.docview.ICProxy;
import com.syrovio.docview.NativeCallback;
import com.syrovio.docview.RICProxyImpl;
import com.syrovio.docview.ResourceClient;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.bridge;
import com.syrovio.view.Windows;

import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.content.browser.input.ReplicaInputConnection;
import org.xwalk.core.XWalkView;

public final class QuipXWalkView extends XWalkView {

    private static final String TAG = Logging.tag(QuipXWalkView.class);

    /**
     * Shared by all instances; getAndIncrement gives each view a distinct number starting at 0,
     * which toString shows as t.
     */
    private static AtomicInteger sSequences = new AtomicInteger();

    private int _sequence;
    private DocumentJsNativeBridge _jsNativeBridge;
    /**
     * The most recent proxy created; its blocked state carries over to the next proxy.
     */
    private RICProxyImpl _ric;
    private NativeCallback _nativeCallback;
    private OnScrollChangedListener _onScrollChangedListener;
    private PrewarmingActivityLifecycleListener _prewarmingActivityLifecycleListener;
    /**
     * Set only after onDestroy has finished.
     */
    private boolean _isDestroyed;
    private Activity _prewarmingActivity;
    private Runnable _onDestroy;
    private boolean _isEditorInitialized;

    public QuipXWalkView(Context context) {
        super(context);
        init(context);
    }

    public QuipXWalkView(Context context, Activity activity) {
        super(context, activity);
        init(context);
    }

    public QuipXWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public String toString() {
        // %08x zero-pads the context hash to eight hex digits, so a hash of 255 appears as
        // 000000ff.
        return String.format("%s constructed at t=%d from a %s@%08x", TAG,
                _sequence,
                getContext().getClass().getSimpleName(),
                getContext().hashCode());
    }

    /**
     * Reads the activity stored by initAsPrewarmedView, so that call must come first.
     */
    public void onDequeue() {
        PrewarmingActivityLifecycleListener.register(this, _prewarmingActivity);
    }

    /**
     * Only stores the values; registration waits for onDequeue, and onDestroy runs the callback.
     */
    public void initAsPrewarmedView(Activity prewarmingActivity, Runnable onDestroy) {
        _prewarmingActivity = prewarmingActivity;
        _onDestroy = onDestroy;
    }
    /**
     * Flag kept for callers; nothing in this class reads it.
     */
    public void setIsEditorInitialized(boolean isEditorInitialized) {
        _isEditorInitialized = isEditorInitialized;
    }
    public boolean isEditorInitialized() {
        return _isEditorInitialized;
    }
    private void init(Context context) {
        // Runs from every constructor, so each view gets a sequence number and its clients.
        _sequence = sSequences.getAndIncrement();
        setDownloadListener(new DownloadListener(context));
        // Both resource clients get the SyncerManager for this view's context.
        setResourceClient(new ResourceClient(this,
                new BlobResourceClient(SyncerManager.get(getContext())),
                new ElementResourceClient(SyncerManager.get(getContext()))));
    }

    public DocumentJsNativeBridge getJsNativeBridge() {
        return _jsNativeBridge;
    }

    public void setJsNativeBridge(DocumentJsNativeBridge jsNativeBridge) {
        _jsNativeBridge = jsNativeBridge;
    }

    public NativeCallback getNativeCallback() {
        return _nativeCallback;
    }

    public void setNativeCallback(NativeCallback nativeCallback) {
        _nativeCallback = nativeCallback;
    }

    // Moves the view below the visible display area instead of hiding it.
    public void translateOffscreen(Activity prewarmingActivity) {
        // Twice the display height puts the view fully below the screen; a 1920 px tall display
        // gives a 3840 px offset.
        float offscreenY = 2 * Windows.getDisplaySize(prewarmingActivity).y;
        setTranslationY(offscreenY);
    }

    public void translateOnscreen() {
        setTranslationY(0);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // Only one listener is kept; it hears each scroll change after XWalkView has handled it.
        if (_onScrollChangedListener != null) {
            _onScrollChangedListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        _onScrollChangedListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback runs after XWalkView's own teardown but before the flag is set, so
        // isDestroyed still returns false inside it.
        if (_onDestroy != null) {
            _onDestroy.run();
        }
        _isDestroyed = true;
    }

    public boolean isDestroyed() {
        return _isDestroyed;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        // Only a ReplicaInputConnection is replaced; any other result, including null, is returned
        // unchanged.
        if (ic != null && ic instanceof ReplicaInputConnection) {
            ReplicaInputConnection cic = (ReplicaInputConnection) ic;
            Logging.i(TAG, "onCreateInputConnection: ReplicaInputConnection");
            // The new proxy inherits the previous proxy's blocked state, so recreating the
            // connection keeps it; the first proxy starts unblocked.
            ic = new RICProxyImpl(this, cic.getImeAdapter(), cic.getHandler(), cic.getEditable(),
                    cic.getInputType(), cic.getInputFlags(), outAttrs, _jsNativeBridge,
                    _ric != null ? _ric.isBlocked() : false);
            // _nativeCallback must be set before the IME asks for a connection, since it is
            // dereferenced here.
            _nativeCallback.setInputConnectionProxy((ICProxy) ic);
            _ric = (RICProxyImpl) ic;
        }
        return ic;
    }

    @Override
    public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback) {
        // Both overloads route through the same wrapper, so select-all handling is the same for
        // every action mode type.
        return super.startActionModeForChild(originalView, getActionModeCallback(callback));
    }

    @Override
    public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback, int type) {
        return super.startActionModeForChild(originalView, getActionModeCallback(callback), type);
    }

    // Wraps the callback so that clicking the select-all item also notifies the JS bridge.
    private ActionMode.Callback getActionModeCallback(final ActionMode.Callback callback) {
        final ActionMode.Callback selectAllCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return callback.onCreateActionMode(actionMode, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return callback.onPrepareActionMode(actionMode, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                boolean consumed = callback.onActionItemClicked(actionMode, menuItem);
                // Select-all is recognized by its 'a' shortcut; the bridge call comes after the
                // original handler runs, and the handler's consumed result is returned unchanged.
                if (menuItem.getAlphabeticShortcut() == 'a') {
                    _jsNativeBridge.invokeBlocking(bridge.ToJs.Op.PREPARE_SELECT_ALL);
                }
                return consumed;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                callback.onDestroyActionMode(actionMode);
            }
        };

        ActionMode.Callback wrappedCallback = selectAllCallback;
        // Callback2 exists from API 23. Wrapping it in a plain Callback would drop
        // onGetContentRect, so a Callback2 wrapper forwards it to keep the floating toolbar
        // positioned where the original callback says.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && callback instanceof ActionMode.Callback2) {
            wrappedCallback = new ActionMode.Callback2() {
                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    return selectAllCallback.onCreateActionMode(actionMode, menu);
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    return selectAllCallback.onPrepareActionMode(actionMode, menu);
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    return selectAllCallback.onActionItemClicked(actionMode, menuItem);
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {
                    selectAllCallback.onDestroyActionMode(actionMode);
                }

                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
                    ((ActionMode.Callback2) callback).onGetContentRect(actionMode, view, rect);
                }

            };
        }
        return wrappedCallback;
    }

    /**
     * Lets one caller observe scroll offsets without subclassing; each call passes the new and old
     * positions.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
