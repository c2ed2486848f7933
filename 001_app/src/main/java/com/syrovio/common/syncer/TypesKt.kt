/*
 * Converts a string to a ByteString object id from its UTF-8 bytes.
 */
@file:JvmName("TypesKt")

package com.syrovio.common.syncer

import com.google.protobuf.ByteString
import kotlin.text.Charsets

fun String.asObjectId(): ByteString =
    ByteString.copyFrom(this, Charsets.UTF_8)
