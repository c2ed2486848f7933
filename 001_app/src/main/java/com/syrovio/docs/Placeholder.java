/*
 * Declares an empty abstract class with no members.
 */
package com.syrovio.docs;

public abstract class Placeholder {

}
