package ixrarex.payment;

import java.io.Serializable;

/**
 * How the reader reads contactless cards, as the reader library codes it: a mode and an option
 * (mode 0 leaves the contactless interface off, mode 1 option 1 also takes magnetic-stripe
 * emulation).
 */
public final class ReportSettings implements Serializable {

    /** Contact chip only: the settings' default when the terminal names no contactless mode. */
    public static final ReportSettings CHIP = new ReportSettings(0, 0);

    public final int mode;
    public final int option;

    public ReportSettings(int mode, int option) {
        this.mode = mode;
        this.option = option;
    }

    @Override
    public String toString() {
        return "ReportSettings{mode=" + mode + ", option=" + option + '}';
    }
}
