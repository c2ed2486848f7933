/*
 * Hands out one SessionComponent per user id, building it through the injected factory on the
 * first request and returning the same instance afterwards. Lookup and insertion share one lock on
 * the map, so concurrent first requests for one user produce a single entry. No method removes
 * entries.
 */
package com.syrovio.docs;

import com.google.protobuf.ByteString;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cache of per-user session components.
 *
 * <p>Maintains a map of user IDs to their corresponding [SessionComponent] instances. Components
 * are created lazily on first access.
 */
public final class SessionComponentCache {

    private final SessionComponent.SessionComponentFactory componentFactory;
    /**
     * Insertion-ordered map from ByteString user id to UserSession, keyed by ByteString value
     * equality.
     */
    private final Map componentsByUser = new LinkedHashMap();

    public SessionComponentCache(SessionComponent.SessionComponentFactory componentFactory) {
        this.componentFactory = componentFactory;
    }

    /**
     * Returns the [SessionComponent] for the given user, creating the session if necessary.
     */
    public final SessionComponent getComponent(ByteString userId) {
        SessionComponentCache.UserSession entry = getOrCreateEntry(userId);
        return entry.getComponent();
    }

    private SessionComponentCache.UserSession getOrCreateEntry(ByteString userId) {
        // Entry construction, including the syncer lookup and factory call, runs while holding the
        // lock, so other users' lookups wait meanwhile.
        synchronized(componentsByUser) {
            SessionComponentCache.UserSession existing = (SessionComponentCache.UserSession)componentsByUser.get(userId);
            SessionComponentCache.UserSession entry = existing;
            if(existing == null) {
                entry = new SessionComponentCache.UserSession(userId);
                componentsByUser.put(userId, entry);
            }
            return entry;
        }
    }

    public final class UserSession {
        private final Session holder;
        private final SessionComponent component;

        /**
         * Each session gets a new Session holder, passed to the factory together with ModelStore's
         * syncer for this user id.
         */
        public UserSession(ByteString userId) {
            this.holder = new Session();
            SessionComponent.SessionComponentFactory factory = componentFactory;
            DocumentSyncer syncer = ModelStore.getSyncer(userId);
            this.component = factory.create(userId, syncer, holder);

        }

        public final SessionComponent getComponent() {
            return component;
        }
    }
}
