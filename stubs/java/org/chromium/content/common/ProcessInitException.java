// Stand-in for Chromium's org.chromium.content.common.ProcessInitException (no registry serves
// it): the engine's start-up failure.
package org.chromium.content.common;

public class ProcessInitException extends Exception {
}
