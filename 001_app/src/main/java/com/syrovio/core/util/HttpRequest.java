/*
 * Builds one okhttp request from a method, URL, header map and optional body, and runs it either
 * blocking or asynchronously on the shared HTTP executor. Both paths create the Call under a
 * private lock and funnel into doExecute. doExecute reads the whole response into a byte array and
 * turns statuses outside 200-299 into an HttpException that carries the code and body. In the
 * blocking path, a worker on the executor stores the outcome while the caller waits on the same
 * lock, so cancel() can wake the caller early and a late result is dropped. Transport and
 * unexpected failures are wrapped as HttpException with code -1.
 */
package com.syrovio.core.util;

import android.net.Uri;
import android.os.Build;

import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequest {
	private static String sUserAgent;

	/**
	 * A null token yields an empty map, so the request goes out without an Authorization header;
	 * otherwise the value is "OAuth " followed by the token.
	 */
	public static Map<String, String> getAuthHeaders(String accessToken) {
		Map<String, String> headers = new HashMap<String, String>(2);
		if (accessToken != null)
			headers.put("Authorization", "OAuth " + accessToken);
		return headers;
	}

	/**
	 * Executes a request and blocks until it completes or is canceled.
	 */
	public static byte[] execute(final Method method, final Uri url,
			final Map<String, String> headers, final RequestBody body)
			throws HttpException {
		HttpRequest request = new HttpRequest(method, url, headers, body,
				OkHttpClientFactory.httpClient());
		return request.execute();
	}

	/**
	 * Executes an asynchronous request on a background HTTP thread.
	 */
	public static void executeAsync(final Method method, final Uri url,
			final Map<String, String> headers, final RequestBody body,
			Callback<byte[]> callback) {
		// The request runs synchronously inside this task, and the callable's bytes or thrown
		// exception are what Exec.invokeAsync gets for the callback.
		Exec.invokeAsync(Exec.HTTP_EXECUTOR, new Callable<byte[]>() {
			@Override
			public byte[] call() throws Exception {
				HttpRequest request = new HttpRequest(method, url, headers, body,
						OkHttpClientFactory.httpClient());
				return request.executeOnCurrentThread();
			}
		}, callback);
	}

	public enum Method {
		GET, PUT, POST
	}

	/**
	 * The (code, body) form comes from a response with a non-successful status. The (message,
	 * cause) form marks failures with no response, where the code is -1 and the body is null.
	 */
	public static class HttpException extends Exception {
		private final int _code;
		private final byte[] _body;

		HttpException(int code, byte[] body) {
			super("Status code: " + code);
			_code = code;
			_body = body;
		}

		HttpException(String message, Throwable cause) {
			super(message, cause);
			_code = -1;
			_body = null;
		}

		public int getCode() {
			return _code;
		}

		public byte[] getBody() {
			return _body;
		}
	}

	private static final String TAG = Logging.tag(HttpRequest.class);

	/**
	 * Guards _call, _result, _error and _canceled, which the caller, the executor worker and
	 * cancel() touch from different threads.
	 */
	private final Object _lock;
	private final OkHttpClient _httpClient;
	private final Request _request;

	private Call _call;
	private byte[] _result;
	private HttpException _error;
	private boolean _canceled;

	public HttpRequest(Method method, String url, Map<String, String> headers,
			RequestBody body, OkHttpClient httpClient) {
		this(method, Uri.parse(url), headers, body, httpClient);
	}

	public HttpRequest(Method method, Uri url, Map<String, String> headers,
			RequestBody body, OkHttpClient httpClient) {
		Preconditions.checkNotNull(method);
		Preconditions.checkNotNull(url);

		Request.Builder builder = new Request.Builder();
		builder.url(url.toString());

		if (headers != null) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				builder.header(entry.getKey(), entry.getValue());
			}
		}

		// GET must carry no body (IllegalStateException otherwise), while POST and PUT require one
		// (NullPointerException if null).
		switch (method) {
		case GET:
			Preconditions.checkState(body == null);
			break;
		case POST:
			Preconditions.checkNotNull(body);
			builder.post(body);
			break;
		case PUT:
			Preconditions.checkNotNull(body);
			builder.put(body);
			break;
		default:
			break;
		}

		// Set after the caller's headers, and header() replaces an existing value, so any
		// User-Agent in the map is overridden.
		builder.header("User-Agent", getUserAgent());
		_request = builder.build();

		_lock = new Object();
		// A null client falls back to the shared factory client.
		_httpClient = httpClient != null ? httpClient
				: OkHttpClientFactory.httpClient();
	}

	public byte[] execute() throws HttpException {
		// The Call is created under the lock so that a concurrent cancel() sees it and can cancel
		// the in-flight request.
		synchronized (_lock) {
			_call = _httpClient.newCall(_request);
		}

		Exec.HTTP_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				byte[] result = null;
				HttpException error = null;
				try {
					result = doExecute();
				} catch (HttpException e) {
					error = e;
				} catch (IOException e) {
					// SSL failures are also logged; other IO errors are only wrapped, with the URL
					// as message and code -1.
					if (e instanceof SSLException) {
						Logging.logException(TAG, e);
					}

					error = new HttpException("URL: " + _request.url(), e);
				} catch (Exception e) {
					error = new HttpException("URL: " + _request.url(), e);
					Logging.logException(TAG, error);
				}

				// The outcome is stored only if not canceled, but waiters are notified either way
				// so the blocked caller re-checks its condition.
				synchronized (_lock) {
					if (!_canceled) {
						_result = result;
						_error = error;
					}
					_lock.notifyAll();
				}
			}
		});

		synchronized (_lock) {
			// The loop tolerates spurious wakeups. A cancel before the worker stores anything
			// leaves _result null, so null is returned; an interrupt also returns null without
			// throwing.
			while (!_canceled && _result == null && _error == null) {
				try {
					_lock.wait();
				} catch (InterruptedException e) {
					return null;
				}
			}
			if (_error != null)
				throw _error;
			return _result;
		}
	}

	/**
	 * Uses the same error mapping as the worker in execute(), but throws straight to the caller;
	 * an HttpException for a bad status passes through unchanged.
	 */
	private byte[] executeOnCurrentThread() throws HttpException {
		synchronized (_lock) {
			_call = _httpClient.newCall(_request);
		}
		try {
			return doExecute();
		} catch (IOException e) {
			if (e instanceof SSLException) {
				Logging.logException(TAG, e);
			}
			throw new HttpException("URL: " + _request.url(), e);
		} catch (RuntimeException e) {
			HttpException error = new HttpException("URL: " + _request.url(), e);
			Logging.logException(TAG, error);
			throw error;
		}
	}

	/**
	 * Repeat calls do nothing. The okhttp cancel is posted to the HTTP executor rather than made
	 * while holding the lock; with no Call yet, only the flag is set, and doExecute checks it once
	 * the response arrives.
	 */
	public void cancel() {
		synchronized (_lock) {
			if (_canceled) {
				return;
			}

			if (_call != null) {
				Exec.HTTP_EXECUTOR.execute(new Runnable() {
					@Override
					public void run() {
						_call.cancel();
					}
				});
			}

			_canceled = true;
			_lock.notifyAll();
		}
	}

	private byte[] doExecute() throws IOException, HttpException {
		long startTime = System.currentTimeMillis();

		int code = -1;
		long bytes = -1;
		byte[] result = null;

		try {
			// The request length feeds only the log line: a 120-byte body logs "< START POST <url>
			// 120B", while an unknown or absent body adds nothing.
			long contentLength = _request.body() == null ? -1
					: _request.body().contentLength();
			String contentLengthStr = contentLength == -1 ? "" : " "
					+ contentLength + "B";
			Logging.d(TAG, "< START " + _request.method() + " " + _request.url()
					+ contentLengthStr);

			Response response = _call.execute();
			// If canceled while the call ran, the body is closed unread and null is returned,
			// leaving code and bytes at -1 for the END log.
			if (isCancelled()) {
				response.body().close();
				_call.cancel();
			} else {
				code = response.code();
				result = responseBytes(response.body());
				bytes = result.length;

				// The body is read before this check so the exception carries the server's error
				// payload.
				if (!response.isSuccessful()) {
					throw new HttpException(code, result);
				}
			}

			return result;
		} finally {
			long endTime = System.currentTimeMillis();
			long elapsedTime = endTime - startTime;

			// _canceled is read under the lock because cancel() writes it from another thread.
			synchronized (_lock) {
				String canceled = _canceled ? " (canceled)" : "";
				Logging.d(TAG, "< END " + _request.method() + canceled + " "
						+ code + " " + _request.url() + " " + elapsedTime
						+ "ms " + bytes + "B");
			}
		}
	}

	private byte[] responseBytes(ResponseBody responseBody) throws IOException {
		long contentLength = responseBody.contentLength();
		// An unknown length (-1) lets okhttp read the whole body at once; a known length is read
		// into an exactly sized array.
		if (contentLength < 0) {
			return responseBody.bytes();
		}

		// Keeps the int cast below from overflowing.
		Preconditions.checkState(contentLength < Integer.MAX_VALUE);

		InputStream stream = null;
		try {
			stream = responseBody.byteStream();
			byte[] bytes = new byte[(int) contentLength];
			int total = 0;
			int have = 0;
			int need = bytes.length;

			// read may return fewer bytes than asked: for a 10-byte body, reads of 6 then 4 fill
			// it, while a stream that ends after 6 stops the loop with total 6 and triggers the
			// error below.
			while (need != 0 && (have = stream.read(bytes, total, need)) >= 0) {
				total += have;
				need -= have;
			}

			if (total != bytes.length) {
				throw new IOException("Body too short: " + total + " vs "
						+ bytes.length);
			}

			return bytes;
		} finally {
			// Close errors are swallowed (true) so they do not mask the result or an earlier
			// exception.
			Closeables.close(stream, true);
		}
	}

	private boolean isCancelled() {
		synchronized (_lock) {
			return _canceled;
		}
	}

	/**
	 * Built lazily once from the version name, version code and device model; static synchronized
	 * so concurrent first calls build it only once.
	 */
	private static synchronized String getUserAgent() {
		if (sUserAgent == null) {
			sUserAgent = "Quip/Android " + Config.getVersionName() + "/"
					+ Config.getVersionCode() + " " + Build.MODEL;
		}
		return sUserAgent;
	}
}
