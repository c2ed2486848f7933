/*
 * Decodes a GIF held in memory into full-size ARGB bitmaps, one frame at a time. read() walks the
 * header, colour tables, graphic control extensions and image descriptors, and records each
 * frame's geometry, colours, timing and LZW data offset without decoding it. readFrame() composes
 * the current frame onto a shared canvas, replaying earlier frames when playback jumped, and
 * advance() steps the index cyclically. The byte cursor pos is shared by parsing and decoding, so
 * decodePixels moves it.
 */
package attachments;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Decodes the frames of a GIF image for GifImageView: read() parses the file's blocks, then
 * readFrame() draws the current frame onto the image's canvas and advance() moves to the next one,
 * wrapping to the first after the last.
 */
public class GifDecoder {
  /** A frame's image block: its place on the canvas, colours, and where its LZW data starts. */
  private static class Frame {
    int x, y, width, height;
    boolean interlaced;
    int[] colorTable;
    /**
     * -1 means the frame has no transparent colour.
     */
    int transparentIndex = -1;
    /**
     * 2 clears this frame's rectangle to 0 before the next frame is drawn; 3 restores the canvas
     * saved before this frame.
     */
    int disposal;
    /**
     * In milliseconds: the file stores hundredths of a second, so 5 becomes 50.
     */
    int delay;
    /**
     * Position of the LZW minimum code size byte that starts the frame's image data.
     */
    int dataOffset;
  }

  private byte[] data;
  private int pos;
  private int width;
  private int height;
  private final List<Frame> frames = new ArrayList<>();
  private int current;
  /**
   * One ARGB int per pixel, row-major, width * height long.
   */
  private int[] canvas;
  private int[] previousCanvas;
  /**
   * Index of the frame drawn last; readFrame continues from it only when the next frame is asked
   * for.
   */
  private int lastDrawn = -1;

