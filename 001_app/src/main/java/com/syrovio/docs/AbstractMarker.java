/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.syrovio.docs;

public abstract class AbstractMarker {

}
