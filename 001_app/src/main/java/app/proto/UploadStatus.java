/*
 * Maps upload states to fixed integers from 0 to 5, with a() giving a constant's number and
 * forNumber mapping a number back to its constant.
 */
package app.proto;

public enum UploadStatus
    implements e2.Q_2 {

    IN_PROGRESS(0),

    COMPLETE(1),

    ERROR(2),

    NOT_STARTED(3),

    FILE_SIZE_ERROR(4),

    UNKNOWN(5),
    ;

    @Override
    public final int a() {
      return value;
    }

    /**
     * Numbers run from 0 to 5 with no gaps; anything else, such as 6 or -1, returns null, and
     * fromNumber returns the same.
     */
    public static UploadStatus forNumber(int value) {
      switch (value) {
        case 0: return IN_PROGRESS;
        case 1: return COMPLETE;
        case 2: return ERROR;
        case 3: return NOT_STARTED;
        case 4: return FILE_SIZE_ERROR;
        case 5: return UNKNOWN;
        default: return null;
      }
    }

    public static UploadStatus fromNumber(int val) {
      return forNumber(val);
    }

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {
          };

    private final int value;

    private UploadStatus(int value) {
      this.value = value;
    }

    private static final UploadStatus[] VALUES = values();
  }
