// Stand-in for the native library syncer-jni (not in the tree, served by nothing): presence
// queries of com.syrovio.model.PresenceJni, as a Robolectric shadow. The stand-in receives no
// presence from the network, so it answers as the library does when nobody else is online.
package com.syrovio.model;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.model.PresenceJni", isInAndroidSdk = false)
public class ShadowPresenceJni {

  @Implementation
  protected byte[][] GetMessagingUsers(long dbPtr, String recordId) {
    return new byte[0][];
  }

  @Implementation
  protected byte[] GetUserInfo(long dbPtr, byte[] userId) {
    return new byte[0];
  }

  @Implementation
  protected boolean HasOtherViewers(long dbPtr, byte[] id) {
    return false;
  }

  @Implementation
  protected boolean IsUserActive(long dbPtr, byte[] id) {
    return false;
  }

  @Implementation
  protected byte[][] UsersViewingByAffinity(long dbPtr, String affinityId) {
    return new byte[0][];
  }
}
