/*
 * Queues script text for page script to fetch. add appends each script with a "; " separator, get
 * returns everything queued and empties the queue, and block waits until the queue is empty. For
 * example, add("a()") then add("b()") makes get return "a(); b(); ". Every instance locks and
 * waits on PendingJs.class, so all instances share one monitor.
 */
package com.syrovio.docview;

import android.webkit.JavascriptInterface;

public class PendingJs {
    private StringBuilder _queue = new StringBuilder();

    public void add(String js) {
        synchronized (PendingJs.class) {
            _queue.append(js).append("; ");
        }
    }

    @JavascriptInterface
    public String get() {
        synchronized (PendingJs.class) {
            String js = _queue.toString();
            _queue.setLength(0);
            // Wake threads waiting in block() now that the queue has been flushed
            PendingJs.class.notifyAll();
            return js;
        }
    }

    public void block() {
        synchronized (PendingJs.class) {
            // Loops because a wakeup does not guarantee an empty queue; another add may refill it
            // before this thread runs again.
            while(_queue.length() != 0) {
                try {
                    PendingJs.class.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag before turning the interruption into an
                    // unchecked exception.
                    Thread.currentThread().interrupt();
                    throw new RuntimeException(e);
                }
            }

        }
    }
}
