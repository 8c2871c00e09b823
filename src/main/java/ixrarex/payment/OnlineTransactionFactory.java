/*
 * Parcelable factory that turns a card operation type into a transaction presenter. It carries no
 * state, so parceling writes nothing and restoring simply builds a new instance.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlineTransactionFactory implements FlowControllerFactory, Parcelable
{
	/**
	 * createFromParcel reads nothing, which matches writeToParcel writing nothing.
	 */
	public static final Creator<OnlineTransactionFactory> CREATOR = new Creator() {
		@Override
		public OnlineTransactionFactory createFromParcel(Parcel p1)
		{
			return new OnlineTransactionFactory();
		}

		@Override
		public OnlineTransactionFactory[] newArray(int p1)
		{
			return new OnlineTransactionFactory[p1];
		}
	};

	@Override
	public BaseTransactionPresenter create(ActivityContext hostActivity, NavigationRouter navigator, ProcessingParams processingParams, BaseTransactionPresenter.ScreenMode callbacks, CardOperationType transactionType)
	{
		// Depends on the declaration order of CardOperationType; only ordinal 1 is handled, others
		// throw. processingParams must then be an OperationOptions.
		switch (transactionType.ordinal()) {
			case 1: {
				return new PaymentRetryController(callbacks, hostActivity, navigator, (OperationOptions) processingParams);
			}
			default:
				// Every operation type other than ordinal 1 fails here at runtime.
				throw new IllegalStateException("Unreachable or unsupported transaction type");
		}
	}

	@Override
	public int describeContents()
	{
		// No file descriptors are held, so the contents flag is 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{}
}
