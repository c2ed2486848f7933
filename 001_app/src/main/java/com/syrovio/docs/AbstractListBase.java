/*
 * Empty abstract base class that declares no members or behavior.
 */
package com.syrovio.docs;

public abstract class AbstractListBase {}