  /** Parses the GIF; a file that is not a GIF, or is cut short, keeps the frames read so far. */
  public void read(byte[] bytes) {
    data = bytes;
    pos = 0;
    frames.clear();
    current = 0;
    lastDrawn = -1;
    // 13 bytes are needed for the 6-byte signature and the 7-byte screen descriptor; only the
    // first three bytes are checked. On failure the frame list stays empty, so readFrame returns
    // null.
    if (bytes == null || bytes.length < 13 || !new String(bytes, 0, 3).equals("GIF")) {
      return;
    }
    // Skips the six signature bytes; width and height are little-endian.
    pos = 6;
    width = readShort();
    height = readShort();
    int packed = readByte();
    // Skips the background colour index and the pixel aspect ratio.
    pos += 2;
    // Bit 0x80 flags a global table of 2 << n entries, where n is the low three bits: n = 7 gives
    // 256 colours and n = 0 gives 2.
    int[] globalTable = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : null;
    canvas = new int[width * height];
    int transparentIndex = -1;
    int disposal = 0;
    int delay = 0;
    try {
      // Graphic control values are kept in locals until the next image descriptor takes them, and
      // are then reset, so each applies only to the frame right after it.
      while (pos < data.length) {
        int code = readByte();
        // 0x21 starts an extension; only the graphic control label 0xF9 is read, and the
        // sub-blocks of every extension are then skipped.
        if (code == 0x21) {
          int label = readByte();
          if (label == 0xF9) {
            // Skips the block size byte.
            pos++;
            int flags = readByte();
            delay = readShort() * 10;
            int index = readByte();
            // Bit 1 makes the stored index the transparent one; bits 2 to 4 give the disposal
            // method.
            transparentIndex = (flags & 1) != 0 ? index : -1;
            disposal = (flags >> 2) & 7;
          }
          skipBlocks();
        } else if (code == 0x2C) {
          Frame frame = new Frame();
          frame.x = readShort();
          frame.y = readShort();
          frame.width = readShort();
          frame.height = readShort();
          int flags = readByte();
          frame.interlaced = (flags & 0x40) != 0;
          // A local table replaces the global one for this frame only; with neither, colorTable is
          // null and draw leaves the canvas unchanged.
          frame.colorTable = (flags & 0x80) != 0 ? readColorTable(2 << (flags & 7)) : globalTable;
          frame.transparentIndex = transparentIndex;
          frame.disposal = disposal;
          frame.delay = delay;
          // Records the offset of the code size byte, then steps past it and skips the data
          // sub-blocks; decoding waits until the frame is drawn.
          frame.dataOffset = pos;
          pos++;
          skipBlocks();
          frames.add(frame);
          transparentIndex = -1;
          disposal = 0;
          delay = 0;
        } else {
          // The trailer 0x3B, or any other byte, ends parsing.
          break;
        }
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      // A truncated file keeps the frames that were complete.
    }
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getFrameCount() {
    return frames.size();
  }

  /** The current frame's delay in milliseconds; frames without one get 100 ms. */
  public int getFrameDelay() {
    // With no frames the delay is 0, which falls back to 100 just as a stored delay of 0 does.
    int delay = frames.isEmpty() ? 0 : frames.get(current).delay;
    return delay > 0 ? delay : 100;
  }

  public void advance() {
    if (!frames.isEmpty()) {
      // Wraps around: with 3 frames, index 2 goes back to 0.
      current = (current + 1) % frames.size();
    }
  }

  /** The whole image with the current frame drawn over the frames before it. */
  public Bitmap readFrame() {
    if (frames.isEmpty()) {
      return null;
    }
    // Example: after frame 4, frame 5 is drawn straight on top; asking for frame 2 after 5 replays
    // frames 0 and 1, then draws 2.
    if (current == 0 || current != lastDrawn + 1) {
      // The canvas is rebuilt from the first frame whenever playback does not continue in order.
      Arrays.fill(canvas, 0);
      for (int i = 0; i < current; i++) {
        draw(i);
      }
    }
    draw(current);
    // Bitmap.createBitmap copies the pixels into a new bitmap, so later draws onto the canvas
    // leave it unchanged.
    return Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888);
  }

  private void draw(int index) {
    // The previous frame's disposal is applied first: 2 clears its rectangle to 0, and 3 puts back
    // the canvas saved before it was drawn.
    if (index > 0) {
      Frame before = frames.get(index - 1);
      if (before.disposal == 2) {
        fill(before, 0);
      } else if (before.disposal == 3 && previousCanvas != null) {
        System.arraycopy(previousCanvas, 0, canvas, 0, canvas.length);
      }
    }
    Frame frame = frames.get(index);
    if (frame.disposal == 3) {
      // Saved before drawing, so the next frame can restore it.
      previousCanvas = canvas.clone();
    }
    byte[] pixels = decodePixels(frame);
    int row = 0;
    int pass = 0;
    // Interlaced images store rows in four passes: every 8th row from 0, every 8th from 4, every
    // 4th from 2, then every 2nd from 1.
    int step = frame.interlaced ? 8 : 1;
    for (int i = 0; i < frame.height; i++) {
      int y = frame.y + row;
      // Pixels outside the screen are dropped: rows by this check, columns by the loop condition.
      if (y < height) {
        for (int j = 0; j < frame.width && frame.x + j < width; j++) {
          int colorIndex = pixels[i * frame.width + j] & 0xff;
          // Transparent pixels leave the canvas as it is, and an index past the end of the table
          // is ignored.
          if (colorIndex != frame.transparentIndex && frame.colorTable != null
              && colorIndex < frame.colorTable.length) {
            canvas[y * width + frame.x + j] = frame.colorTable[colorIndex];
          }
        }
      }
      row += step;
      // A loop, because a short frame may skip a whole pass: with height 2, row 8 moves to pass 1
      // (row 4), then to pass 2 (row 2), then to pass 3 (row 1).
      while (frame.interlaced && row >= frame.height && pass < 3) {
        pass++;
        row = pass == 1 ? 4 : pass == 2 ? 2 : 1;
        step = pass == 1 ? 8 : pass == 2 ? 4 : 2;
      }
    }
    lastDrawn = index;
  }

  private void fill(Frame frame, int color) {
    // Clips the frame's rectangle to the canvas.
    for (int y = frame.y; y < Math.min(height, frame.y + frame.height); y++) {
      for (int x = frame.x; x < Math.min(width, frame.x + frame.width); x++) {
        canvas[y * width + x] = color;
      }
    }
  }

  /** LZW-decodes a frame's colour indexes, row by row as stored. */
  private byte[] decodePixels(Frame frame) {
    // Indexes come out in stored order, so an interlaced frame's rows are in pass order, and draw
    // places them.
    byte[] out = new byte[frame.width * frame.height];
    pos = frame.dataOffset;
    int minCodeSize = readByte();
    // Codes below clear are literal indexes, clear resets the table, end stops the data, and new
    // entries start at clear + 2. With minCodeSize 2: literals 0 to 3, clear 4, end 5, first entry
    // 6, and codes start at 3 bits.
    int clear = 1 << minCodeSize;
    int end = clear + 1;
    // Each table entry is a prefix code plus a last byte, up to 4096 entries for 12-bit codes; the
    // stack holds one string in reverse.
    short[] prefix = new short[4096];
    byte[] suffix = new byte[4096];
    byte[] stack = new byte[4097];
    for (int i = 0; i < clear; i++) {
      suffix[i] = (byte) i;
    }
    int codeSize = minCodeSize + 1;
    int available = clear + 2;
    int oldCode = -1;
    int first = 0;
    int bits = 0;
    int datum = 0;
    int blockLeft = 0;
    int outPos = 0;
    while (outPos < out.length) {
      // Codes are packed low bit first across sub-blocks; a zero block length returns what was
      // decoded so far, leaving the rest of out as 0.
      while (bits < codeSize) {
        if (blockLeft == 0) {
          blockLeft = readByte();
          if (blockLeft == 0) {
            return out;
          }
        }
        datum |= readByte() << bits;
        bits += 8;
        blockLeft--;
      }
      int code = datum & ((1 << codeSize) - 1);
      datum >>= codeSize;
      bits -= codeSize;
      if (code == clear) {
        codeSize = minCodeSize + 1;
        available = clear + 2;
        oldCode = -1;
        continue;
      }
      if (code == end) {
        break;
      }
      // The first code after a clear is a literal and adds no table entry.
      if (oldCode == -1) {
        out[outPos++] = suffix[code];
        oldCode = code;
        first = code;
        continue;
      }
      int inCode = code;
      int top = 0;
      // A code not in the table yet is the previous string followed by that string's own first
      // byte.
      if (code >= available) {
        stack[top++] = (byte) first;
        code = oldCode;
      }
      // Walks the prefix chain back to a literal, pushing bytes last to first.
      while (code >= clear) {
        stack[top++] = suffix[code];
        code = prefix[code];
      }
      first = suffix[code] & 0xff;
      stack[top++] = (byte) first;
      // The new entry is the previous string plus this string's first byte; at 4096 the table
      // stops growing until a clear.
      if (available < 4096) {
        prefix[available] = (short) oldCode;
        suffix[available] = (byte) first;
        available++;
        // The width grows once the next free code needs another bit: at 3 bits, available reaching
        // 8 gives 4 bits. The 4096 check keeps codes within 12 bits.
        if ((available & ((1 << codeSize) - 1)) == 0 && available < 4096) {
          codeSize++;
        }
      }
      oldCode = inCode;
      // Output stops at width * height, so any surplus is dropped.
      while (top > 0 && outPos < out.length) {
        out[outPos++] = stack[--top];
      }
    }
    return out;
  }

  private int[] readColorTable(int size) {
    int[] table = new int[size];
    for (int i = 0; i < size; i++) {
      // Each entry is three bytes, R, G and B, packed into an opaque ARGB int.
      table[i] = 0xff000000 | (readByte() << 16) | (readByte() << 8) | readByte();
    }
    return table;
  }

  private void skipBlocks() {
    int size;
    // Each sub-block is led by its length, and a zero length ends the run.
    while ((size = readByte()) > 0) {
      pos += size;
    }
  }

  private int readByte() {
    // Reads an unsigned byte; past the end of the data it throws ArrayIndexOutOfBoundsException,
    // which read() catches while parsing.
    return data[pos++] & 0xff;
  }

  private int readShort() {
    // Little-endian 16-bit value.
    return readByte() | (readByte() << 8);
  }
}
