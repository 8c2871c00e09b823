package ixrarex.payment;

public final class ReportRunnable2 implements Runnable {
    public final PrintPresenter presenter;

    @Override
    public final void run() {
        PrintPresenter presenter_ = this.presenter;
        // Only ordinals 13 and 14 act; every other report type does nothing. operationKind is
        // overwritten before the task starts, so the presenter shows the running report's kind
        // while it runs.
        switch (presenter_.operationKind.ordinal()) {
            case 13:
                ReportRunnable4 action = new ReportRunnable4(presenter_);
                presenter_.operationKind = OperationKind2.X_REPORT;
                presenter_.getActivity().showProgressDialog();
                presenter_.requireBluetoothEnabled(new ReportTask(presenter_, OperationKind2.X_REPORT, action));
                break;
            case 14:
                ReportRunnable5 action2 = new ReportRunnable5(presenter_);
                presenter_.operationKind = OperationKind2.Z_REPORT;
                presenter_.getActivity().showProgressDialog();
                presenter_.requireBluetoothEnabled(new ReportTask(presenter_, OperationKind2.Z_REPORT, action2));
                break;
        }
    }

    public ReportRunnable2(PrintPresenter presenter) {
        this.presenter = presenter;
    }
}
