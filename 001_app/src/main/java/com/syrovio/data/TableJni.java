/*
 * Routes table operations on byte-array data to native methods, passing each call the native table
 * pointer that a subclass supplies through getTablePtr. The static block initializes native
 * support through SyncerJni.init before any member here runs. Each public method forwards its
 * arguments unchanged, and NotifyDelegatesForId also passes the database pointer taken from the
 * DatabaseJni given at construction.
 */
package com.syrovio.data;

import com.syrovio.core.SyncerJni;

/**
 * Base class for JNI access to the Table table class.
 *
 * <p>
 * This is hidden from the outside world and should otherwise not be referenced directly.
 */
public abstract class TableJni {
  static {
    SyncerJni.init();
  }

  private final DatabaseJni _databaseJni;

  TableJni(DatabaseJni databaseJni) {
    _databaseJni = databaseJni;
  }

  public byte[] Get(byte[] inId) {
    return Get(getTablePtr(), inId);
  }
  public void Load(byte[] inId) {
    Load(getTablePtr(), inId);
  }
  public byte[] Write(byte[] inData, byte[] out_mutation) {
    return Write(getTablePtr(), inData, out_mutation);
  }
  public void Merge(byte[] inData) {
    Merge(getTablePtr(), inData);
  }
  public byte[] Id(byte[] inData) {
    return Id(getTablePtr(), inData);
  }
  public void NotifyDelegatesForId(byte[] inId) {
    NotifyDelegatesForId(_databaseJni.databasePtr(), getTablePtr(), inId);
  }

  /**
   * Read again on every call rather than stored, so each operation uses whatever pointer the
   * subclass currently returns.
   */
  abstract long getTablePtr();

  private native byte[] Get(long tablePtr, byte[] inId);
  private native byte[] Id(long tablePtr, byte[] inData);
  private native void Load(long tablePtr, byte[] inId);
  private native byte[] Write(long tablePtr, byte[] inData, byte[] out_mutation);
  private native void Merge(long tablePtr, byte[] inData);
  private native void NotifyDelegatesForId(long databasePtr, long tablePtr, byte[] inId);
}
