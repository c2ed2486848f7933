/*
 * Provides shared Handlers for the main thread and for lower-priority background threads, plus
 * helpers that check which thread is running and post work to the main thread, optionally waiting
 * for it. Each HandlerThread lives in a holder class and is started in that holder's static
 * initializer before its Looper is read.
 */
package com.syrovio.core.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.syrovio.boot.Logging;

import java.util.concurrent.CountDownLatch;

public class Loopers {
	private static class LowestHandlerThread {
		private static final HandlerThread INSTANCE = new HandlerThread(
				"lowest-pri", android.os.Process.THREAD_PRIORITY_LOWEST);
		static {
			INSTANCE.start();
		}
	}

	private static class BackgroundHandlerThread {
		private static final HandlerThread INSTANCE = new HandlerThread(
				"background-pri", android.os.Process.THREAD_PRIORITY_BACKGROUND);
		static {
			INSTANCE.start();
		}
	}

	private static final String TAG = Logging.tag(Loopers.class);
	public static final Handler MAIN_HANDLER = new Handler(
			Looper.getMainLooper());
	public static final Handler BACKGROUND_HANDLER = new Handler(
			BackgroundHandlerThread.INSTANCE.getLooper());

	@SuppressWarnings("unused")
	private static final Handler LOWEST_HANDLER = new Handler(
	LowestHandlerThread.INSTANCE.getLooper());

	public static void checkOnMainThread() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// Logged before throwing so that wrong-thread calls are recorded even if the caller
			// catches the exception.
			RuntimeException e = new RuntimeException("Hey! Get off my lawn!");
			Logging.logException(TAG, e);
			throw e;
		}
	}

	public static void checkOffMainThread() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new RuntimeException("Hey! Get back on my lawn!");
		}
	}

	public static boolean onMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	public static void postMain(Runnable runnable) {
		MAIN_HANDLER.post(runnable);
	}

	public static void postDelayedMain(Runnable runnable, long delayMillis) {
		MAIN_HANDLER.postDelayed(runnable, delayMillis);
	}

	/**
	 * Runs inline on the main thread and posts otherwise, so the call may return before the
	 * runnable has run.
	 */
	public static void runMain(final Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper())
			runnable.run();
		else
			MAIN_HANDLER.post(runnable);
	}

	/**
	 * Post the runnable to the main thread and wait for it to complete.
	 */
	public static void postMainBlocking(final Runnable runnable) {
		// Waiting on the main thread for work queued to the main thread would never finish.
		checkOffMainThread();
		postRunnableBlocking(runnable, new Poster() {
			@Override
			public void post(Runnable runnable) {
				postMain(runnable);
			}
		});
	}

	public interface Poster {
		public void post(Runnable runnable);
	}

	public static void postRunnableBlocking(final Runnable runnable,
			Poster poster) {
		final CountDownLatch latch = new CountDownLatch(1);
		poster.post(new Runnable() {
			@Override
			public void run() {
				try {
					runnable.run();
				} finally {
					// Counted down in finally so a throwing runnable still releases the waiter.
					latch.countDown();
				}
			}
		});
		try {
			latch.await();
		} catch (InterruptedException e) {
			// On interrupt the wait ends early, the runnable may still run later, and the
			// interrupt flag is restored.
			Thread.currentThread().interrupt();
			Logging.logException(TAG, e);
		}
	}
}
