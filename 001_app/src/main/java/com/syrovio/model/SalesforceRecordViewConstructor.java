package com.syrovio.model;

import e2.ByteString;
import j3.Function2;
import k3.Intrinsics;

/**
 * Registered under SALESFORCE_RECORD_VIEW. Builds a ShareRecord, with create passing both
 * arguments to Intrinsics.f before the constructor runs.
 */
final class SalesforceRecordViewConstructor extends k3.k_2 implements Function2 {
    public static final SalesforceRecordViewConstructor INSTANCE = new SalesforceRecordViewConstructor();

    SalesforceRecordViewConstructor() {
        super(2, ShareRecord.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ShareRecord create(ByteString p0, ByteString p1) {
        Intrinsics.f(p0, "p0");
        Intrinsics.f(p1, "p1");
        return new ShareRecord(p0, p1);
    }

    @Override
    public Object invoke(Object byteString, Object byteString2) {
        return create((ByteString) byteString, (ByteString) byteString2);
    }
}
