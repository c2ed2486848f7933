/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.syrovio.docs;

public abstract class AbstractSampler {
}
