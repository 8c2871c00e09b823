/*
 * A Binder IPC interface with one call, updateAndroidResult(path, restart). Stub is the receiving
 * side and unpacks incoming transactions into that call. Proxy is the calling side and packs the
 * arguments into a Parcel. asInterface gives back the local object when caller and service share a
 * process, and a Proxy otherwise.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface SystemUpdateService extends IInterface {

	public abstract void updateAndroidResult(String path, int restart)
			throws RemoteException;

	public static abstract class Stub extends Binder implements SystemUpdateService {

		/**
		 * Both sides must use the same descriptor: Proxy writes it as the interface token, and
		 * onTransact checks it.
		 */
		private static final String DESCRIPTOR = "com.melmerio.appsdk.api.interfaces.ISystemUpdate";

		/**
		 * Transaction code for updateAndroidResult; onTransact and Proxy use the literal 1, which
		 * must stay equal to this.
		 */
		public static final int TRANSACTION_updateAndroidResult = 1;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static SystemUpdateService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			} else {
				IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
				// queryLocalInterface is non-null only for a Stub in the same process, so no
				// Parcel round trip happens then.
				return iin != null && iin instanceof SystemUpdateService ? (SystemUpdateService) iin : new SystemUpdateService.Stub.Proxy(obj);
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				// Answers the framework's interface query with the descriptor.
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case 1:
				// Throws SecurityException if the caller's interface token does not match.
				data.enforceInterface(DESCRIPTOR);
				String path;
				// Reads must follow the order Proxy writes in: the string first, then the int.
				path = data.readString();
				int restart = data.readInt();
				updateAndroidResult(path, restart);
				// Lets the Proxy's readException return normally.
				reply.writeNoException();
				return true;
			default: {
				return super.onTransact(code, data, reply, flags);
			}
			}
		}

		public static class Proxy implements SystemUpdateService {
			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			@Override
			public void updateAndroidResult(String path, int restart)
					throws RemoteException {
				Parcel _data;
				_data = Parcel.obtain();
				Parcel _reply;
				_reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(path);
					_data.writeInt(restart);
					// Flags of 0 make this a blocking two-way call that waits for the reply.
					this.remote.transact(
							1, _data, _reply, 0);
					// Rethrows on the caller's side any exception written by the remote side.
					_reply.readException();
				} finally {
					// Both parcels are recycled in finally, so they go back to the pool even when
					// transact throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
