/*
 * Concrete subclass with no members of its own; all behavior comes from AbstractGcmReceiver.
 */
package com.syrovio.quip;

import com.syrovio.push.AbstractGcmReceiver;

public class GcmReceiver extends AbstractGcmReceiver {
}
