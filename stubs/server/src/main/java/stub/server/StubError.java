/* Part of the stand-in backend (see StubServer): a failed answer with its business code. */
package stub.server;

public final class StubError extends Exception {
    /** The app's code for an expired or unknown token. */
    public static final int TOKEN_EXPIRED = 101018;

    public final int code;

    public StubError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
