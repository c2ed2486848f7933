/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.syrovio.docs;

public abstract class BaseDocsEntry {
}
