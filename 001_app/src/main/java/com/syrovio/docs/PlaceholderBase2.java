/*
 * Declares an abstract class with no fields, constructors or methods of its own.
 */
package com.syrovio.docs;

public abstract class PlaceholderBase2 {
  
}
