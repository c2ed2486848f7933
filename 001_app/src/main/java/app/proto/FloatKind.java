/*
 * Maps the numbers 0, 1 and 2 to three float constants and back: a() returns a constant's number,
 * and fromNumber and forNumber turn a number into its constant.
 */
package app.proto;

public enum FloatKind implements e2.Q_2
{
    NONE_FLOAT(0),
    LEFT_FLOAT(1),
    RIGHT_FLOAT(2);

    private final int number;

    private FloatKind(int number)
    {
        this.number = number;
    }

    public static FloatKind fromNumber(int value)
    {
        switch (value)
        {
            case 0:
            {
                return NONE_FLOAT;
            }
            case 1:
            {
                return LEFT_FLOAT;
            }
            case 2:
            {
                return RIGHT_FLOAT;
            }
        }
        // Any number outside 0 to 2, negatives included, falls through the switch to null, so
        // callers must check the result.
        return null;
    }

    public static FloatKind forNumber(int value)
    {
        return fromNumber(value);
    }

    @Override
    public final int a()
    {
        return this.number;
    }

    private static final FloatKind[] VALUES = values();

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2()
    {
    };
}
