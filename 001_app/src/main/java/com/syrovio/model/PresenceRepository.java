/*
 * Turns native presence answers into model objects: raw ids from the delegate are decoded and
 * resolved to UserModel through the host store. It answers who is messaging on a record, who is
 * viewing, per-user presence info, and two yes-or-no checks.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.syrovio.core.util.Protos;
import app.proto.ChangeLog;
import app.text3.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presence queries backed by the native database.
 */
public class PresenceRepository {
    private final LocalDataStore host;
    private final PresenceDelegate presence;

    public PresenceRepository(LocalDataStore host) {
        presence = new PresenceDelegate(host.getDatabase());
        this.host = host;
    }

    public interface PresenceListener {
        void onChanged(ModelItem affinity);
    }

    /**
     * Maps each messaging user to the number that follows the dash in its native entry.
     */
    public Map getViewerAffinities(ByteString affinity) {
        // Each entry is split at its first dash into a user id and a number; for abc-42 the user
        // is resolved from abc and mapped to 42.
        String[] entries = StringUtils.toStrings(presence.getMessagingUsers(affinity.toStringUtf8()));
        Map map = new HashMap();
        for (String entry : entries) {
            int keyEnd = entry.indexOf("-");
            String key = entry.substring(0, keyEnd);
            String value = entry.substring(keyEnd + 1);
            ByteString id = ByteString.copyFromUtf8(key);
            UserModel user = (UserModel) host.lookupObject(id);
            Long timestamp = Long.parseLong(value);
            // Keyed by the resolved user, so two entries for the same user keep only the later
            // number.
            map.put(user, timestamp);
        }
        return map;
    }

    /**
     * Returns the presence info for user id.
     */
    public ChangeLog.Entry getPresenceInfo(ByteString userId) {
        byte[] bytes = presence.getUserInfo(userId);
        // The native bytes are parsed as a change log entry.
        return Protos.parse(ChangeLog.Entry.getDefaultInstance().getParserForType(), bytes);
    }

    public List getViewers(ByteString id) {
        ByteString[] viewerIds = StringUtils.toByteStrings(presence.getUsersViewingByAffinity(id.toStringUtf8()));
        List viewers = new ArrayList(viewerIds.length);
        for (ByteString viewerId : viewerIds) {
            // Viewers keep the order the native layer returned.
            UserModel viewer = (UserModel) host.lookupObject(viewerId);
            viewers.add(viewer);
        }
        return viewers;
    }

    public boolean hasOtherViewersFor(ByteString id) {
        return presence.hasOtherViewers(id);
    }

    public boolean isUserActiveFor(ByteString userId) {
        return presence.isUserActive(userId);
    }
}
