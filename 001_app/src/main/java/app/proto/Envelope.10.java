package app.proto;

import java.io.IOException;

/**
 * A message with a lazily decoded label, a bit mask of set fields, and nested Layout2 and Extras
 * types that follow the same parse, merge and build rules.
 */
public final class Envelope extends
    e2.u_2 implements
    e2.K_2 {
  /**
   * -1 means initialization has not been checked yet.
   */
  private byte memoizedIsInitialized = -1;
  private int bitField0_;
  // Holds either a String or the raw e2.g_2 bytes until first read.
  private volatile Object label_;
  private Extras extra_;
  private int flags_;
  private Header header_;
  private double weight_;
  private double ratio_;
  private Background background_;
  private Insets insets_;
  private Color2 secondary_;
  private Color2 primary_;
  private Spacing spacing_;
  private Font config_;
}
