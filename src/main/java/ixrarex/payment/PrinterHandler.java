/*
 * Defines a Binder IPC contract for a remote printer service and a client-side proxy that carries
 * each call across processes. Every PrinterProxy method follows one pattern. It obtains a request
 * and a reply Parcel and writes the interface descriptor string, then the arguments in parameter
 * order. It calls transact on the held IBinder with a code of its own from 1 to 75, rethrows any
 * remote exception through readException, reads the int result if the method has one, and recycles
 * both parcels in a finally block. The receiving side must read arguments in this exact order and
 * dispatch on the same codes, so changing an order or a code breaks every existing peer.
 * PrinterStub is an abstract Binder that implements the contract and nests the proxy, which wraps
 * an IBinder and is used through the PrinterHandler type.
 */
package ixrarex.payment;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Extends IInterface, so every implementation must supply asBinder; the proxy answers with its
 * wrapped IBinder. Each method declares RemoteException because any call may cross a process
 * boundary and fail there, for example when the service process has died.
 */
public interface PrinterHandler extends IInterface
{

	/**
	 * The 39 methods from here through printBitmap use proxy codes 1 to 39, but not in declaration
	 * order: getStatus goes out as 6, getVersion as 2 and getFirmware as 1. Check the proxy method
	 * before assuming a code.
	 */
	public abstract int getStatus()
		throws RemoteException;

	public abstract int getParam(int i)
		throws RemoteException;

	public abstract int getCode(String s)
		throws RemoteException;

	public abstract int getStatusCode()
		throws RemoteException;

	public abstract int getVersion()
		throws RemoteException;

	public abstract int getBatteryLevel(int i)
		throws RemoteException;

	public abstract int getPrintDensity()
		throws RemoteException;

	public abstract int getCharWidth(int i)
		throws RemoteException;

	public abstract int getPaperWidth()
		throws RemoteException;

	public abstract int getLineSpacing()
		throws RemoteException;

	public abstract int getLength(int i)
		throws RemoteException;

	/**
	 * The int travels after the array. The proxy sends the array but reads nothing back into it,
	 * so changes the service makes to its copy never reach the caller.
	 */
	public abstract int writeData(byte data[], int i)
		throws RemoteException;

	public abstract int getPrinterState()
		throws RemoteException;

	public abstract int getPaperStatus()
		throws RemoteException;

	public abstract int measureText(int i, int j)
		throws RemoteException;

	public abstract int checkFont(String s)
		throws RemoteException;

	public abstract int getFirmware()
		throws RemoteException;

	public abstract void setLineSpacingValue(int i)
		throws RemoteException;

	/**
	 * Separate from setBoldText further down: this goes out as code 7 and that one as 61, though
	 * both send the flag as int 1 or 0.
	 */
	public abstract void setBold(boolean flag)
		throws RemoteException;

	/**
	 * Overloaded by setFont(int, int) below. Java picks the method by argument count, the two
	 * reach the service as codes 9 and 50, and only the two-argument form returns an int.
	 */
	public abstract void setFont(int i)
		throws RemoteException;

	public abstract void setAlignment(int i)
		throws RemoteException;

	public abstract void setTimeoutValue(int i)
		throws RemoteException;

	public abstract void setCursor(int i, int j)
		throws RemoteException;

	public abstract void setPrintSpeed(int i)
		throws RemoteException;

	public abstract void setScale(float f)
		throws RemoteException;

	public abstract void setDensity(int i)
		throws RemoteException;

	public abstract void setReverse(boolean flag)
		throws RemoteException;

	public abstract void setMargin(int i, int j, int k)
		throws RemoteException;

	public abstract void printLine(int i, int j, String s)
		throws RemoteException;

	public abstract void printBarcode(int i, int j, String s)
		throws RemoteException;

	public abstract void printText(int i, int j, int k, boolean flag, String s)
		throws RemoteException;

	public abstract void printTable(int i, int j, int k, boolean flag, String s, String s1)
		throws RemoteException;

	public abstract void cutPaper()
		throws RemoteException;

	public abstract void clearBuffer()
		throws RemoteException;

	public abstract void flushBuffer()
		throws RemoteException;

	public abstract void startPrint()
		throws RemoteException;

	public abstract void setParam(int i, int j)
		throws RemoteException;

	public abstract void printImage(int i, int j, int k, byte data[])
		throws RemoteException;

	/**
	 * A null bitmap is accepted. The proxy then sends a 0 presence flag and no pixel data, so the
	 * service has to check the flag before unpacking.
	 */
	public abstract int printBitmap(Bitmap bitmap)
		throws RemoteException;

