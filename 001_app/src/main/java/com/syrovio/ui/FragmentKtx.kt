/*
 * Stores ByteString object ids in a Bundle as UTF-8 strings and reads them back, and attaches
 * fragment arguments in one chained call.
 */
package com.syrovio.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.protobuf.ByteString
import com.syrovio.common.syncer.asObjectId

fun Bundle.putObjectId(key: String, id: ByteString) = putString(key, id.toStringUtf8())

fun Bundle.getObjectId(key: String): ByteString {
    // Throws NullPointerException when the key holds no string.
    return getString(key)!!.asObjectId()
}

inline fun <F : Fragment> F.withArguments(block: Bundle.() -> Unit): F {
    arguments = Bundle().apply(block)
    return this
}
