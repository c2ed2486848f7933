package com.syrovio.model;

/** Callbacks for the database. */
interface DatabaseCallbacks {
  /**
   * Called on the main thread once indexes are primed and the database is marked loaded.
   */
  public void onDatabaseLoaded();

  /** Calls the given handler with the serialized parameters and returns the result (along with any changes). This
   * method is called on the worker thread.
   */
  void callHandler(int handler, byte[] request, boolean[] isSuccessResult, byte[][] response, byte[][] changes);

  void onDatabaseLoad(Database database, DatabaseJni jni);
}
