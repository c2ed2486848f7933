/*
 * Holds a message class, its builder class, and a function that sets a ByteString id on that
 * builder.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import kotlin.reflect.KClass

internal class IdModifier<M : MessageLite, B : MessageLite.Builder>(
    private val cls: KClass<M>,
    private val builderClass: KClass<B>,
    private val builderIdSetter: (B, ByteString) -> B,
)
