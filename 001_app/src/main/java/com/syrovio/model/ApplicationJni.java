/*
 * Wraps a native application object that is created from an open DatabaseJni and addressed by the
 * handle kept in applicationPtr. Each public method logs through Timber and forwards to a private
 * native method, passing the handle from nativeHandle, so calls fail fast when that handle is
 * zero. Native code calls back into the private @Keep methods, which forward requests, changes and
 * sign-out signals to the ApplicationJniDelegate. Results come back either as return values or
 * through caller-supplied arrays that the native side writes into.
 */
package com.syrovio.model;

import androidx.annotation.Keep;

public class ApplicationJni {
   /**
    * Final and set once in the constructor, so a zero value from Init makes every later call
    * through nativeHandle throw.
    */
   private final long applicationPtr;
   private final ApplicationJniDelegate host;

   static {
      // Runs when the class is first initialized, before any instance can call a native method.
      JniInitOnce();
   }

   public ApplicationJni(ApplicationJniDelegate host, DatabaseJni jni, String userId, String dbDir) {
      super();
      this.host = host;
      // getDatabasePtr throws IllegalStateException if the database handle is zero, so the
      // DatabaseJni must have been constructed successfully; host is assigned first, so any
      // callback made while Init runs already has a receiver.
      this.applicationPtr = this.Init(jni.getDatabasePtr(), userId, dbDir);
   }

   private native boolean BackgroundUpdate(long applicationPtr, byte[] data, long[] results);

   private native void CallHandler(long applicationPtr, int handler, byte[] request, boolean[] statusOut, byte[][] responseOut, byte[][] extraOut);

   static native int GetSignOutReason(byte[] response);

   private native long Init(long databasePtr, String userId, String dbDir);

   private static native void JniInitOnce();

   private native void LoadDataToJsStringBinary(long applicationPtr, long dataId, int requestId, byte[][] resultOut);

   private native void SavePayloads(long applicationPtr);

   private native void StartBackgroundUpdating(long applicationPtr);

   private native void StartUpdating(long applicationPtr, boolean background);

   private native void StopAndDelete(long applicationPtr);

   private native void StopUpdating(long applicationPtr, boolean continueSavingPayloads);

   private native void UpdateFromEditor(long applicationPtr, long editorId, byte[][] changes);

   private native boolean UpdateFromNetwork(long applicationPtr, byte[] response, int source, byte[] extra);

   private native boolean UpdateInbox(long applicationPtr);

   // Callbacks invoked from native code.
   @Keep
   private void ApplyChanges(byte[] bytes) {
      this.host.applyChanges(bytes);
   }

   @Keep
   private byte[] CallApi(long payloadsHash, String url, byte[] requestId, boolean hasData) {
      return this.host.callApi(payloadsHash, url, requestId, hasData);
   }

   @Keep
   private void ClientShouldSignOut() {
      this.host.clientShouldSignOut();
   }

   @Keep
   private byte[] DeviceVersion() {
      return this.host.getDeviceVersionBytes();
   }

   @Keep
   private byte[] GetUrl(long payloadId, String path, boolean hasData) {
      return this.host.getUrl(payloadId, path, hasData);
   }

   @Keep
   private void ResumeAcceptingRequests(long payloadsHash) {
      this.host.resumeAcceptingRequests(payloadsHash);
   }

   @Keep
   private void StopAcceptingRequests(long payloadsHash) {
      this.host.stopAcceptingRequests(payloadsHash);
   }

   public boolean backgroundUpdate(byte[] data, long[] results) {
      timber.log.Timber.d("BackgroundUpdate()");
      return this.BackgroundUpdate(this.nativeHandle(), data, results);
   }

   public void callHandler(int handler, byte[] request, boolean[] statusOut, byte[][] responseOut, byte[][] extraOut) {
      // request.length is read for the log, so a null request throws NullPointerException before
      // the native call.
      timber.log.Timber.d("CallHandler(handler=%d, request=<%d bytes>)", handler, request.length);
      this.CallHandler(this.nativeHandle(), handler, request, statusOut, responseOut, extraOut);
   }

   long nativeHandle() {
      boolean isOpen;
      if (this.applicationPtr != 0L) {
         isOpen = true;
      } else {
         isOpen = false;
      }

      // applicationPtr is final and never reset in this class, so this check fails only when Init
      // returned zero.
      com.google.common.base.Preconditions.checkState(isOpen, "Application ptr used after application was closed");
      return this.applicationPtr;
   }

   public byte[] loadDataToJsString(long dataId, int requestId) {
      timber.log.Timber.d("LoadDataToJsString(requestId=%s)", requestId);
      // One-slot output array: the native call stores its result in slot 0, and a slot left null
      // makes this method log 0 bytes and return null.
      byte[][] resultOut = new byte[1][];
      this.LoadDataToJsStringBinary(this.nativeHandle(), dataId, requestId, resultOut);
      byte[] bytes = resultOut[0];
      int length;
      if (bytes != null) {
         length = bytes.length;
      } else {
         length = 0;
      }

      timber.log.Timber.d(" returned %d bytes", length);
      if (bytes == null) {
         bytes = null;
      }

      return bytes;
   }

   public void savePayloads() {
      timber.log.Timber.d("SavePayloads()");
      this.SavePayloads(this.nativeHandle());
   }

   public void startBackgroundUpdatingLogged() {
      timber.log.Timber.d("startBackgroundUpdating()");
      this.StartBackgroundUpdating(this.nativeHandle());
   }

   public void startUpdating() {
      timber.log.Timber.d("StartUpdating(false)");
      // Always passes false for the background flag; startBackgroundUpdatingLogged uses a separate
      // native entry point.
      this.StartUpdating(this.nativeHandle(), false);
   }

   public void stopAndDelete() {
      timber.log.Timber.d("StopAndDelete()");
      this.StopAndDelete(this.nativeHandle());
   }

   public void stopUpdating(boolean continueSavingPayloads) {
      timber.log.Timber.d("StopUpdating(continue_saving_payloads=%s)", continueSavingPayloads);
      this.StopUpdating(this.nativeHandle(), continueSavingPayloads);
   }

   public void updateFromEditor(long editorId, byte[][] changes) {
      timber.log.Timber.d("UpdateFromEditor()");
      this.UpdateFromEditor(this.nativeHandle(), editorId, changes);
   }

   public boolean updateFromNetwork(byte[] response, int source, byte[] extra) {
      // response.length is read for logging, so a null response throws NullPointerException here.
      timber.log.Timber.d("UpdateFromNetwork(response=<%d bytes>, source=%d)", response.length, source);
      return this.UpdateFromNetwork(this.nativeHandle(), response, source, extra);
   }

   public boolean updateInbox() {
      timber.log.Timber.d("UpdateInbox()");
      return this.UpdateInbox(this.nativeHandle());
   }
}
