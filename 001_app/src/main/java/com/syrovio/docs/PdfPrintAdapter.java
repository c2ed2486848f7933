/*
 * Sends an existing file to the Android print framework unchanged. onLayout describes it as a
 * document named after the file, with no page count set and no layout change reported. onWrite
 * copies the file's bytes into the destination descriptor. The requested page ranges are not used,
 * and a successful write always reports all pages. Both callbacks check the cancellation signal
 * first and report cancellation instead of doing any work.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import app.fetch.Logger2;
import app.io.Closeables;
import com.google.common.io.ByteStreams;
import com.google.common.base.Preconditions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * A simple PrintDocumentAdapter that will print the given file.
 */
public class PdfPrintAdapter extends PrintDocumentAdapter {

  private static final String TAG = Logger2.tag(PdfPrintAdapter.class);

  /**
   * The file we will print.
   */
  private File file;

  public PdfPrintAdapter(File file) {
    // A null file fails here with IllegalArgumentException rather than later in onWrite.
    Preconditions.checkArgument(file != null);
    this.file = file;
  }

  @Override
  public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
      CancellationSignal cancellationSignal, LayoutResultCallback callback,
      Bundle metadata) {
    if (cancellationSignal.isCanceled()) {
      callback.onLayoutCancelled();
    } else {
      callback.onLayoutFinished(
        new PrintDocumentInfo.Builder(file.getName())
          .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
          .build(),
        /* changed */ false);
    }
  }

  @Override
  public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination,
      CancellationSignal cancellationSignal, WriteResultCallback callback) {
    if (cancellationSignal.isCanceled()) {
      callback.onWriteCancelled();
      return;
    }

    FileInputStream input = null;
    FileOutputStream output = null;
    try {
      // Both streams are closed before success is reported. An exception from opening or copying
      // skips onWriteFinished and goes to the failure path below.
      try {
        input = new FileInputStream(file);
        output = new FileOutputStream(destination.getFileDescriptor());
        ByteStreams.copy(input, output);
      } finally {
        Closeables.closeStreamQuietly(input);
        Closeables.closeSafely(output, true);
      }
      callback.onWriteFinished(new PageRange[] { PageRange.ALL_PAGES });
    } catch (Exception e) {
      // On failure the error is logged and reported, and the signal cancelled.
      Logger2.d(TAG, "Failed to write pdf file to print destination: " + e.toString());
      callback.onWriteFailed(e.toString());
      cancellationSignal.cancel();
    }
  }
}
