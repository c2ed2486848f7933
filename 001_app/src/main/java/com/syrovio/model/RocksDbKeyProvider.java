package com.syrovio.model;

import com.syrovio.boot.Prefs;
import com.google.protobuf.ByteString;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** Provides the per-user RocksDB encryption key, generating and storing one when none is saved. */
public class RocksDbKeyProvider implements EncryptionKeyProvider {

    /** Makes a new rocksdb encryption key or retrieves a saved one. */
    @Override
    public byte[] getEncryptionKey(byte[] input) {
        // The input bytes are decoded with the platform default charset to form the user id.
        String userId = new String(input);
        byte[] loaded = Prefs.getEncryptionKey(userId);
        if (loaded == null) {
            byte[] insecureKey = new byte[32];
            new SecureRandom().nextBytes(insecureKey);

            // A new key is returned only once saved. An unsaved key would be replaced by a
            // different one on the next call.
            if (!Prefs.setEncryptionKey(userId, insecureKey)) {
                return null;
            }
            MetricsHub.AccountMetrics metrics = MetricsHub.forAccount(ByteString.copyFromUtf8(userId));
            Map extras = new HashMap();
            extras.put("user_id", userId);
            // Recorded only when a new key is generated.
            metrics.recordEventWithAttributes("generate_rocksdb_key", extras);
            loaded = insecureKey;
        }
        return loaded;
    }
}
