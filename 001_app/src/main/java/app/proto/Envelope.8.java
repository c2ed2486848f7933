/*
 * Holds one message's data: text, an untyped entries list, a kind code, two doubles and several
 * nested objects, with one static default instance.
 */
package app.proto;

import common.Details;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope extends e2.u_2
    implements e2.K_2 {
    /**
     * Created once when the class is initialized.
     */
    private static final Envelope DEFAULT_INSTANCE = new Envelope();
    private byte memoizedIsInitialized = -1;
    private int bitField0;
    /**
     * Volatile, so a write from one thread is visible to other threads.
     */
    private volatile Object text;
    private List entries;
    private Envelope.Meta meta;
    private int kind;
    private ItemGroup itemGroup;
    private Font font;
    private double primaryValue;
    private double secondaryValue;
    private Theme theme;
    private Section section;
    private Envelope.Anchor startAnchor;
    private Envelope.Anchor endAnchor;
    private Block block;
    private Margin margin;
    private Envelope.Footer footer;
}
