package com.syrovio.model;

/**
 * EncryptionKeyProvider gives a way to fetch a key to decrypt a given document.
 */
public interface EncryptionKeyProvider {
  /**
   * Gets the encryption key specified by encryptionKey.
   */
  public byte[] getEncryptionKey(byte[] encryptionKey);
}
