/*
 * Small stream helpers: copying one content URI to another, gzipping a byte array in memory, and
 * rendering a view into a JPEG file. Each reports failure through its return value or an exception
 * and closes its streams in finally blocks.
 */
package com.syrovio.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public final class IoUtils {
	public static boolean copy(Context context, final Uri src, Uri dest) {
		ByteArrayOutputStream output = null;
		InputStream is = null;
		OutputStream os = null;

		// The whole source is buffered in memory before the destination is opened, so a failed
		// read never opens the destination. Any exception makes the method return false.
		try {
			is = context.getContentResolver().openInputStream(src);
			output = new ByteArrayOutputStream();
			ByteStreams.copy(is, output);
			os = context.getContentResolver().openOutputStream(dest);
			output.writeTo(os);
			output.flush();
			os.flush();

			return true;
		} catch (Exception e) {
		} finally {
			Closeables.closeQuietly(is);

			try {
				Closeables.close(output, true);
				Closeables.close(os, true);
			} catch (Exception e) {}
		}

		return false;
	}

	/**
	 * Compresses a byte array using gzip.
	 */
	public static byte[] gzip(byte[] data) throws IOException {
		OutputStream out = null;
		try {
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			out = new GZIPOutputStream(result);
			out.write(data);
			// Closing writes the gzip trailer, so it must happen before toByteArray; the close in
			// finally covers the case where write throws.
			out.close();
			return result.toByteArray();
		} finally {
			try {
				Closeables.close(out, true);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Draws the view as it stands into a JPEG file (bug-report screenshots). False when the view
	 * has no size yet or the file cannot be written.
	 */
	public static boolean persistView(View view, File file) {
		if (view.getWidth() == 0 || view.getHeight() == 0) {
			return false;
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality is 90 of 100, and the bitmap is recycled in every case by the finally block.
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			return false;
		} finally {
			bitmap.recycle();
		}
	}
}
