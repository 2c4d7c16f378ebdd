/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

/**
 * Ends a handler early with the given reply (a refused check, a missing record).
 */
public final class ReplyException extends RuntimeException {

    final Reply reply;

    public ReplyException(Reply reply) {
        super(null, null, false, false);
        this.reply = reply;
    }

    /**
     * Lets the next route matching the same request answer it: two parts' documents share a path
     * (the lose-card order is confirmed on the payments' struct_payment path), and each answers
     * only for its own documents.
     */
    public static ReplyException pass() {
        return new ReplyException(null);
    }
}
