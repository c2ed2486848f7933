/*
 * Identifies a layout by organization, user, object type and layout key, and renders it as text of
 * the form srd-v:org/user/type/layouts/layout, which toByteString passes through StringProtos.
 * Instances come only from the shared builder. Its build method checks the first three arguments
 * for null and substitutes a fixed default when the layout key is null or empty.
 */
package app.salesforce.field;

import app.proto2.StringProtos;
import com.google.protobuf.ByteString;
import kotlin.jvm.internal.Intrinsics;

/**
 * A layout ID. Identifies an object layout.
 */
public final class LayoutId {
    private final String orgId;
    private final ByteString userId;
    private final String objectType;
    private final String layoutId;

    private LayoutId(String orgId, ByteString userId, String objectType,
                     String layoutId) {
        this.orgId = orgId;
        this.userId = userId;
        this.objectType = objectType;
        this.layoutId = layoutId;
    }

    public final ByteString toByteString() {
        return StringProtos.toByteString(toString()).unwrap();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutId)) {
            return false;
        }

        LayoutId o = (LayoutId) other;

        if (!Intrinsics.areEqual(orgId, o.orgId)) { return false; }
        if (!Intrinsics.areEqual(userId, o.userId)) { return false; }
        if (!Intrinsics.areEqual(objectType, o.objectType)) { return false; }
        if (!Intrinsics.areEqual(layoutId, o.layoutId)) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + orgId.hashCode();
        result = 31 * result + userId.hashCode();
        result = 31 * result + objectType.hashCode();
        // The null guard covers layoutId only; build never passes null there, and the other three
        // fields are checked non-null before construction.
        result = 31 * result + (layoutId == null ? 0 : layoutId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The user ID is decoded as UTF-8 here, so for example org o1, user bytes "u2", type T and
        // layout L give srd-v:o1/u2/T/layouts/L.
        return "srd-v:" + orgId + "/" + userId.toStringUtf8() + "/" +
                objectType + "/layouts/" + layoutId;
    }

    public static final class Builder {
        private Builder() {}

        public final LayoutId build(String orgId, ByteString userId, String objectType,
                                           String layoutId) {
            Intrinsics.checkNotNullParameter(orgId, "orgId");
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(objectType, "objectType");

            String defaultId = "012000000000000AAA";

            // Both null and a zero-length string select the default, so the builder never produces
            // a LayoutId with an empty layout key.
            return new LayoutId(orgId, userId, objectType, (layoutId == null || layoutId.length() == 0)
                    ? defaultId : layoutId);
        }
    };

    public static final Builder builder = new Builder();
}
