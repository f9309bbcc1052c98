/*
 * InputStream wrapper that forwards each overridden call to stream. For reads and skips, it stores
 * any IOException in exception before rethrowing it, so the caller can later check whether the
 * wrapped stream failed.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorRecordingStream extends InputStream {
	public static final ArrayDeque pool;
	// Last IOException thrown by the wrapped stream.
	public IOException exception;
	/**
	 * Must be assigned before any call, since each overridden method dereferences it.
	 */
	public InputStream stream;

	static {
		char[] type = Util.CHAR_TABLE;
		pool = new ArrayDeque(0);
	}

	public final int available() throws IOException {
		// available, close, mark, markSupported and reset delegate without recording failures.
		return this.stream.available();
	}

	public final void close() throws IOException {
		this.stream.close();
	}

	public final void mark(int readlimit) {
		this.stream.mark(readlimit);
	}

	public final boolean markSupported() {
		return this.stream.markSupported();
	}

	public final int read() throws IOException {
		try {
			int result = this.stream.read();
			return result;
		} catch (IOException e) {
			// The exception is stored and then rethrown unchanged, so callers see the same
			// failure.
			IOException thrown = e;
			this.exception = e;
			throw thrown;
		}
	}

	public final synchronized void reset() throws IOException {
		this.stream.reset();
	}

	public final long skip(long byteCount) throws IOException {
		try {
			long skipped = this.stream.skip(byteCount);
			return skipped;
		} catch (IOException e) {
			IOException thrown = e;
			this.exception = e;
			throw thrown;
		}
	}

	public final int read(byte[] b) throws IOException {
		try {
			int result = this.stream.read(b);
			return result;
		} catch (IOException e) {
			IOException thrown = e;
			this.exception = e;
			throw thrown;
		}
	}

	public final int read(byte[] b, int off, int len) throws IOException {
		try {
			int result = this.stream.read(b, off, len);
			return result;
		} catch (IOException e) {
			IOException thrown = e;
			this.exception = e;
			throw thrown;
		}
	}

}
