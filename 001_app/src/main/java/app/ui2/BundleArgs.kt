@file:JvmName("BundleArgs")

package app.ui2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.protobuf.ByteString

// The extension forms of BundleExtensionsKt's helpers that the Kotlin callers use.

@Suppress("UNCHECKED_CAST")
fun <F : Fragment> F.withArguments(block: Bundle.() -> Unit): F =
    BundleExtensionsKt.withArguments(this, block) as F

fun Bundle.getIdFromBundle(key: String): ByteString = BundleExtensionsKt.getIdFromBundle(this, key)

fun Bundle.putIdInBundle(key: String, id: ByteString) = BundleExtensionsKt.putIdInBundle(this, key, id)
