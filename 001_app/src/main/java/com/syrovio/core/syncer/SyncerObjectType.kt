package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.id

/** Returns the ID type as a single byte ('A'-'Z', 'a'-'z', '0'-'9') for the given syncer type. */
fun syncerTypeToIdTypeByte(syncerType: id.Type): Byte {
  val number = syncerType.getNumber()
  // Maps 0..61 onto 62 ASCII characters: 0 gives 'A', 27 gives 'b', 53 gives '1'; negatives or 62
  // and above throw.
  val numberChar =
    when {
      number in 0..25 -> 'A' + number
      number in 26..51 -> 'a' + (number - 26)
      number in 52..61 -> '0' + (number - 52)
      else -> throw IllegalArgumentException("Type $syncerType has unexpected number $number.")
    }

  // Every result is ASCII, so the char code always fits in one byte.
  return numberChar.code.toByte()
}

/* Returns true if "this" contains the "other" ByteString */
operator fun ByteString.contains(other: ByteString): Boolean {
  /**
   * Internal function for [contains] "other" matching
   *
   * @param pattern something to find
   * @param offset Starting point in the haystack.
   * @return true if the pattern matches at the indicated place, false otherwise
   */
  fun matchesAt(pattern: ByteString, haystack: ByteString, offset: Int): Boolean {
    (0..pattern.size() - 1).forEach { i ->
      if (haystack.byteAt(offset + i) != pattern.byteAt(i)) return false
    }
    return true
  }

  // Simple brute force for match but don't match if we run out of haystack to search
  if (size() < other.size()) return false
  else if (other.size() == 0) return true
  // Needle fits in haystack
  else {
    // Last start offset where the needle still fits: haystack 10, needle 3 gives 0..7, keeping
    // matchesAt in bounds.
    val last: Int = size() - other.size()
    (0..last).forEach { o: Int ->
      if (byteAt(o) == other.byteAt(0) && matchesAt(other, this, o))
        // Match is found here, early exit
        return true
    }
    // No match
    return false
  }
}
