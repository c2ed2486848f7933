/*
 * Keeps the app-wide static state for Syncers: one Syncer per logged-in account and one foremost
 * Syncer. It also holds a map from each registered Activity to its user id, and proto listeners
 * keyed by user id and proto id. init builds the Syncers from MultiAccount on the main thread, and
 * destroy clears the foremost one and, unless accounts are switching, closes them all.
 * Context-based lookups go from the Activity to its user id to that user's Syncer. Listener
 * registration and notification, and most Syncer lookups, check that they run on the main thread.
 */
package com.syrovio.model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.QuipCollections;
import app.fetch.ServerConfig;
import com.syrovio.core.util.Worker;
import com.syrovio.docs.App;
import com.syrovio.docs.login.LoginManager;
import com.syrovio.proto.id;
import com.syrovio.proto.rollouts;
import com.syrovio.proto.syncer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * This manager manages the Syncers, and their corresponding lifecycles.
 *
 * Each registered Activity is mapped to the user id whose Syncer it uses.
 * */
public final class SyncerManager {

	private static final String TAG = Logging.tag(SyncerManager.class);
	/**
	 * Foremost Syncer. It is set only by init and cleared by destroy.
	 */
	private static Syncer sSyncer;
	/**
	 * Every account's Syncer, keyed by user id. init fills it, and destroy empties it unless the
	 * reason is SWITCH_ACCOUNT.
	 */
	private static Map <ByteString, Syncer> sUserSyncerMap = new HashMap<>();
	/**
	 * Filled by registerActivity and read by get(Context) to pick the user.
	 */
	private static Map <Activity, ByteString> sActivities = QuipCollections.newWeakMap();

	/**
	 * Returns the foremost Syncer, or null if there is none.
	 *
	 * In dev builds this checks that it is called on the main thread or on the
	 * foremost Syncer's worker thread.
	 */
	@Deprecated
	public static Syncer getUnsafe() {
		if (Config.isDev()) {
			Preconditions.checkState(
					Loopers.onMainThread() || Worker.onForemostSyncerWorkerThread());
		}
		return sSyncer;
	}

	public static void registerActivity(ByteString userId, Activity activity) {
		Preconditions.checkNotNull(userId);
		Preconditions.checkNotNull(activity);
		// Registering the same Activity twice fails with IllegalStateException.
		Preconditions.checkState(!sActivities.containsKey(activity));
		sActivities.put(activity, userId);
	}

	/**
	 * Unwraps the ContextWrapper to find the container Activity
	 */
	public static FragmentActivity getActivity(Context context) {
		// Assumes any Activity reached here is a FragmentActivity, since the cast throws
		// otherwise.
		if (context instanceof Activity) {
			return (FragmentActivity) context;
		} else if (context instanceof ContextWrapper) {
			// Unwraps one wrapper per call until an Activity or a non-wrapper base is reached.
			return getActivity(((ContextWrapper) context).getBaseContext());
		}
		// For example, an Application context unwraps to its non-wrapper base, which lands here
		// and returns null.
		Logging.logException(TAG, new IllegalStateException(context + ""));
		return null;
	}

	public static Syncer get(Context context) {
		Preconditions.checkNotNull(context);
		// An unknown or null Activity yields a null user id, which is reported as a
		// NullPointerException carrying diagnostic details.
		ByteString userId = sActivities.get(getActivity(context));
		if (userId == null) {
			String errorMessage = String.format(
					"Context: %s, Map: %s, Activity: %s", context, sActivities, getActivity(context));
			throw new NullPointerException(errorMessage);
		}
		return get(userId);
	}

	public static Syncer get(ByteString userId) {
		Preconditions.checkNotNull(userId);
		if (Config.isDev()) {
			Preconditions.checkState(Ids.getType(userId) == id.Type.USER);
		}
		Syncer syncer = getUnsafe();
		// Fast path: if the foremost Syncer belongs to this user, it is returned with no
		// main-thread check. Otherwise the call logs an exception and falls back to the map
		// lookup, which requires the main thread and may return null.
		if (syncer != null && syncer.getUserId().equals(userId)) {
			return syncer;
		}
		Logging.logException(TAG, new RuntimeException("Syncer is not in foreground."));
		return getForUserId(userId);
	}

	public static Token getToken() {
		Token token = getTokenOrNull();
		// Throws when there is no foremost Syncer or it has no token.
		Preconditions.checkNotNull(token);
		return token;
	}

	private static Token getTokenOrNull() {
		Syncer syncer = getUnsafe();
		return syncer != null ? syncer.getToken() : null;
	}

	public static boolean isSameSyncer(Token token) {
		Preconditions.checkNotNull(token);
		// Returns false when there is no foremost Syncer, because Token.equals(null) is false.
		boolean result = token.equals(getTokenOrNull());
		if (!result) {
			Logging.i(TAG, "Syncer has changed since token was issued.");
		}
		return result;
	}

