/*
 * Prints an existing PDF file through the Android print framework by passing its bytes along
 * unchanged. onLayout describes the document by the file's name, and onWrite copies the whole file
 * into the destination descriptor. Both methods check the cancellation signal first and report
 * cancellation instead of doing any work.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;
import com.syrovio.boot.Logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PrintPdfDocumentAdapter extends PrintDocumentAdapter {
  private static final String TAG = Logging.tag(PrintPdfDocumentAdapter.class);

  private File _pdfFile;

  public PrintPdfDocumentAdapter(File pdfFile) {
    Preconditions.checkArgument(pdfFile != null);
    _pdfFile = pdfFile;
  }

  @Override
  public void onLayout(PrintAttributes oldAttributes,
                       PrintAttributes newAttributes,
                       CancellationSignal cancellationSignal,
                       LayoutResultCallback callback,
                       Bundle metadata) {

    if (cancellationSignal.isCanceled()) {
      callback.onLayoutCancelled();
      return;
    }

    final PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(_pdfFile.getName())
        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT);

    // False tells the framework the layout did not change; no page count is set.
    callback.onLayoutFinished(builder.build(), false);
  }

  @Override
  public void onWrite(PageRange[] page,
                      ParcelFileDescriptor destination,
                      CancellationSignal cancellationSignal,
                      WriteResultCallback callback) {

    if (cancellationSignal.isCanceled()) {
      callback.onWriteCancelled();
      return;
    }

    FileInputStream input = null;
    FileOutputStream output = null;
    try {
      // The inner finally closes both streams before success is reported; Closeables.close with
      // true swallows an IOException from closing the output.
      try {
        input = new FileInputStream(_pdfFile);
        output = new FileOutputStream(destination.getFileDescriptor());
        ByteStreams.copy(input, output);
      } finally {
        Closeables.closeQuietly(input);
        Closeables.close(output, true);
      }
      // The whole file is copied whatever pages were requested, so all pages are reported as
      // written.
      callback.onWriteFinished(new PageRange[] { PageRange.ALL_PAGES });
    } catch (Exception ex) {
      Logging.d(TAG, "Failed to write pdf file to print destination: " + ex.toString());
      // On this path the failure is reported through the callback and the cancellation signal.
      callback.onWriteFailed(ex.toString());
      cancellationSignal.cancel();
    }
  }
}
