package com.syrovio.model;

import com.syrovio.proto.api.SignOutReason;
import app.proto.TransferCommand;

import app.ui3.AppLifecycle;

import com.google.protobuf.ByteString;

import app.fetch.ServerConfig;

import android.util.Pair;

/**
 * Wraps one account's ApplicationBridge together with a MetricsBridge built on the same native
 * handle.
 */
public class SyncSession {

  public enum DataStatus {
    NEW_DATA,
    NO_DATA,
    ERROR;
  }

  private final ByteString account;
  private final ApplicationBridge engine;
  private final MetricsBridge store;

  public static SignOutReason.Code tokenStatusOf(byte[] state) {
    return SignOutReason.Code.forNumber(ApplicationBridge.getSignOutReason(state));
  }

  public SyncSession(
      ByteString account, ApiRequests api, LocalDataStore
      dataStore, String testHostName, String testBuildVersion, ServerConfig serverConfig) {
    this.account = account;
    this.engine = new ApplicationBridge(
        account, api, dataStore, testHostName, testBuildVersion, serverConfig);
    this.store = new MetricsBridge(engine.getJni());
  }

  /**
   * Syncs the default account.
   */
  public Pair<DataStatus, Long> sync() {
    return syncAccount(null);
  }

  /**
   * Syncs the given account id. If account is null then the default account is used.
   */
  public Pair<DataStatus, Long> syncAccount(ByteString syncAccount) {
    // One-element array used as an out parameter for the engine's changed-object count.
    long[] changedCount = new long[1];
    if (engine.processRequest(syncAccount, changedCount)) {
      // NEW_DATA only when the count is positive. A failed request gives ERROR with whatever count
      // the engine wrote.
      DataStatus status = changedCount[0] > 0 ? DataStatus.NEW_DATA : DataStatus.NO_DATA;
      return Pair.create(status, changedCount[0]);
    }
    return Pair.create(DataStatus.ERROR, changedCount[0]);
  }

  /**
   * Passes the given update buffers to the engine.
   */
  public void applyUpdates(
      int length,
      byte[] flatbuffer,
      boolean[] flags,
      byte[][] objectIds,
      byte[][] users) {
      engine.fillBuffers(length, flatbuffer, flags, objectIds, users);
  }

  /**
   * Tell the underlying engine to shut down.
   */
  public void stop() {
    // The store wraps the engine's native handle, so it is released before the engine stops.
    store.release();
    engine.stop();
  }

  MetricsBridge getStore() {
    return store;
  }

  public ByteString loadDataToJsString(long offset, int size) {
    return engine.loadDataToJsString(offset, size);
  }

  public void savePayloads(double delay) {
    engine.savePayloads(delay);
  }

  public void startBackgroundUpdating() {
    engine.startBackgroundUpdating();
  }

  public void startUpdating() {
    engine.start();
  }

  public void stopUpdating(boolean continueSavingPayloads) {
    engine.stopUpdating(continueSavingPayloads);
  }

  public void updateFromEditor(long editorId, byte[][] bytes) {
    engine.updateFromEditor(editorId, bytes);
  }

  public boolean updateFromNetwork(byte[] payload, TransferCommand type, ByteString rootId) {
    if (!AppLifecycle.isForeground()) {
      // While the app is in the background, a metric named "android_background_" plus the command
      // name is sent before the update is passed on.
      MetricsHub.forAccount(account).recordEvent("android_background_" + type.name());
    }
    return engine.updateFromNetwork(payload, type, rootId);
  }

  public boolean updateInbox() {
    return engine.updateInbox();
  }
}
