/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

/**
 * The endpoints of one part of the app, in a file of its own named by what it serves (CardRoutes,
 * AccountRoutes, ...); BankServer.start registers each one, after CoreRoutes.
 */
public interface BankPart {
    void register(BankServer server);
}
