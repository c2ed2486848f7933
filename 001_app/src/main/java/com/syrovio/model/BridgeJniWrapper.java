package com.syrovio.model;

import android.util.Base64;

import com.syrovio.core.util.Protos;
import com.syrovio.proto.bridge;

public final class BridgeJniWrapper {
    /**
     * Decodes a base64 string and parses it natively into a FromJs protobuf.
     */
    public static bridge.FromJs parseMessageFromBinaryString(String binaryString,
                                                            long[] currentObjects) {
        // currentObjects is passed to native code unchanged.
        byte[] data = BridgeJni.ParseMessageFromBinaryString(Base64.decode(binaryString, Base64.DEFAULT), currentObjects);
        return Protos.parse(bridge.FromJs.getDefaultInstance().getParserForType(), data);
    }
}
