/* Part of the stand-in backend (see StubServer): a failed answer with its business code. */
package stub.server;

public final class StubError extends Exception {
    /** The app's code for an expired or unknown token. */
    public static final int TOKEN_EXPIRED = 101018;

    public final int code;
    /** The HTTP status of the answer: 200 but for the errors a client only sees in the status. */
    public final int httpStatus;

    public StubError(int code, String msg) {
        this(code, msg, 200);
    }

    public StubError(int code, String msg, int httpStatus) {
        super(msg);
        this.code = code;
        this.httpStatus = httpStatus;
    }
}
