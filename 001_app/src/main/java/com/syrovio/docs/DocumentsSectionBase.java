/*
 * Empty abstract base with no members or behavior.
 */
package com.syrovio.docs;

public abstract class DocumentsSectionBase {
}
