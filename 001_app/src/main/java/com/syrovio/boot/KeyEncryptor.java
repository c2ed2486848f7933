package com.syrovio.boot;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class KeyEncryptor {

  private static final String PREF_KEY_ALIAS = "prefkey";
  private static final String TAG = Logging.tag(KeyEncryptor.class);

  /**
   * This stays null when initCiphers fails. Encrypt and decrypt then always return null.
   */
  private static KeyStore sKeyStore;

  static {
    // Failures are logged, not rethrown, so loading this class never fails.
    try {
      initCiphers();
    } catch (Exception e) {
      Logging.i(TAG, "Cipher initialization failure");
      Logging.logException(TAG, e);
    }
  }

  private static void initCiphers() throws Exception {
    sKeyStore = KeyStore.getInstance("AndroidKeyStore");
    // Prepare the shared-prefs key
    sKeyStore.load(null);
    KeyStore.Entry existingEntry = sKeyStore.getEntry(PREF_KEY_ALIAS, null);
    // A key is only generated on API 23 and up. On older releases no entry exists, getSecretKey()
    // throws, and encrypt/decrypt return null.
    if (existingEntry == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      KeyGenerator keyGenerator =
          KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
      // The KeyGenParameterSpec allows defining contexts in which this key can be used; the
      // purpose flags are the bitwise OR of the desired contexts.
      keyGenerator.init(new KeyGenParameterSpec.Builder(PREF_KEY_ALIAS,
          KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
          .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
          .build());
      keyGenerator.generateKey();
    }
  }

  // Takes a key and returns the encoded encrypted data that can be persisted to disk
  public static byte[] encryptKey(byte[] encodedKey) {
    // If initialization failed, don't do anything
    if (sKeyStore == null) {
      return null;
    }
    try {
      KeyStore.SecretKeyEntry secretKeyEntry =
          (KeyStore.SecretKeyEntry) sKeyStore.getEntry(PREF_KEY_ALIAS, null);
      SecretKey secretKey = secretKeyEntry.getSecretKey();
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // No IV is passed, so the cipher generates one. It must be read back afterwards.
      cipher.init(Cipher.ENCRYPT_MODE, secretKey);
      // The IV has to be persisted too because it's needed to decrypt
      byte[] iv = cipher.getIV();
      // decryptKey always splits off exactly 12 bytes, so any other IV length would produce data
      // that cannot be decrypted.
      if (iv.length != 12) {
        Logging.logException(TAG, new RuntimeException("Iv length mismatch"));
        return null;
      }
      // Encrypt the actual key now that we've generated the IV
      byte[] encryptedKey = cipher.doFinal(encodedKey);
      // create an array large enough to hold the iv and the encrypted key
      byte[] storedKey = new byte[iv.length + encryptedKey.length];
      // Copy the iv to the front
      System.arraycopy(iv, 0, storedKey, 0, iv.length);
      // Copy the encrypted key next to it
      System.arraycopy(encryptedKey, 0, storedKey, iv.length, encryptedKey.length);
      // Return the stored key
      return storedKey;
    } catch (Exception e) {
      Logging.i(TAG, "Encrypt failure");
      Logging.logException(TAG, e);
    }
    return null;
  }

  // Takes an encoded key as an input and returns the actual key
  public static byte[] decryptKey(byte[] encryptedKey) {
    // If initialization failed, don't do anything
    if (sKeyStore == null) {
      return null;
    }
    try {
      KeyStore.SecretKeyEntry secretKeyEntry =
          (KeyStore.SecretKeyEntry) sKeyStore.getEntry(PREF_KEY_ALIAS, null);
      SecretKey secretKey = secretKeyEntry.getSecretKey();
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      final int iv_head_size = 12;
      // First 12 bytes are IV
      byte[] ivHead = Arrays.copyOfRange(encryptedKey, 0, iv_head_size);
      // The rest is the data
      byte[] data =
          Arrays.copyOfRange(encryptedKey, iv_head_size, encryptedKey.length);
      // Decrypt with same config as we used for encrypting
      cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, ivHead));
      return cipher.doFinal(data);
    } catch (Exception e) {
      Logging.i(TAG, "Decrypt failure");
      Logging.logException(TAG, e);
    }
    return null;
  }
}
