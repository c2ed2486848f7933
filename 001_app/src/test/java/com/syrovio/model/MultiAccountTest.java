package com.syrovio.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.protobuf.ByteString;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account list rules that sign-in, the switch and sign-out rest on: accounts of one
 * multi-account accumulate and the last signed in is foremost, the session follows the foremost
 * account, an id with no account is not made foremost, and a sign-in under another multi-account
 * replaces the device's accounts.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class MultiAccountTest {
  private static final ByteString ADA = ByteString.copyFromUtf8("AAAAEada001");
  private static final ByteString BOB = ByteString.copyFromUtf8("AAAAEbob0001");
  private static final ByteString CY = ByteString.copyFromUtf8("AAAAEcy00001");

  @Test
  public void accountListRules() {
    Context context = RuntimeEnvironment.getApplication();
    MultiAccount accounts = MultiAccount.instance();
    accounts.addAccount(context, "m1", ADA.toStringUtf8(), false, "ada-token", "AAAACada", "ws://a");
    accounts.addAccount(context, "m1", BOB.toStringUtf8(), false, "bob-token", "AAAACbob", "ws://b");
    assertEquals(List.of(ADA, BOB), new ArrayList<>(accounts.getAllAccountUserIds()));
    assertEquals(BOB, accounts.getUserId());
    assertEquals("bob-token", accounts.getAccessToken());

    accounts.setForemostUserId(CY);
    assertEquals(BOB, accounts.getUserId());
    accounts.setForemostUserId(ADA);
    assertEquals(ADA, accounts.getUserId());
    assertEquals("ada-token", accounts.getAccessToken());
    assertEquals(ByteString.copyFromUtf8("AAAACada"), accounts.getDesktopFolderId());

    accounts.addAccount(context, "m2", CY.toStringUtf8(), false, "cy-token", "AAAACcy", "ws://c");
    assertEquals(List.of(CY), new ArrayList<>(accounts.getAllAccountUserIds()));
    assertFalse(accounts.hasAccountForUserId(ADA));
    assertTrue(accounts.loggedIn());
  }
}
