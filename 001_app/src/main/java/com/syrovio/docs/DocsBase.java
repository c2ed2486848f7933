/*
 * Declares an empty abstract base type that has no members and no behavior.
 */
package com.syrovio.docs;

public abstract class DocsBase {}
