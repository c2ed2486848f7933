/*
 * Final class holding a title, a mode, two doubles and nested values such as border, gradient and
 * two endpoints.
 */
package app.proto;

import java.io.IOException;

public final class Envelope extends e2.u_2 implements e2.K_2 {
    private byte memoizedIsInitialized = -1;
    private int bitField0;
    /**
     * Volatile, so a write on one thread is visible to later reads on other threads; typed Object,
     * so it can hold any reference type.
     */
    private volatile Object title_;
    private Border border_;
    private int mode_;
    private Line line_;
    private Anchors anchors_;
    private double weight_;
    private double ratio_;
    private Gradient gradient_;
    private Place context_;
    private Endpoint start_;
    private Endpoint end_;
    private Point point_;
    private Offsets offsets_;
    private InterpolationType interpolation_;
}
