package com.syrovio.docs.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import attachments.GifDecoder;

import app.fetch.Logger2;

/**
 * Displays an animated GIF image.
 */
public class GifImageView extends AppCompatImageView implements Runnable {

  private static final String TAG = Logger2.tag(GifImageView.class);

  public interface OnFrameAvailableListener {

  }

  /**
   * Frames are produced on the playback thread but must be set and recycled on the main thread.
   * Both tasks are posted here.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable showFrameTask = new Runnable() {
    @Override
    public void run() {
      // clearTask may have recycled this frame before this task runs.
      if (currentFrame != null && !currentFrame.isRecycled()) {
        setImageBitmap(currentFrame);
      }
    }
  };

  /**
   * Resets all playback state so a later setBytes can start cleanly.
   */
  private final Runnable clearTask = new Runnable() {
    @Override
    public void run() {
      if (currentFrame != null && !currentFrame.isRecycled()) {
        currentFrame.recycle();
      }

      currentFrame = null;
      decoder = null;
      playbackThread = null;
      recycled = false;
    }
  };

  public GifImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // decoder is used to extract the image bitmaps from the GIF
  private GifDecoder decoder;
  // the playerThread is used to play the GIF frames on
  private Thread playbackThread;
  // the current frame that has been read from the GIF
  private Bitmap currentFrame;
  // should the playback be recycled and all the related variables must be
  // cleared
  private boolean recycled;
  // should the image be played back if it can
  private boolean playing;

  /**
   * The thread check keeps at most one playback thread per view.
   */
  private boolean canPlay() {
    return playing && decoder != null && playbackThread == null;
  }

  private boolean isCurrentPlayback() {
    return playing && playbackThread == Thread.currentThread();
  }

  /**
   * Only valid after setBytes succeeded; decoder is null before that or after an OutOfMemoryError.
   */
  public int getGifHeight() {
    return decoder.getHeight();
  }

  public int getGifWidth() {
    return decoder.getWidth();
  }

  public OnFrameAvailableListener getOnFrameAvailable() {
    return null;
  }

  public void setOnFrameAvailable(OnFrameAvailableListener listener) {
  }

  /**
   * Marks the playback as wanted and starts it if a decoder is ready.
   */
  public void startPlayback() {
    // If no decoder is ready yet, only the wish is recorded, and setBytes starts playback later.
    playing = true;

    if (canPlay()) {
      playbackThread = new Thread(this);
      playbackThread.start();
    }
  }

  /**
   * This sets a boolean value indicating that the gif should stop playing and interrupts the
   * playback thread.
   */
  public void stopPlayback() {
    playing = false;

    // Clearing the reference lets a later startPlayback create a new thread. The old one exits
    // once it sees playing false.
    if (playbackThread != null) {
      playbackThread.interrupt();
      playbackThread = null;
    }
  }

  /**
   * The playback method that is run on the thread. It loops over all of the frames in the GIF,
   * posts each frame to the view and sleeps for the frame delay.
   */
  @Override
  public void run() {
    if (recycled) {
      handler.post(clearTask);
      return;
    }

    // Plays all frames in order and repeats from the start for as long as playing stays true.
    final int imageCount = decoder.getFrameCount();
    if (imageCount <= 0) {
      return;
    }
    do {
      for (int i = 0; i < imageCount && isCurrentPlayback(); i++) {
        try {
          currentFrame = decoder.readFrame();

          // the function can become false while the frame is being read
          // so check it before posting on the main thread
          if (!isCurrentPlayback()) {
            break;
          }

          handler.post(showFrameTask);

        } catch (ArrayIndexOutOfBoundsException e) {
          Logger2.e(TAG, e);
        } catch (IllegalArgumentException e) {
          Logger2.e(TAG, e);
        }

        // stop before advancing the decoder if the playback was stopped
        if (!isCurrentPlayback()) {
          break;
        }
        decoder.advance();

        try {
          // stopPlayback's interrupt lands here. It is swallowed, and the playing checks end the
          // loop.
          Thread.sleep(decoder.getFrameDelay());
        } catch (final Exception e) {
        }
      }
    } while (isCurrentPlayback());
  }

  /** @param imageBytes image data of the GIF that is to be parsed */
  public void setBytes(final byte[] imageBytes) {
    // Replaces any earlier decoder. On OutOfMemoryError it stays null and nothing plays.
    decoder = new GifDecoder();
    try {
      decoder.read(imageBytes);
    } catch (final OutOfMemoryError e) {
      decoder = null;
      Logger2.e(TAG, e.getMessage(), e);
      return;
    }

    if (canPlay()) {
      playbackThread = new Thread(this);
      playbackThread.start();
    }
  }
}
