// Stands in for the device's hardware-backed key store ("AndroidKeyStore"), which the JVM under
// Robolectric lacks: a JCA provider of that name whose key store keeps entries in memory for the
// process and whose AES key generator stores each key under the alias of its KeyGenParameterSpec.
package host;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class HostKeyStore extends Provider {
  static final Map<String, Key> keys = new ConcurrentHashMap<>();

  public HostKeyStore() {
    super("AndroidKeyStore", "1.0", "the device key store, kept in memory");
    put("KeyStore.AndroidKeyStore", Store.class.getName());
    put("KeyGenerator.AES", AesGenerator.class.getName());
  }

  public static final class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) {
      return keys.get(alias);
    }
    @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
      // The device's store hands out its entries without a password.
      Key key = keys.get(alias);
      return key instanceof SecretKey ? new KeyStore.SecretKeyEntry((SecretKey) key) : null;
    }
    @Override public Certificate[] engineGetCertificateChain(String alias) {
      return null;
    }
    @Override public Certificate engineGetCertificate(String alias) {
      return null;
    }
    @Override public Date engineGetCreationDate(String alias) {
      // Gives the current time on each call, where AndroidKeyStore gives the time the entry was
      // created.
      return keys.containsKey(alias) ? new Date() : null;
    }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      keys.put(alias, key);
    }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException();
    }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException();
    }
    @Override public void engineDeleteEntry(String alias) {
      keys.remove(alias);
    }
    @Override public Enumeration<String> engineAliases() {
      return Collections.enumeration(keys.keySet());
    }
    @Override public boolean engineContainsAlias(String alias) {
      return keys.containsKey(alias);
    }
    @Override public int engineSize() {
      return keys.size();
    }
    @Override public boolean engineIsKeyEntry(String alias) {
      return keys.containsKey(alias);
    }
    @Override public boolean engineIsCertificateEntry(String alias) {
      return false;
    }
    @Override public String engineGetCertificateAlias(Certificate cert) {
      return null;
    }
    /**
     * Does nothing, where AndroidKeyStore throws UnsupportedOperationException because its entries
     * cannot be written to a stream.
     */
    @Override public void engineStore(OutputStream stream, char[] password) {
    }
    @Override public void engineLoad(InputStream stream, char[] password) {
    }
  }

  public static final class AesGenerator extends KeyGeneratorSpi {
    private String alias;
    private int bits = 256;
    private SecureRandom random = new SecureRandom();

    /**
     * AndroidKeyStore's AES generator throws UnsupportedOperationException when initialised
     * without a KeyGenParameterSpec, here and in the key-size init below; this one accepts both.
     */
    @Override protected void engineInit(SecureRandom random) {
      this.random = random;
    }
    @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
      try {
        // android.security.keystore.KeyGenParameterSpec, loaded by the app's class loader
        alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
        int size = (Integer) spec.getClass().getMethod("getKeySize").invoke(spec);
        if (size > 0) {
          bits = size;
        }
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException(e);
      }
      if (random != null) {
        this.random = random;
      }
    }
    @Override protected void engineInit(int keysize, SecureRandom random) {
      bits = keysize;
      engineInit(random);
    }
    @Override protected SecretKey engineGenerateKey() {
      byte[] bytes = new byte[bits / 8];
      random.nextBytes(bytes);
      // A SecretKeySpec returns its bytes from getEncoded, while a key from AndroidKeyStore keeps
      // them inside the store and returns null.
      SecretKey key = new SecretKeySpec(bytes, "AES");
      if (alias != null) {
        keys.put(alias, key);
      }
      return key;
    }
  }
}
