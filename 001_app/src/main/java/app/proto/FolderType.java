/*
 * Pairs each folder kind with a code from 0 to 12 and converts codes back to constants. forCode
 * and fromCode give the same result.
 */
package app.proto;

import e2.Q_2;
import e2.w_2;

public enum FolderType
  implements Q_2
{
  STANDARD(0),  DESKTOP(1),  ARCHIVE(2),  SIDEBAR(3),  DEPRECATED_WORKGROUP(4),  DEPRECATED_ISSUES(5),  DEPRECATED_ISSUE_TAG(6),  DEPRECATED_ISSUE_BOARD(7),  STARRED(8),  PERSONAL(9),  TRASH(10),  COLLECTION(11),  SHORTCUTS(12);
  
  private static final w_2.b_2 emptyCallback;
  private static final FolderType[] allValues;
  /**
   * Value returned by a(). Codes run from 0 to 12 in declaration order with no gaps.
   */
  private final int code;
  
  static
  {
    emptyCallback = new w_2.b_2() {};
    allValues = values();
  }
  
  private FolderType(int value)
  {
    code = value;
  }
  
  public static FolderType forCode(int code)
  {
    return fromCode(code);
  }
  
  public static FolderType fromCode(int code)
  {
    switch (code)
    {
    // Codes outside 0 to 12, such as -1 or 13, yield null.
    default: 
      return null;
    case 12: 
      return SHORTCUTS;
    case 11: 
      return COLLECTION;
    case 10: 
      return TRASH;
    case 9: 
      return PERSONAL;
    case 8: 
      return STARRED;
    case 7: 
      return DEPRECATED_ISSUE_BOARD;
    case 6: 
      return DEPRECATED_ISSUE_TAG;
    case 5: 
      return DEPRECATED_ISSUES;
    case 4: 
      return DEPRECATED_WORKGROUP;
    case 3: 
      return SIDEBAR;
    case 2: 
      return ARCHIVE;
    case 1: 
      return DESKTOP;
    case 0: 
      return STANDARD;
    }
  }
  
  public final int a()
  {
    return code;
  }
}
