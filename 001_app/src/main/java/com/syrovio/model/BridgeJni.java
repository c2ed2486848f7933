/*
 * Declares one static native parser for binary message data.
 */
package com.syrovio.model;

public abstract class BridgeJni {
   public static native byte[] ParseMessageFromBinaryString(byte[] data, long[] resultOut);
}
