/*
 * Empty abstract class with no members or behaviour.
 */
package com.syrovio.docs;

public abstract class DocsMarker {
}
