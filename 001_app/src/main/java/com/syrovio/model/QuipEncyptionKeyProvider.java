package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Prefs;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class QuipEncyptionKeyProvider implements EncryptionKeyProvider {
  @Override
  public byte[] getEncryptionKey(byte[] userIdBytes) {
    // Decodes the bytes with the platform default charset.
    String userId = new String(userIdBytes);
    byte[] encryptionKey = Prefs.getEncryptionKey(userId);
    if (encryptionKey == null) {
      // 32 random bytes are generated once per user and reused for every later call.
      encryptionKey = new byte[32];
      new SecureRandom().nextBytes(encryptionKey);
      if (!Prefs.setEncryptionKey(userId, encryptionKey)) {
        // The new key couldn't be stored, so no key is returned.
        return null;
      }
      // Log that the user generated a new key so that it can be disambiguated from a user simply
      // using an existing key to decrypt.
      Metrics.Recorder recorder = Metrics.get(ByteString.copyFromUtf8(userId));
      Map<String, String> params = new HashMap<String, String>();
      params.put("user_id", userId);
      recorder.recordMetric("generate_rocksdb_key", params);
    }
    return encryptionKey;
  }

}
