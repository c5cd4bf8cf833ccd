/*
 * Checked exception offering the four standard constructors for combinations of message and cause.
 */
package io.dalvedex.android;

public class ApiException extends Exception {
	private static final long serialVersionUID = 1L;

	public ApiException() {
	}

	public ApiException(String msg) {
		super(msg);
	}

	public ApiException(Throwable e) {
		super(e);
	}

	public ApiException(String msg, Throwable e) {
		super(msg, e);
	}
}
