package ixrarex.payment;

/**
 * The state of the payment workflow the core reports to the server: the step's receipt text and
 * status (PaymentWorkflowHandler sends them on with the next step).
 */
public class StatusReporter {

    public final State state = new State();

    public static class State {
        public final Receipt receipt = new Receipt();
        public final StatusInfo statusInfo = new StatusInfo();
    }

    public static class Receipt {
        public volatile String text;

        public String getText() {
            return text;
        }
    }

    /** The workflow step's status and its number; the next step is code + 1. */
    public static class StatusInfo {
        public volatile Integer status;
        public volatile int code;

        public Integer getStatus() {
            return status;
        }

        public int getCode() {
            return code;
        }
    }
}
