/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.syrovio.docs;

public abstract class BaseScreen {
}
