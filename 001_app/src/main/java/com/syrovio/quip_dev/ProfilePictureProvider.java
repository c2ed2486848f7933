/*
 * Declares an empty subclass of AbstractProfilePictureProvider in this package that adds no
 * members of its own.
 */
package com.syrovio.quip_dev;

import com.syrovio.docs.AbstractProfilePictureProvider;

public class ProfilePictureProvider extends AbstractProfilePictureProvider {

}
