/*
 * Runnable that asks the analytics service's install-referrer reporter to report for this app's
 * package name, which it reads from the reporter config's context. When the service has no
 * reporter, it writes a message to the logger instead.
 */
package ixrarex.payment;

public final class InstallReferrerTask2 implements Runnable {
    public final AnalyticsService service;
    public final AnalyticsLogger logger;

    @Override
    public final void run() {
        AnalyticsService chosenService = service;
        AnalyticsLogger chosenLogger = logger;
        InstallReferrerReporter reporter = chosenService.reporter;
        if (reporter == null) {
            chosenLogger.log.write("Install Referrer Reporter is null");
        } else {
            reporter.report(reporter.config.context.getPackageName());
        }
    }

    public InstallReferrerTask2(AnalyticsService service, AnalyticsLogger logger) {
        this.service = service;
        this.logger = logger;
    }
}
