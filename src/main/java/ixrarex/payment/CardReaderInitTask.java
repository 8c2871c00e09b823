package ixrarex.payment;

public final class CardReaderInitTask implements Runnable {
    public final PrintPresenter owner;
    public final ApduResponse response;

    public CardReaderInitTask(PrintPresenter owner, ApduResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        PrintPresenter owner = this.owner;
        ApduResponse response = this.response;
        owner.printer.getOutput().write(owner.createPrintTask(), response);
    }
}
