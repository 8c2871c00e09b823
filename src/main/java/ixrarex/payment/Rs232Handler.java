/*
 * Binder interface for a remote serial-port service. Callers use Stub.Proxy2, which wraps an
 * IBinder. Each proxy method follows one pattern: obtain two Parcels, write the interface token
 * and the arguments, make a synchronous transact with a method code from 1 to 14, rethrow any
 * remote exception, read an int result, and recycle both parcels in finally. The codes and the
 * order of writes must match what the remote side expects, or calls reach the wrong method or
 * misread their arguments.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface Rs232Handler extends IInterface
{
	/**
	 * Sent as transaction code 4, with the five ints in parameter order.
	 */
	int configurePort(int port, int baudRate, int dataBits, int parity, int stopBits) throws RemoteException;

	/**
	 * Sent as transaction code 7.
	 */
	int closePort(int port) throws RemoteException;

	/**
	 * Sent as transaction code 2.
	 */
	int getPortCount(int port) throws RemoteException;

	/**
	 * Sent as transaction code 3.
	 */
	int getSessionStatus(int port) throws RemoteException;

	/**
	 * Sent as transaction code 1.
	 */
	int openPort(int port) throws RemoteException;

	/**
	 * Sent as transaction code 6. Only the buffer's length goes out, and the reply bytes are
	 * copied back into readChars.
	 */
	int readPort(int port, byte[] readChars, int maxCharCount, int millisecondTimeout) throws RemoteException;

	/**
	 * Sent as transaction code 5, with the whole byte array followed by charCount.
	 */
	int writePort(int port, byte[] writeChars, int charCount) throws RemoteException;

    /**
     * This method and the six after it use codes 8 to 14 in declaration order.
     */
    int portSetBaud(int a1, int a2, int a3, int a4, int a5) throws RemoteException;
    int portRecv(int a1, byte[] a2, int a3, int a4) throws RemoteException;
    int portSends(int a1, byte[] a2, int a3) throws RemoteException;
    int portOpen(int a1) throws RemoteException;
    int portIsEmpty(int a1) throws RemoteException;
    int portClose(int a1) throws RemoteException;
    int portReset(int a1) throws RemoteException;

	/**
	 * Binder-side base class; it also holds the client proxy.
	 */
	public static abstract class Stub extends Binder implements Rs232Handler
	{
		/**
		 * Matches the 0 flags every proxy call passes to transact, which makes each call
		 * synchronous.
		 */
		public static final int NO_FLAGS = 0;

		/**
		 * Client proxy that turns each interface call into one Binder transaction on the wrapped
		 * remote.
		 */
		public static class Proxy2 implements Rs232Handler
		{

            @Override
            public int portSetBaud(int a1, int a2, int a3, int a4, int a5) throws RemoteException {
                // Both parcels come from the shared pool and go back to it in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeInt(a3);
                    data.writeInt(a4);
                    data.writeInt(a5);
                    // Flags 0 block until the remote replies, so this must not be called where
                    // blocking is not allowed.
                    remote.transact(8, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply, before any
                    // result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int portRecv(int a1, byte[] a2, int a3, int a4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
                    data.writeInt(a1);
                    // The whole array is sent. The reply's bytes are then copied back into the
                    // same array, which requires the reply's array length to match a2's length.
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    data.writeInt(a4);
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    // A null a2 is sent as a null array and nothing is read back into it.
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int portSends(int a1, byte[] a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
                    data.writeInt(a1);
                    // As with portRecv, the array is both sent and refilled from the reply.
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int portOpen(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
                    data.writeInt(a1);
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int portIsEmpty(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
                    data.writeInt(a1);
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int portClose(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
                    data.writeInt(a1);
                    remote.transact(13, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int portReset(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
                    data.writeInt(a1);
                    remote.transact(14, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

			/**
			 * Remote binder that every call is transacted on; it is also what asBinder returns.
			 */
			public IBinder remote;

			public Proxy2(IBinder remote)
			{
				this.remote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return this.remote;
			}

			@Override
			public int configurePort(int port, int baudRate, int dataBits, int parity, int stopBits) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
					_data.writeInt(port);
					_data.writeInt(baudRate);
					_data.writeInt(dataBits);
					_data.writeInt(parity);
					_data.writeInt(stopBits);
					// Arguments are read in this order by code 4 on the remote side.
					this.remote.transact(4, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int closePort(int port) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
					_data.writeInt(port);
					this.remote.transact(7, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int getPortCount(int port) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
					_data.writeInt(port);
					this.remote.transact(2, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int getSessionStatus(int port) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
					_data.writeInt(port);
					this.remote.transact(3, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int openPort(int port) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
					_data.writeInt(port);
					this.remote.transact(1, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int readPort(int port, byte[] readChars, int maxCharCount, int millisecondTimeout) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
					_data.writeInt(port);
					if (readChars == null)
					{
						// The array contents are not sent, only its length, with -1 standing for a
						// null array.
						_data.writeInt(-1);
					} else
					{
						_data.writeInt(readChars.length);
					}
					_data.writeInt(maxCharCount);
					_data.writeInt(millisecondTimeout);
					this.remote.transact(6, _data, _reply, 0);
					_reply.readException();
					int _result = _reply.readInt();
					// The remote's bytes overwrite readChars, and the reply's array length must
					// match readChars.length.
					_reply.readByteArray(readChars);
					return _result;
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int writePort(int port, byte[] writeChars, int charCount) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken("com.melmerio.appsdk.api.rs232.Rs232Handler");
					_data.writeInt(port);
					// The full array is written whatever charCount is, and charCount follows it as
					// a separate int.
					_data.writeByteArray(writeChars);
					_data.writeInt(charCount);
					this.remote.transact(5, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
