package ixrarex.payment;

public final class SecurityCheckRunnable implements Runnable {
    public final SecurityChecker securityChecker;

    @Override
    public final void run() {
        Object[] arrayOfObject = new Object[0];
        Log2.logger.log(LogLevel.VERBOSE, "Security checked", null, arrayOfObject);
    }

    public SecurityCheckRunnable(SecurityChecker securityChecker) {
        this.securityChecker = securityChecker;
    }
}