    /**
     * The 36 methods from here to addQrCode take codes 40 to 75 in exactly their declared order:
     * setLang is 40, getPrintState 41 and addQrCode 75. That makes a code in this group easy to
     * find from its position.
     */
    void setLang(int a1, int a2) throws RemoteException;
    int getPrintState() throws RemoteException;
    int checkPrintData() throws RemoteException;
    void close() throws RemoteException;
    int step(int a1) throws RemoteException;
    void cut() throws RemoteException;
    int printLogo(Bitmap a1) throws RemoteException;
    int getLang() throws RemoteException;
    /**
     * The array is sent and then overwritten in place with the array the service writes back after
     * the int result. The caller's array must match the length the service returns and may come
     * back changed.
     */
    int printLogoData(byte[] a1, int a2) throws RemoteException;
    int open() throws RemoteException;
    /**
     * Two-int overload of setFont(int). It returns the service's int reply, where the one-argument
     * form returns nothing.
     */
    int setFont(int a1, int a2) throws RemoteException;
    void fontSet(int a1, int a2, int a3) throws RemoteException;
    void htSet(int a1) throws RemoteException;
    /**
     * Takes a short, but the proxy widens it to an int on the wire, so the service must read a
     * full int.
     */
    void setLeftIndent(short a1) throws RemoteException;
    void setLineSpace(short a1, int a2) throws RemoteException;
    void setSpeed(int a1) throws RemoteException;
    int setGrayLevel(int a1) throws RemoteException;
    int start() throws RemoteException;
    int printString(String a1) throws RemoteException;
    int setTextSize(int a1) throws RemoteException;
    int getTextSize() throws RemoteException;
    void setBoldText(boolean a1) throws RemoteException;
    void setItalic(float a1) throws RemoteException;
    void setLineThrough(boolean a1) throws RemoteException;
    void setGray(int a1) throws RemoteException;
    void setAlign(int a1) throws RemoteException;
    void addBarCode(int a1, int a2, int a3, boolean a4, String a5) throws RemoteException;
    void addBarCodeWithFormat(int a1, int a2, int a3, boolean a4, String a5, String a6) throws RemoteException;
    int paperFeed(int a1) throws RemoteException;
    void feedLine(int a1) throws RemoteException;
    int printEnd() throws RemoteException;
    int setFontName(String a1) throws RemoteException;
    int queryStatus() throws RemoteException;
    void addText(int a1, int a2, String a3) throws RemoteException;
    /**
     * Like printLogoData, the byte array is refilled in place from the reply once the call
     * returns.
     */
    void addImage(int a1, int a2, int a3, byte[] a4) throws RemoteException;
    void addQrCode(int a1, int a2, String a3) throws RemoteException;

