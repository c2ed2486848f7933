/*
 * Unchecked exception that wraps another throwable as its cause.
 */
package com.syrovio.model;

public class JniBoundaryException extends RuntimeException {
  public JniBoundaryException(Throwable t) {
    super(t);
  }
}