	public static void init(boolean fresh, ApiRequester api, LoginManager loginManager) {
		init(fresh, api, null, loginManager);
	}

	public static void init(
			boolean fresh,
			ApiRequester api,
			rollouts.RolloutState rollout,
			LoginManager loginManager) {
		// Nothing can be set up without the native library.
		if (!SyncerJni.isLoaded()) {
			return;
		}

		// init must run on the main thread once the native library is loaded.
		Loopers.checkOnMainThread();

		MultiAccount multiAccount = MultiAccount.instance();
		if (!multiAccount.loggedIn()) {
			Logging.i(TAG, "No user logged in.");
			return;
		}

		// Builds only when no foremost Syncer exists, so a second init before destroy does
		// nothing.
		if (sSyncer == null) {
			for (ByteString userId : multiAccount.getAllAccountUserIds()) {
				boolean foremost = userId.equals(multiAccount.getUserId());
				Syncer syncer = sUserSyncerMap.get(userId);

				// The fresh flag applies only to the foremost account. For example, with accounts
				// A (foremost) and B and fresh true, A gets a new Syncer while an existing B is
				// just re-initialized as not foremost.
				boolean freshOrSwitchedAccount = foremost && fresh;
				if (syncer == null || freshOrSwitchedAccount) {
					syncer = new Syncer(
							userId, freshOrSwitchedAccount, foremost, rollout, api,
							ServerConfig.getCurrent(), loginManager);
				} else {
					syncer.initialize(foremost);
				}
				sUserSyncerMap.put(userId, syncer);

				if (foremost) {
					sSyncer = syncer;
				}
			}
		}
	}

	public static void destroy(boolean clearUserInfo, syncer.Session.ShutdownReason shutdownReason) {
		Loopers.checkOnMainThread();
		if (sSyncer != null) {
			// Shutdown presence is set on the foremost Syncer before it is dropped.
			if (shutdownReason != null) sSyncer.setShutdownPresence(shutdownReason);
			sSyncer = null;
		} else if (clearUserInfo) {
			// A syncer is expected to exist at this point.
			Logging.logException(TAG, new RuntimeException());
		}

		// A null reason also takes this branch, so every Syncer is closed. On SWITCH_ACCOUNT the
		// Syncers stay in the map for init to reuse.
		if (shutdownReason != syncer.Session.ShutdownReason.SWITCH_ACCOUNT) {
			for (Syncer syncer : sUserSyncerMap.values()) {
				syncer.close(clearUserInfo);
			}
			sUserSyncerMap.clear();
		}
	}

	/**
	 * User id to proto id to listeners. A listener added twice is kept twice.
	 */
	private static Map<ByteString, Map<ByteString, List<ProtoListener>>> sProtoListeners
			= Maps.newHashMap();

	public static void clearProtoListeners() {
		Loopers.checkOnMainThread();
		sProtoListeners.clear();
	}

	public static void addProtoListener(ByteString userId,
										ByteString pid,
										ProtoListener protoListener) {
		Loopers.checkOnMainThread();
		if (!sProtoListeners.containsKey(userId)) {
			sProtoListeners.put(userId, Maps.<ByteString, List<ProtoListener>>newHashMap());
		}
		if (!sProtoListeners.get(userId).containsKey(pid)) {
			sProtoListeners.get(userId).put(pid, Lists.<ProtoListener>newArrayList());
		}
		sProtoListeners.get(userId).get(pid).add(protoListener);
		// Registering a listener also asks that user's Syncer to load the proto. If there is no
		// Syncer, the listener is stored but no load starts.
		Syncer syncer = getForUserId(userId);
		if (syncer != null) {
			syncer.loadProto(pid);
		}
	}

	public static void removeProtoListener(ByteString userId,
										   ByteString pid,
										   ProtoListener protoListener) {
		Loopers.checkOnMainThread();
		List<ProtoListener> list = getProtoListeners(userId,pid);
		if (list != null) {
			// Removes one occurrence. An empty proto entry is dropped, but the user entry stays
			// even when it has no protos left.
			list.remove(protoListener);
			if (list.isEmpty()) {
				sProtoListeners.get(userId).remove(pid);
			}
		}
	}

	private static List<ProtoListener> getProtoListeners(ByteString userId, ByteString pid) {
		if (sProtoListeners.containsKey(userId) && sProtoListeners.get(userId).containsKey(pid)) {
			return sProtoListeners.get(userId).get(pid);
		}
		return null;
	}

	static void notifyProtoListeners(ByteString userId, ByteString pid, MessageLite proto) {
		Loopers.checkOnMainThread();
		List<ProtoListener> list = getProtoListeners(userId, pid);
		if (list != null) {
			// Copy list to prevent concurrent modification exceptions while iterating.
			for (ProtoListener protoListener : Lists.newArrayList(list)) {
				protoListener.protoChanged(proto);
			}
		}
	}