	/**
	 * Abstract base for the service side. As a Binder, an instance is itself an IBinder that a
	 * remote PrinterProxy can wrap, while concrete subclasses supply the PrinterHandler methods.
	 */
	public abstract class PrinterStub extends Binder
		implements PrinterHandler
	{

		public static final int DEFAULT_VALUE = 0;

		/**
		 * Client side of the contract. It is static, so it needs no stub instance and holds only
		 * the IBinder in mRemote. Every transact passes flags 0 rather than a one-way flag, so
		 * each method blocks until the service replies.
		 */
		public static class PrinterProxy
			implements PrinterHandler
		{

            /**
             * Sends the two ints in argument order under code 40. It returns once readException
             * finds no error header; the reply carries no value to read.
             */
            @Override
            public void setLang(int a1, int a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    mRemote.transact(40, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 41, no arguments beyond the descriptor. The return expression reads the int
             * before the finally block recycles the reply, so the value never comes from a
             * recycled parcel.
             */
            @Override
            public int getPrintState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    mRemote.transact(41, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 42. Returns the int the service writes after the exception header.
             */
            @Override
            public int checkPrintData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    mRemote.transact(42, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 43, void. A remote failure reaches the caller as an exception thrown by
             * readException, not as a status value.
             */
            @Override
            public void close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    mRemote.transact(43, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 44. Sends one int and returns the int reply.
             */
            @Override
            public int step(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    mRemote.transact(44, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 45, no arguments. This is a different transaction from cutPaper, which uses
             * code 16.
             */
            @Override
            public void cut() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    mRemote.transact(45, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 46. Returns the service's int reply after sending an optional bitmap.
             */
            @Override
            public int printLogo(Bitmap a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    // The leading 1 or 0 tells the service whether a Bitmap follows. For example,
                    // a null argument sends only the int 0 after the descriptor, and the service
                    // must not try to unpack a bitmap.
                    if (a1 != null) {
                        data.writeInt(1);
                        a1.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(46, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 47. Returns the service's int with no arguments sent.
             */
            @Override
            public int getLang() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    mRemote.transact(47, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 48. The array goes first and the int second, and the array is refilled from the
             * reply.
             */
            @Override
            public int printLogoData(byte[] a1, int a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeByteArray(a1);
                    data.writeInt(a2);
                    mRemote.transact(48, data, reply, 0);
                    reply.readException();
                    // The reply holds the int result before the echoed array, so the int is read
                    // first; reading in the other order would misparse the reply.
                    int result = reply.readInt();
                    // readByteArray copies into the caller's array and throws if the reply's
                    // length differs. The service must therefore echo an array of the same length.
                    // A null argument skips this read.
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 49, no arguments. Returns the service's int reply.
             */
            @Override
            public int open() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    mRemote.transact(49, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 50. The first int is written before the second, and the service's int reply is
             * returned.
             */
            @Override
            public int setFont(int a1, int a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    mRemote.transact(50, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 51. Writes three ints in argument order; nothing is read back.
             */
            @Override
            public void fontSet(int a1, int a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeInt(a3);
                    mRemote.transact(51, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 52. Sends one int; nothing is read back.
             */
            @Override
            public void htSet(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    mRemote.transact(52, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 53, void.
             */
            @Override
            public void setLeftIndent(short a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    // The short is widened with its sign, so (short) -5 goes out as the int -5.
                    data.writeInt(a1);
                    mRemote.transact(53, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 54. Both values go out as ints, the widened short first.
             */
            @Override
            public void setLineSpace(short a1, int a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    mRemote.transact(54, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 55, void. This is separate from setPrintSpeed, which uses code 24.
             */
            @Override
            public void setSpeed(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    mRemote.transact(55, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 56. Returns the service's int, unlike setGray under code 64, which returns
             * nothing.
             */
            @Override
            public int setGrayLevel(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    mRemote.transact(56, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 57, no arguments. Returns the service's int reply.
             */
            @Override
            public int start() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    mRemote.transact(57, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 58. The string is written with writeString, which also carries a null, and the
             * int reply is returned.
             */
            @Override
            public int printString(String a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeString(a1);
                    mRemote.transact(58, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 59. Sends one int and returns the int reply.
             */
            @Override
            public int setTextSize(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    mRemote.transact(59, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 60, no arguments. Returns the int the service reports.
             */
            @Override
            public int getTextSize() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    mRemote.transact(60, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 61. The boolean goes out as an int, so true sends 1 and false sends 0.
             */
            @Override
            public void setBoldText(boolean a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1 ? 1 : 0);
                    mRemote.transact(61, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 62. The float goes out through writeFloat, so the service must read a float,
             * not an int.
             */
            @Override
            public void setItalic(float a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeFloat(a1);
                    mRemote.transact(62, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 63. The flag is encoded as 1 or 0 like the other boolean setters.
             */
            @Override
            public void setLineThrough(boolean a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1 ? 1 : 0);
                    mRemote.transact(63, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 64, void.
             */
            @Override
            public void setGray(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    mRemote.transact(64, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 65. This is separate from setAlignment, which sends code 20.
             */
            @Override
            public void setAlign(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    mRemote.transact(65, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 66. Writes three ints, then the flag as 1 or 0, then the string, and the
             * service must read in that order.
             */
            @Override
            public void addBarCode(int a1, int a2, int a3, boolean a4, String a5) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeInt(a3);
                    data.writeInt(a4 ? 1 : 0);
                    data.writeString(a5);
                    mRemote.transact(66, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 67. Same layout as addBarCode, with a second string written after the first.
             */
            @Override
            public void addBarCodeWithFormat(int a1, int a2, int a3, boolean a4, String a5, String a6) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeInt(a3);
                    data.writeInt(a4 ? 1 : 0);
                    data.writeString(a5);
                    data.writeString(a6);
                    mRemote.transact(67, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 68. Returns the service's int, while feedLine under code 69 returns nothing.
             */
            @Override
            public int paperFeed(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    mRemote.transact(68, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 69, void.
             */
            @Override
            public void feedLine(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    mRemote.transact(69, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 70, no arguments. Returns the service's int reply.
             */
            @Override
            public int printEnd() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    mRemote.transact(70, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 71. Sends the name string and returns the int reply. This is a different
             * transaction from checkFont under code 38.
             */
            @Override
            public int setFontName(String a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeString(a1);
                    mRemote.transact(71, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 72, no arguments. Returns the int status the service writes.
             */
            @Override
            public int queryStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    mRemote.transact(72, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 73. Writes two ints and then the string.
             */
            @Override
            public void addText(int a1, int a2, String a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeString(a3);
                    mRemote.transact(73, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 74. Three ints precede the array, and there is no int result to read.
             */
            @Override
            public void addImage(int a1, int a2, int a3, byte[] a4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeInt(a3);
                    data.writeByteArray(a4);
                    mRemote.transact(74, data, reply, 0);
                    reply.readException();
                    // The array is refilled from the reply right after the exception header. A
                    // length mismatch makes readByteArray throw, and a null array skips the read.
                    if (a4 != null) {
                        reply.readByteArray(a4);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 75, the highest code the proxy uses. Writes two ints then the string.
             */
            @Override
            public void addQrCode(int a1, int a2, String a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeString(a3);
                    mRemote.transact(75, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }



			/**
			 * Returns the wrapped remote binder itself, so the proxy's binder identity is the
			 * service's.
			 */
			public IBinder asBinder()
			{
				return mRemote;
			}

			/**
			 * Code 6. The initial 0 is never returned on failure: if transact or readException
			 * throws, the exception propagates past the return.
			 */
			public int getStatus()
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(6, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * Code 3. Sends one int and returns the int reply. It pairs by name with setParam
			 * under code 32.
			 */
			public int getParam(int i)
				throws RemoteException
			{
				int result = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					mRemote.transact(3, parcel, reply, 0);
					reply.readException();
					result = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return result;
			}

			/**
			 * Code 25. Sends the string and returns the int reply.
			 */
			public int getCode(String s)
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeString(s);
					mRemote.transact(25, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * Code 28, no arguments.
			 */
			public int getStatusCode()
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(28, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * Code 2, no arguments. Returns the int the service writes.
			 */
			public int getVersion()
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(2, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * Code 4. Sends one int and returns the int reply.
			 */
			public int getBatteryLevel(int i)
				throws RemoteException
			{
				int result = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					mRemote.transact(4, parcel, reply, 0);
					reply.readException();
					result = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return result;
			}

			/**
			 * Code 18. This is separate from setDensity, which sends code 15.
			 */
			public int getPrintDensity()
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(18, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * Code 17. Sends one int and returns the int reply.
			 */
			public int getCharWidth(int i)
				throws RemoteException
			{
				int result = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					mRemote.transact(17, parcel, reply, 0);
					reply.readException();
					result = reply.readInt();
				}
				finally
				{
	
					reply.recycle();
					parcel.recycle();
				}

				return result;
			}

			/**
			 * Code 26, no arguments.
			 */
			public int getPaperWidth()
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(26, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * Code 27. Its setter-like counterpart setLineSpacingValue uses code 22.
			 */
			public int getLineSpacing()
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(27, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * Code 31. Sends one int and returns the int reply.
			 */
			public int getLength(int i)
				throws RemoteException
			{
				int result = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					mRemote.transact(31, parcel, reply, 0);
					reply.readException();
					result = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return result;
			}

			/**
			 * Code 29. Returns the service's int after sending the array and the int.
			 */
			public int writeData(byte data[], int i)
				throws RemoteException
			{
				int result = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					// The array is written before the int. A null array is sent as a length of -1,
					// which the service reads back as null.
					parcel.writeByteArray(data);
					parcel.writeInt(i);
					mRemote.transact(29, parcel, reply, 0);
					reply.readException();
					result = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return result;
			}

			/**
			 * Code 33. This is a separate transaction from getPrintState under code 41.
			 */
			public int getPrinterState()
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(33, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * Code 35, no arguments.
			 */
			public int getPaperStatus()
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(35, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * Code 34. Writes the two ints in argument order and returns the int reply.
			 */
			public int measureText(int i, int j)
				throws RemoteException
			{
				int result = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					parcel.writeInt(j);
					mRemote.transact(34, parcel, reply, 0);
					reply.readException();
					result = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return result;
			}

			/**
			 * Code 38. Sends the string and returns the int reply.
			 */
			public int checkFont(String s)
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeString(s);
					mRemote.transact(38, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * Code 1, the lowest code the proxy uses.
			 */
			public int getFirmware()
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(1, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * Code 22. Sends one int; nothing is read back.
			 */
			public void setLineSpacingValue(int i)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					mRemote.transact(22, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 7. True goes out as 1 and false as 0.
			 */
			public void setBold(boolean bool)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(bool ? 1 : 0);
					mRemote.transact(7, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 9, the void overload.
			 */
			public void setFont(int i)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					mRemote.transact(9, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 20, void.
			 */
			public void setAlignment(int i)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					mRemote.transact(20, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 10. Sends one int; nothing is read back.
			 */
			public void setTimeoutValue(int i)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					mRemote.transact(10, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 21. Writes the two ints in argument order.
			 */
			public void setCursor(int i, int j)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					parcel.writeInt(j);
					mRemote.transact(21, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 24, void.
			 */
			public void setPrintSpeed(int i)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					mRemote.transact(24, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 8. Sent through writeFloat, so the service reads a float.
			 */
			public void setScale(float f)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeFloat(f);
					mRemote.transact(8, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 15, void.
			 */
			public void setDensity(int i)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					mRemote.transact(15, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 5. The boolean is encoded as 1 or 0.
			 */
			public void setReverse(boolean bool)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(bool ? 1 : 0);
					mRemote.transact(5, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 23. Writes three ints in argument order.
			 */
			public void setMargin(int i, int j, int k)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					parcel.writeInt(j);
					parcel.writeInt(k);
					mRemote.transact(23, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 11. Writes two ints and then the string.
			 */
			public void printLine(int i, int j, String s)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					parcel.writeInt(j);
					parcel.writeString(s);
					mRemote.transact(11, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 13. Same layout as printLine: two ints then the string.
			 */
			public void printBarcode(int i, int j, String s)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					parcel.writeInt(j);
					parcel.writeString(s);
					mRemote.transact(13, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 12. Writes three ints, the flag as 1 or 0, then the string.
			 */
			public void printText(int i, int j, int k, boolean bool, String s)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					parcel.writeInt(j);
					parcel.writeInt(k);
					parcel.writeInt(bool ? 1 : 0);
					parcel.writeString(s);
					mRemote.transact(12, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 39. Same layout as printText plus a second string after the first.
			 */
			public void printTable(int i, int j, int k, boolean bool, String s, String s1)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					parcel.writeInt(j);
					parcel.writeInt(k);
					parcel.writeInt(bool ? 1 : 0);
					parcel.writeString(s);
					parcel.writeString(s1);
					mRemote.transact(39, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 16, no arguments.
			 */
			public void cutPaper()
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(16, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 19, no arguments.
			 */
			public void clearBuffer()
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(19, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 36, no arguments.
			 */
			public void flushBuffer()
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(36, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 37, no arguments.
			 */
			public void startPrint()
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					mRemote.transact(37, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 32. Writes the two ints in argument order.
			 */
			public void setParam(int i, int j)
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					parcel.writeInt(j);
					mRemote.transact(32, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 14. Three ints precede the array. Unlike addImage, the array is not refilled
			 * from the reply.
			 */
			public void printImage(int i, int j, int k, byte data[])
				throws RemoteException
			{
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					parcel.writeInt(i);
					parcel.writeInt(j);
					parcel.writeInt(k);
					parcel.writeByteArray(data);
					mRemote.transact(14, parcel, reply, 0);
					reply.readException();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

			}

			/**
			 * Code 30. Uses the same 1-or-0 presence flag as printLogo before the bitmap's parcel
			 * form.
			 */
			public int printBitmap(Bitmap bitmap)
				throws RemoteException
			{
				int i = 0;
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					parcel.writeInterfaceToken("com.melmerio.appsdk.api.printer.PrinterHandler");
					if(bitmap != null)
					{
						parcel.writeInt(1);
						bitmap.writeToParcel(parcel, 0);
					}
					else
					{
						parcel.writeInt(0);
					}
					mRemote.transact(30, parcel, reply, 0);
					reply.readException();
					i = reply.readInt();
				}
				finally
				{

					reply.recycle();
					parcel.recycle();
				}

				return i;
			}

			/**
			 * The only channel every proxy method uses. It is public and not final, so reassigning
			 * it redirects every later call.
			 */
			public IBinder mRemote;

			/**
			 * Stores the given binder as is with no check. A null binder only fails when a method
			 * first calls transact on it.
			 */
			public PrinterProxy(IBinder ibinder)
			{
				mRemote = ibinder;
			}
		}

	}

}
