package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds no state. writeToParcel writes nothing and CREATOR builds a fresh instance.
 */
public class TransactionFactory2 implements FlowControllerFactory, Parcelable {
    public static final Parcelable.Creator<TransactionFactory2> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new TransactionFactory2();
        }

        @Override
        public Object[] newArray(int size) {
            return new TransactionFactory2[size];
        }
    };

    @Override
    public BaseTransactionPresenter create(ActivityContext activity, NavigationRouter router, ProcessingParams params,
                                     BaseTransactionPresenter.ScreenMode callback, CardOperationType opsType) {
        // dispatches on the position of the operation type in its enum
        int ordinal = opsType.ordinal();
        // Ordinals 1 and 3 give ExternalTransactionController and 5 (CANCEL) gives
        // CardReversalController. Any other ordinal throws. Reordering CardOperationType changes
        // which controller is built.
        if (ordinal != 1 && ordinal != 3) {
            if (ordinal != 5) {
                throw new IllegalStateException("Unreachable or unsupported transaction type");
            }
            // params must be TransactionData2, or ClassCastException is thrown.
            return new CardReversalController(callback, activity, router, (TransactionData2) params);
        }
        return new ExternalTransactionController<>(callback, activity, router, (TransactionData2) params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {}
}