	/**
	 * Notifies only proto ids that are both listened for and supplied. For example, listeners on
	 * {p1,p2} with protos {p2,p3} notify only p2.
	 */
	static void notifyProtoListeners(ByteString userId, Map<ByteString, MessageLite> protos) {
		Loopers.checkOnMainThread();
		if (sProtoListeners.containsKey(userId)) {
			Set<ByteString> pids = new HashSet<>(sProtoListeners.get(userId).keySet());
			pids.retainAll(protos.keySet());
			for (ByteString pid : pids) {
				notifyProtoListeners(userId, pid, protos.get(pid));
			}
		}
	}

	public interface ProtoListener {
		void protoChanged(MessageLite proto);
	}

	public static void postSyncerBlocking(final Runnable runnable) {
		// Must be called off the main thread. The foremost Syncer is looked up on the main thread,
		// and then the runnable runs on that Syncer's worker.
		Loopers.checkOffMainThread();
		Loopers.postRunnableBlocking(runnable, new Loopers.Poster() {
			@Override
			public void post(final Runnable postWithHandler) {
				Loopers.postMain(new Runnable() {
					@Override
					public void run() {
						Syncer syncer = getUnsafe();
						if (syncer == null) {
							// With no foremost Syncer the runnable is never posted to a worker.
							Logging.i(TAG, "Nobody is logged in, skipping request.");
							return;
						}
						syncer.getWorker().postUnsafe(postWithHandler, null);
					}
				});
			}
		});
	}

	public static boolean getRollout(int rolloutNumber) {
		Syncer syncer = getUnsafe();
		// Returns false when there is no foremost Syncer.
		return syncer != null && syncer.getDatabase().getRollout(rolloutNumber);
	}

	/**
	 * Returns the app's files directory, temporarily allowing disk access.
	 */
	public static String getDbDir() {
		// The previous policy is restored in finally, so the relaxed disk rules end with this call
		// even if it throws.
		StrictMode.ThreadPolicy allowAll = StrictMode.getThreadPolicy();
		StrictMode.allowThreadDiskReads();
		StrictMode.allowThreadDiskWrites();
		try {
			return App.get().getFilesDir().getPath();
		} finally {
			StrictMode.setThreadPolicy(allowAll);
		}
	}

	public static String getElementResourcesDir(ByteString userId) {
		// For example, user id bytes decoding to U1 give <filesDir>/U1.staticResources.
		return SyncerManager.getDbDir() + "/" + userId.toStringUtf8() + ".staticResources";
	}

	public static Syncer getForUserId(ByteString userId) {
		// Must run on the main thread. Returns null for an unknown user.
		Loopers.checkOnMainThread();
		return sUserSyncerMap.get(userId);
	}

	public static void backgroundUpdateAll(
			final AtomicReference<Pair<Application.BackgroundStatus, Long>> result) {
		Loopers.checkOffMainThread();
		// First blocks until the foremost Syncer's update result is stored in result.
		SyncerManager.postSyncerBlocking(new Runnable() {
			@Override
			public void run() {
				result.set(sSyncer.backgroundUpdate());
			}
		});

		// Then, on the main thread, queues updates for every other Syncer on their own workers
		// without waiting for them to finish.
		Loopers.postMainBlocking(new Runnable() {
			@Override
			public void run() {
				// Runs a background update on every other syncer.
				for (final Syncer syncer : sUserSyncerMap.values()) {
					if (!syncer.equals(sSyncer)) {
						syncer.getWorker().postUnsafe(new Runnable() {
							@Override
							public void run() {
								syncer.backgroundUpdate();
							}
						}, null);
					}
				}
			}
		});
	}

	public static List<String> updateLoopSummaries() {
		List<String> summary = new ArrayList<>();
		for (Map.Entry<ByteString, Syncer> entry : sUserSyncerMap.entrySet()) {
			ByteString id = entry.getKey();
			Syncer syncer = entry.getValue();
			// One string per account. For example, id U1 with summaries [a, b] gives
			// "U1\n\ta\n\tb".
			summary.add(id.toStringUtf8() + "\n\t"
					+ TextUtils.join("\n\t", syncer.updateLoopSummaries()));
		}
		return summary;
	}

	public static class Token {
		/**
		 * Each Token gets its own random UUID, so only the same instance or another Token carrying
		 * that UUID compares equal.
		 */
		private final String _uuid = UUID.randomUUID().toString();

		@Override
		public boolean equals (Object object) {
			return object != null
					&& object.getClass() == Token.class
					&& ((Token)object)._uuid.equals(_uuid);
		}

		@Override
		public int hashCode() {
			return _uuid.hashCode();
		}
	}
}
