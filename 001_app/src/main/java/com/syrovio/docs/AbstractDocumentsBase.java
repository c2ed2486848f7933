/*
 * Declares an empty abstract class that has no members of its own.
 */
package com.syrovio.docs;

public abstract class AbstractDocumentsBase
{
}
