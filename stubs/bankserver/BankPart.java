/*
 * Stand-in for the bank's servers (gateway, helpdesk API, partner host, participants service and
 * log host), used by the tests and the start command; not part of the app.
 */
package stubs.bankserver;

/**
 * The endpoints of one part of the app. A part lives in a file of its own named
 * stubs.bankserver.PnnRoutes (P01Routes ... P14Routes, with a public no-argument constructor);
 * BankServer finds and registers each one that exists, after CoreRoutes.
 */
public interface BankPart {
    void register(BankServer server);
}
