// Stand-in for the Firebase installations service (the library is in the build; its service is
// not reachable here and needs a configured FirebaseApp), as a Robolectric shadow: the
// installation id is a random one made on first use, as the service's client does, and kept
// until deleted.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Lazy;
import com.google.firebase.installations.local.IidStore;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.remote.FirebaseInstallationServiceClient;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = FirebaseInstallations.class, isInAndroidSdk = false)
public class ShadowFirebaseInstallations {
  private static FirebaseInstallations instance;
  private static String id;

  @Resetter
  public static synchronized void reset() {
    instance = null;
    id = null;
  }

  @Implementation
  protected static synchronized FirebaseInstallations getInstance() {
    if (instance == null) {
      instance = ReflectionHelpers.callConstructor(FirebaseInstallations.class,
          ClassParameter.from(ExecutorService.class, null),
          ClassParameter.from(Executor.class, null),
          ClassParameter.from(FirebaseApp.class, null),
          ClassParameter.from(FirebaseInstallationServiceClient.class, null),
          ClassParameter.from(PersistedInstallation.class, null),
          ClassParameter.from(Utils.class, null),
          ClassParameter.from(Lazy.class, null),
          ClassParameter.from(RandomFidGenerator.class, null));
    }
    return instance;
  }

  /** No service client: the constructor keeps nothing. */
  @Implementation
  protected void __constructor__(ExecutorService backgroundExecutor, Executor networkExecutor,
      FirebaseApp firebaseApp, FirebaseInstallationServiceClient serviceClient,
      PersistedInstallation persistedInstallation, Utils utils, Lazy<IidStore> iidStore,
      RandomFidGenerator fidGenerator) {
  }

  @Implementation
  protected Task<String> getId() {
    synchronized (ShadowFirebaseInstallations.class) {
      if (id == null) {
        id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
      }
      return Tasks.forResult(id);
    }
  }

  @Implementation
  protected Task<Void> delete() {
    synchronized (ShadowFirebaseInstallations.class) {
      id = null;
    }
    return Tasks.forResult(null);
  }
}
