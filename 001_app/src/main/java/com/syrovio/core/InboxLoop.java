/*
 * Runs inbox partial sync as a Loop step: it fetches a partial response asynchronously and hands
 * it to the syncer as a PARTIAL update. It then reports 2 * 60 * 1000 to onComplete, and errors go
 * straight to onComplete.
 */
package com.syrovio.core;

import com.syrovio.proto.syncer;

/** The loop that runs the inbox partial sync calls. */
class InboxLoop extends Loop {
  private static final String TAG = "InboxLoop";

  InboxLoop(Syncer syncer) {
    super("InboxLoop", syncer, 1000, 2 * 60 * 1000);
  }

  @Override
  public void step(final Callback<Long> onComplete) {
    Api.partialAsync(new Callback<byte[]>() {
      @Override
      public void onResult(byte[] response) {
        _syncer.updateFromNetwork(response, syncer.Source.Type.PARTIAL);
        onComplete.onResult(2 * 60 * 1000L);
      }
      @Override
      public void onError(Throwable t) {
        onComplete.onError(t);
      }
    });
  }
}
