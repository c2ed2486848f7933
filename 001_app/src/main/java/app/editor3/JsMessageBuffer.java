package app.editor3;

import android.webkit.JavascriptInterface;

/**
 * Buffers strings for the JavaScript side to fetch through get().
 */
public class JsMessageBuffer {

  /**
   * Guarded by the JsMessageBuffer class lock, which all instances share, not by this instance.
   */
  private StringBuilder buffer;

  public JsMessageBuffer() {
    buffer = new StringBuilder();
  }

  public void append2(String payload) {
    synchronized (JsMessageBuffer.class) {
      // Each payload is followed by "; ", so get() returns all pending payloads as one joined
      // string.
      buffer.append(payload).append("; ");
    }
  }

  /** Returns and clears the buffered contents. */
  @JavascriptInterface
  public String get() {
    synchronized (JsMessageBuffer.class) {
      String contents = buffer.toString();
      buffer.setLength(0);
      JsMessageBuffer.class.notifyAll();
      return contents;
    }
  }

  /** Blocks until get() has drained the buffer. */
  public void awaitDrained() {
    synchronized (JsMessageBuffer.class) {
      // Loops because notifyAll wakes every waiter, and append2 may refill the buffer before this
      // thread reacquires the lock.
      while (buffer.length() != 0) {
        try {
          JsMessageBuffer.class.wait();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          throw new RuntimeException(e);
        }
      }
    }
  }
}
