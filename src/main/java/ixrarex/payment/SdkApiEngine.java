/*
 * Client side of a Binder interface that hands out other Binder interfaces from a single remote
 * service. SdkApiEngine declares twenty-two getters, and Stub.Proxy2 implements each one as a
 * blocking transact. Each call sends an interface token under a fixed transaction code, rethrows
 * any exception the service wrote, then reads back one binder. A binder that lives in the calling
 * process is returned as its local object, a remote one is wrapped in the matching proxy class,
 * and a null binder gives a null result. Parcels are pooled, so every getter recycles both of its
 * parcels in a finally block.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Extends IInterface, so every implementation reports its binder through asBinder. Each getter
 * below throws RemoteException when the call to the service fails.
 */
public interface SdkApiEngine extends IInterface {

    /**
     * Abstract Binder subclass that implements this interface. Subclasses supply the getters,
     * while the nested Proxy2 serves callers that hold only an IBinder.
     */
    public static abstract class Stub extends Binder implements SdkApiEngine {

        /**
         * Zero is below IBinder.FIRST_CALL_TRANSACTION, which is 1, so it cannot equal any Proxy2
         * code. Those codes run from 1 to 22.
         */
        public static final int TRANSACTION_zero = 0;

        /**
         * Holds only the binder. Each getter costs one blocking round trip and uses a fresh pair
         * of parcels.
         */
        public static class Proxy2 implements SdkApiEngine {
            /**
             * The binder that every transaction goes through. It is set by the constructor and
             * handed out by asBinder.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Returns the wrapped binder, not this proxy, so the remote object itself can be
             * written to a parcel or linked for death notices.
             */
            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Fetches the handler under code FIRST_CALL_TRANSACTION + 0, which is 1. It returns
             * null when the reply holds no binder, and it throws when transact fails or when the
             * service wrote an exception into the reply.
             */
            @Override
            public ICHandler getIcCardHandler() throws RemoteException {
                // Both parcels come from a shared pool and go back to it in the finally block
                // below, so neither may be kept after this call.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ICHandler res;
                try {
                    // The token goes first so that standard Binder dispatch can check that the
                    // caller is addressing this interface. A string that differs from the
                    // service's descriptor fails that check.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    // Flags 0 make this a two-way call, so the thread blocks until the service has
                    // filled reply.
                    remote.transact(Proxy2.TRANSACTION_getIcCardHandler, data, reply, 0);
                    // Must run before the result is read. It rethrows any exception the service
                    // recorded, so a failed call never yields a handler.
                    reply.readException();
                    // This is null when the service wrote a null binder; the branch below handles
                    // that case.
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        // Non-null only when the binder lives in this process and was registered
                        // under this descriptor. Calls on it then skip marshalling entirely.
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.cards.ICHandler");
                        // The instanceof test stops a local object of another type from being
                        // cast. Such an object falls through to the proxy branch.
                        if (null != intf && (intf instanceof ICHandler)) {
                            res = (ICHandler) intf;
                        }
                        else {
                            // In the cross-process case, the proxy turns each call on the handler
                            // into its own transaction on tmp.
                            res = new ICHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        // No exception signals a missing handler, so callers must check the result
                        // for null.
                        res = null;
                    }
                } finally {
                    // Runs even when transact or readException throws, so both parcels return to
                    // the pool on every path.
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Same round trip as getIcCardHandler, under code FIRST_CALL_TRANSACTION + 1, which is
             * 2. A remote binder is wrapped in MagCardHandler.Stub.Proxy2.
             */
            @Override
            public MagCardHandler getMagHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                MagCardHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    // The service picks the getter to run from this code alone. Swapping two codes
                    // makes it answer a different getter, and the proxy below would still wrap the
                    // reply.
                    remote.transact(Proxy2.TRANSACTION_getMagHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.cards.MAGHandler");
                        if (null != intf && (intf instanceof MagCardHandler)) {
                            res = (MagCardHandler) intf;
                        }
                        else {
                            res = new MagCardHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 3. A remote reply is wrapped in PiccHandler.Stub.Proxy2, and a null
             * reply binder returns null.
             */
            @Override
            public PiccHandler getPiccHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PiccHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getPiccHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                        if (null != intf && (intf instanceof PiccHandler)) {
                            res = (PiccHandler) intf;
                        }
                        else {
                            res = new PiccHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 4. The result is either the local CommHandler from this process or
             * a proxy over the returned binder.
             */
            @Override
            public CommHandler getCommHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                CommHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getCommHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.common.CommHandler");
                        if (null != intf && (intf instanceof CommHandler)) {
                            res = (CommHandler) intf;
                        }
                        else {
                            // Uses CommHandler.Stub.Proxy rather than a class named Proxy2, unlike
                            // most getters here.
                            res = new CommHandler.Stub.Proxy(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 5. Wraps a remote reply in LcdHandler.Stub.Proxy2 and returns null
             * when no binder comes back.
             */
            @Override
            public LcdHandler getLcdHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                LcdHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getLcdHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.lcd.LcdHandler");
                        if (null != intf && (intf instanceof LcdHandler)) {
                            res = (LcdHandler) intf;
                        }
                        else {
                            res = new LcdHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 6. The reply binder is resolved locally first and otherwise
             * proxied.
             */
            @Override
            public PedHandler getPedHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PedHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getPedHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.ped.PedHandler");
                        if (null != intf && (intf instanceof PedHandler)) {
                            res = (PedHandler) intf;
                        }
                        else {
                            // Another getter whose proxy class is Stub.Proxy, not Proxy2.
                            res = new PedHandler.Stub.Proxy(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 7. A remote result becomes a
             * PrinterHandler.PrinterStub.PrinterProxy.
             */
            @Override
            public PrinterHandler getPrinterHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PrinterHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getPrinterHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.printer.PrinterHandler");
                        if (null != intf && (intf instanceof PrinterHandler)) {
                            res = (PrinterHandler) intf;
                        }
                        else {
                            // This proxy is reached through PrinterStub, not Stub, so the nesting
                            // differs from most handlers here.
                            res = new PrinterHandler.PrinterStub.PrinterProxy(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 8. Wraps a remote binder in Rs232Handler.Stub.Proxy2.
             */
            @Override
            public Rs232Handler getRs232Handler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Rs232Handler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getRs232Handler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.rs232.Rs232Handler");
                        if (null != intf && (intf instanceof Rs232Handler)) {
                            res = (Rs232Handler) intf;
                        }
                        else {
                            res = new Rs232Handler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 9. Follows the same token, transact, readException and
             * readStrongBinder steps as the other getters.
             */
            @Override
            public SystemHandler getSystemHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                SystemHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getSystemHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.system.SystemHandler");
                        if (null != intf && (intf instanceof SystemHandler)) {
                            res = (SystemHandler) intf;
                        }
                        else {
                            res = new SystemHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 10. A remote reply is wrapped in DevinformHandler.Stub.Proxy2.
             */
            @Override
            public DevinformHandler getDevinformHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                DevinformHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getDevinformHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.devinform.DevinformHandler");
                        if (null != intf && (intf instanceof DevinformHandler)) {
                            res = (DevinformHandler) intf;
                        }
                        else {
                            res = new DevinformHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 11. A local ScanHandler is returned as-is, and a remote one is
             * proxied.
             */
            @Override
            public ScanHandler getScanHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ScanHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getScanHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.scan.ScanHandler");
                        if (null != intf && (intf instanceof ScanHandler)) {
                            res = (ScanHandler) intf;
                        }
                        else {
                            res = new ScanHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 12. Returns null when the service replies without a binder.
             */
            @Override
            public HsmHandler getHsmHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                HsmHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getHsmHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.hsm.HsmHandler");
                        if (null != intf && (intf instanceof HsmHandler)) {
                            res = (HsmHandler) intf;
                        }
                        else {
                            res = new HsmHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 14, not 13, because TRANSACTION_getTaxControlHandle is numbered
             * after the sign getter in the constant list.
             */
            @Override
            public TaxControl getTaxControlHandle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                TaxControl res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getTaxControlHandle, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.taxcontrol.TaxControlHandle");
                        if (null != intf && (intf instanceof TaxControl)) {
                            res = (TaxControl) intf;
                        }
                        else {
                            // A remote reply is wrapped in TaxControl.Stub.Proxy2.
                            res = new TaxControl.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 13. Wraps a remote binder in SignHandler.Stub.Proxy2.
             */
            @Override
            public SignHandler getSignHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                SignHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getSignHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.sign.SignHandler");
                        if (null != intf && (intf instanceof SignHandler)) {
                            res = (SignHandler) intf;
                        }
                        else {
                            res = new SignHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 15. The result type is CardHandler, and a remote reply becomes
             * CardHandler.Stub.Proxy2.
             */
            @Override
            public CardHandler getAt88scXXHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                CardHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getAt88scXXHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.cards.At88scXXHandler");
                        if (null != intf && (intf instanceof CardHandler)) {
                            res = (CardHandler) intf;
                        }
                        else {
                            res = new CardHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 16. The result type is CardReaderService.
             */
            @Override
            public CardReaderService getAt24cXXHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                CardReaderService res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getAt24cXXHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.cards.At24cXXHandler");
                        if (null != intf && (intf instanceof CardReaderService)) {
                            res = (CardReaderService) intf;
                        }
                        else {
                            // CardReaderService.Stub.Proxy is used here, one of the few proxies
                            // not named Proxy2.
                            res = new CardReaderService.Stub.Proxy(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 22, the highest, although this method is not last in the class. The
             * result type is PrinterService2.
             */
            @Override
            public PrinterService2 getLocationHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PrinterService2 res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getLocationHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.location.LocationHandler");
                        if (null != intf && (intf instanceof PrinterService2)) {
                            res = (PrinterService2) intf;
                        }
                        else {
                            res = new PrinterService2.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 20. The result type is AidlCallback, and a remote reply is wrapped
             * in AidlCallback.Stub.Proxy2.
             */
            @Override
            public AidlCallback getWifiProbeHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                AidlCallback res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getWifiProbeHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.wifiprobe.WIFIProbeHandler");
                        if (null != intf && (intf instanceof AidlCallback)) {
                            res = (AidlCallback) intf;
                        }
                        else {
                            res = new AidlCallback.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 17. Wraps a remote binder in ApnHandler.Stub.Proxy2.
             */
            @Override
            public ApnHandler getApnHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ApnHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getApnHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.common.ApnHandler");
                        if (null != intf && (intf instanceof ApnHandler)) {
                            res = (ApnHandler) intf;
                        }
                        else {
                            res = new ApnHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 18. The result type is CardCallbackService.
             */
            @Override
            public CardCallbackService getSmHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                CardCallbackService res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getSmHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.sm.SmHandler");
                        if (null != intf && (intf instanceof CardCallbackService)) {
                            res = (CardCallbackService) intf;
                        }
                        else {
                            res = new CardCallbackService.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 19. A local object is returned directly; otherwise the binder is
             * proxied.
             */
            @Override
            public ContactlessHandler getContactlessHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ContactlessHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getContactlessHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.cards.ContactlessHandler");
                        if (null != intf && (intf instanceof ContactlessHandler)) {
                            res = (ContactlessHandler) intf;
                        }
                        else {
                            // This proxy is nested under ContactlessHandlerStub and named
                            // ContactlessHandlerProxy, unlike the Stub.Proxy2 pattern.
                            res = new ContactlessHandler.ContactlessHandlerStub.ContactlessHandlerProxy(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Transaction code 21. Wraps a remote binder in FingerHandler.Stub.Proxy2.
             */
            @Override
            public FingerHandler getFingerHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                FingerHandler res;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    remote.transact(Proxy2.TRANSACTION_getFingerHandler, data, reply, 0);
                    reply.readException();
                    IBinder tmp = reply.readStrongBinder();
                    if (tmp != null) {
                        IInterface intf = tmp.queryLocalInterface("com.melmerio.appsdk.api.finger.FingerHandler");
                        if (null != intf && (intf instanceof FingerHandler)) {
                            res = (FingerHandler) intf;
                        }
                        else {
                            res = new FingerHandler.Stub.Proxy2(tmp);
                        }
                    }
                    else {
                        res = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * Codes start at IBinder.FIRST_CALL_TRANSACTION, which is 1, so this one is 1 and the
             * list runs to 22. The service must use the same numbers, because the code alone
             * selects which getter runs.
             */
            static final int TRANSACTION_getIcCardHandler = IBinder.FIRST_CALL_TRANSACTION + 0;
            static final int TRANSACTION_getMagHandler = IBinder.FIRST_CALL_TRANSACTION + 1;
            static final int TRANSACTION_getPiccHandler = IBinder.FIRST_CALL_TRANSACTION + 2;
            static final int TRANSACTION_getCommHandler = IBinder.FIRST_CALL_TRANSACTION + 3;
            static final int TRANSACTION_getLcdHandler = IBinder.FIRST_CALL_TRANSACTION + 4;
            static final int TRANSACTION_getPedHandler = IBinder.FIRST_CALL_TRANSACTION + 5;
            static final int TRANSACTION_getPrinterHandler = IBinder.FIRST_CALL_TRANSACTION + 6;
            static final int TRANSACTION_getRs232Handler = IBinder.FIRST_CALL_TRANSACTION + 7;
            static final int TRANSACTION_getSystemHandler = IBinder.FIRST_CALL_TRANSACTION + 8;
            static final int TRANSACTION_getDevinformHandler = IBinder.FIRST_CALL_TRANSACTION + 9;
            static final int TRANSACTION_getScanHandler = IBinder.FIRST_CALL_TRANSACTION + 10;
            static final int TRANSACTION_getHsmHandler = IBinder.FIRST_CALL_TRANSACTION + 11;
            /**
             * Sign takes 13 and tax control takes 14, even though getTaxControlHandle is written
             * above getSignHandler. Only these numbers decide dispatch, not the order of the
             * methods.
             */
            static final int TRANSACTION_getSignHandler = IBinder.FIRST_CALL_TRANSACTION + 12;
            static final int TRANSACTION_getTaxControlHandle = IBinder.FIRST_CALL_TRANSACTION + 13;
            static final int TRANSACTION_getAt88scXXHandler = IBinder.FIRST_CALL_TRANSACTION + 14;
            static final int TRANSACTION_getAt24cXXHandler = IBinder.FIRST_CALL_TRANSACTION + 15;
            static final int TRANSACTION_getApnHandler = IBinder.FIRST_CALL_TRANSACTION + 16;
            static final int TRANSACTION_getSmHandler = IBinder.FIRST_CALL_TRANSACTION + 17;
            static final int TRANSACTION_getContactlessHandler = IBinder.FIRST_CALL_TRANSACTION + 18;
            static final int TRANSACTION_getWifiProbeHandler = IBinder.FIRST_CALL_TRANSACTION + 19;
            static final int TRANSACTION_getFingerHandler = IBinder.FIRST_CALL_TRANSACTION + 20;
            /**
             * Contactless is 19 and wifi probe is 20, while location takes the last code, 22, even
             * though it sits earlier among the methods.
             */
            static final int TRANSACTION_getLocationHandler = IBinder.FIRST_CALL_TRANSACTION + 21;
        }
    }

    /**
     * Served by Proxy2 under code 22.
     */
    public PrinterService2 getLocationHandler() throws RemoteException;

    /**
     * Served under code 21.
     */
    public FingerHandler getFingerHandler() throws RemoteException;

    /**
     * Served under code 4; may return null.
     */
    public CommHandler getCommHandler() throws RemoteException;

    /**
     * Served under code 17.
     */
    public ApnHandler getApnHandler() throws RemoteException;

    /**
     * Served under code 19.
     */
    public ContactlessHandler getContactlessHandler() throws RemoteException;

    /**
     * Served under code 18.
     */
    public CardCallbackService getSmHandler() throws RemoteException;

    /**
     * Served under code 5.
     */
    public LcdHandler getLcdHandler() throws RemoteException;

    /**
     * Served under code 6.
     */
    public PedHandler getPedHandler() throws RemoteException;

    /**
     * Served under code 1, the first call code.
     */
    public ICHandler getIcCardHandler() throws RemoteException;

    /**
     * Served under code 14.
     */
    public TaxControl getTaxControlHandle() throws RemoteException;

    /**
     * Served under code 15.
     */
    public CardHandler getAt88scXXHandler() throws RemoteException;

    /**
     * Served under code 16.
     */
    public CardReaderService getAt24cXXHandler() throws RemoteException;

    /**
     * Served under code 2.
     */
    public MagCardHandler getMagHandler() throws RemoteException;

    /**
     * Served under code 3.
     */
    public PiccHandler getPiccHandler() throws RemoteException;

    /**
     * Served under code 7.
     */
    public PrinterHandler getPrinterHandler() throws RemoteException;

    /**
     * Served under code 8.
     */
    public Rs232Handler getRs232Handler() throws RemoteException;

    /**
     * Served under code 10.
     */
    public DevinformHandler getDevinformHandler() throws RemoteException;

    /**
     * Served under code 11.
     */
    public ScanHandler getScanHandler() throws RemoteException;

    /**
     * Served under code 12.
     */
    public HsmHandler getHsmHandler() throws RemoteException;

    /**
     * Served under code 20.
     */
    public AidlCallback getWifiProbeHandler() throws RemoteException;

    /**
     * Served under code 13.
     */
    public SignHandler getSignHandler() throws RemoteException;

    /**
     * Served under code 9.
     */
    public SystemHandler getSystemHandler() throws RemoteException;
}
