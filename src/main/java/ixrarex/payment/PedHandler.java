/*
 * Declares a remote service contract and a Binder client proxy that forwards every call to another
 * process as one synchronous transaction. Each Proxy method obtains a request Parcel and a reply
 * Parcel, writes the interface descriptor and then its arguments in parameter order, calls
 * transact on the shared IBinder with a fixed code, and recycles both Parcels in a finally block.
 * From the reply it reads, in this order, the exception header, the return value if there is one,
 * and then the contents of any array the service fills. Arrays travel three ways: input only,
 * output only (only the length is sent), or in-out (sent, then overwritten in place). The wire
 * layout must stay in step with the service, so transaction codes, field order and array direction
 * are all part of the contract.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method throws RemoteException because each call crosses a process boundary through Binder.
 * The proxy writes arguments in the order the parameters are declared, so reordering parameters
 * changes the wire format even when the types still line up.
 */
public interface PedHandler extends IInterface {
   void setAmountText(String param1) throws RemoteException;

   int performCardCheck(byte param1, byte param2, byte[] param3, byte[] param4, byte param5, byte[] param6, byte[] param7) throws RemoteException;

   /**
    * startPinEntryWithData and startPinEntry take a PinResultListener. It crosses the process
    * boundary as a binder reference, which lets the service call back into this process later.
    */
   int startPinEntryWithData(String param1, byte[] param2, int param3, PinResultListener param4) throws RemoteException;

   void setCardText(String param1) throws RemoteException;

   int showContent(String param1, byte[] param2, int param3, byte[] param4, int param5, int param6, RemoteCallback param7) throws RemoteException;

   int showBitmap(byte[] param1, int param2, int param3, int param4, int param5, int param6, byte[] param7) throws RemoteException;

   void setCancelText(String param1) throws RemoteException;

   int queryApp(String param1) throws RemoteException;

   int runDes(byte param1, byte[] param2) throws RemoteException;

   int getPinBlock(int param1, int param2, byte[] param3, byte[] param4, byte[] param5) throws RemoteException;

   int verifyPassword(int param1) throws RemoteException;

   void setTitleText(String param1) throws RemoteException;

   /**
    * The three boolean methods (checkKey, detectCard and isAvailable) are carried as ints on the
    * wire, and the proxy decodes them.
    */
   boolean checkKey(int param1, int param2) throws RemoteException;

   void setKeypadVisible(boolean param1) throws RemoteException;

   void setVersionText(String param1) throws RemoteException;

   void setAmountTextSize(float param1) throws RemoteException;

   void setPromptText(String param1) throws RemoteException;

   int getKeyInfo(byte param1, byte[] param2, byte[] param3, byte[] param4) throws RemoteException;

   int cipherBlock(int param1, int param2, byte[] param3, int param4, byte[] param5, byte[] param6) throws RemoteException;

   int startPinEntry(String param1, byte[] param2, int param3, byte[] param4, int param5, int param6, PinResultListener param7) throws RemoteException;

   void setConfirmText(String param1) throws RemoteException;

   void setHintText(String param1) throws RemoteException;

   boolean detectCard(int param1, int param2) throws RemoteException;

   void setHintTextSize(float param1) throws RemoteException;

   int loadWorkKey(byte param1, byte param2, String param3, String param4, byte[] param5, byte[] param6) throws RemoteException;

   int loadEncryptedKey(byte[] param1, int param2, int param3, int param4, int param5) throws RemoteException;

   int getStatus() throws RemoteException;

   int writeIpek(byte[] param1) throws RemoteException;

   int encryptWithWorkKey(byte param1, byte[] param2) throws RemoteException;

   int getResult() throws RemoteException;

   void setCardTextSize(float param1) throws RemoteException;

   void setAppName(String param1) throws RemoteException;

   int calculateMac(byte param1, byte param2, byte[] param3, byte[] param4, int param5, byte param6, byte[] param7) throws RemoteException;

   void setMessage(String param1) throws RemoteException;

   int writeCipherKey(byte param1, byte param2, byte param3, byte[] param4, byte[] param5, byte param6, byte[] param7) throws RemoteException;

   int inputPin(int param1, byte[] param2) throws RemoteException;

   int accessSector(int param1, int param2, int param3, byte[] param4, int param5, byte[] param6, int param7, byte[] param8) throws RemoteException;

   void setKeyLabels(String[] param1) throws RemoteException;

   int writeSector(int param1, int param2, byte[] param3, int param4, int param5, byte[] param6) throws RemoteException;

   String getVersion() throws RemoteException;

   int readIpek(byte[] param1) throws RemoteException;

   int setMapMode(byte param1) throws RemoteException;

   void setFormat(int param1) throws RemoteException;

   int processData(int param1, int param2, byte[] param3, int param4, byte[] param5, int param6) throws RemoteException;

   int writeKeyByIndices(int param1, int param2, int param3, byte[] param4) throws RemoteException;

   int readBlock(int param1, int param2, int param3, byte[] param4, int param5, byte[] param6) throws RemoteException;

   void selectKeyType(int param1) throws RemoteException;

   boolean isAvailable() throws RemoteException;

   int calculateCrc(byte[] param1, int param2, byte[] param3, int param4) throws RemoteException;

   void setPromptTextSize(float param1) throws RemoteException;

   int writeKey(int param1, int param2, byte[] param3) throws RemoteException;

   int cryptData(byte param1, byte param2, byte[] param3, int param4, byte[] param5, byte[] param6, byte param7) throws RemoteException;

   void setPassword(String param1) throws RemoteException;

      /**
       * Binder-backed base class for this interface. Because it is abstract, a concrete subclass
       * must supply every PedHandler method. The nested Proxy is the caller-side implementation
       * that forwards each call through an IBinder.
       */
      public abstract static class Stub extends Binder implements PedHandler {
      public static final int FIRST_CODE = 0;

      /**
       * Keeps no state beyond the remote binder and caches nothing. Each method performs exactly
       * one transact with Parcels it obtains itself, so concurrent calls from several threads do
       * not share buffers.
       */
      public static class Proxy implements PedHandler {
         /**
          * The only state shared across calls. It is public and non-final, so assigning it
          * redirects every later call to a different binder.
          */
         public IBinder remote;

         /**
          * Stores the binder without any validation. A null binder is accepted here and then fails
          * with a NullPointerException on the first method call.
          */
         public Proxy(IBinder remoteIn) {
            this.remote = remoteIn;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public void selectKeyType(int keyType) throws RemoteException {
            // Both Parcels come from the platform pool and must be returned with recycle. The
            // finally block does this even when transact or readException throws.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               // The interface token is written ahead of all arguments. Every method writes the
               // same descriptor so that the receiving Binder can match the call to this
               // interface.
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeInt(keyType);
               // Code 1 with flags 0 makes a two-way blocking call: the thread waits for the
               // service's reply. Codes must match the numbers the service dispatches on, and
               // those do not follow declaration order (writeSector uses 10, queryApp uses 12).
               this.remote.transact(1, _data, _reply, 0);
               // Rethrows any exception the service wrote into the reply header. With a void
               // return, this is the only way a failure reaches the caller.
               _reply.readException();
            } finally {
               // The reply is recycled before the data. Neither Parcel may be touched afterwards,
               // which is why results are copied into locals inside the try.
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public int writeKey(int keyIndex, int keyType, byte[] key) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeInt(keyIndex);
               _data.writeInt(keyType);
               // A null key is written as length -1, so the receiving side reads it back as a null
               // array, not an empty one.
               _data.writeByteArray(key);
               this.remote.transact(2, _data, _reply, 0);
               _reply.readException();
               // The status int is read only after readException succeeds. When a remote exception
               // occurs, the reply holds the exception data instead of a result.
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int writeKeyByIndices(int firstKeyIndex, int secondKeyIndex, int keyType, byte[] key) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // The two indices go out as separate ints, first then second, followed by keyType
               // and the key bytes. Swapping them on either side would silently exchange their
               // meaning, with no error from the transport.
               _data.writeInt(firstKeyIndex);
               _data.writeInt(secondKeyIndex);
               _data.writeInt(keyType);
               _data.writeByteArray(key);
               this.remote.transact(3, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int processData(int uDataLen, int format, byte[] sDataIn, int uBlockLen, byte[] sDataOut, int uMaxLen) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeInt(uDataLen);
               _data.writeInt(format);
               // sDataIn is input only. Any change the service makes to it is never read back.
               _data.writeByteArray(sDataIn);
               _data.writeInt(uBlockLen);
               // sDataOut is an out-only buffer: only its length is sent, never its contents, so
               // the service can allocate a matching array. For example, a 64-byte sDataOut sends
               // 64 and the reply then fills those 64 bytes. A null buffer sends -1.
               if (sDataOut == null) {
                  _data.writeInt(-1);
               } else {
                  _data.writeInt(sDataOut.length);
               }

               _data.writeInt(uMaxLen);
               this.remote.transact(4, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               // Copies the service's output into the caller's array in place.
               // Parcel.readByteArray(byte[]) throws a RuntimeException if the length in the reply
               // differs from sDataOut.length.
               _reply.readByteArray(sDataOut);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int showBitmap(byte[] line, int align, int width, int height, int bpp, int compress, byte[] showColor) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // Both arrays are input only and the reply carries just the status, so the service
               // cannot hand back changes to line or showColor.
               _data.writeByteArray(line);
               _data.writeInt(align);
               _data.writeInt(width);
               _data.writeInt(height);
               _data.writeInt(bpp);
               _data.writeInt(compress);
               _data.writeByteArray(showColor);
               this.remote.transact(5, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int loadEncryptedKey(byte[] sDataIn, int key_len, int uKekLen, int uMode, int uKeyIdx) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // key_len and uKekLen travel as separate ints beside the array rather than being
               // derived from sDataIn.length. The proxy does not check that they fit within the
               // array.
               _data.writeByteArray(sDataIn);
               _data.writeInt(key_len);
               _data.writeInt(uKekLen);
               _data.writeInt(uMode);
               _data.writeInt(uKeyIdx);
               this.remote.transact(6, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int readBlock(int block_id, int offset, int len, byte[] data, int max_len, byte[] sWriteBuf) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeInt(block_id);
               _data.writeInt(offset);
               _data.writeInt(len);
               // data is sent in full as input. sWriteBuf below is handled as an output buffer:
               // only its length goes out, and the reply overwrites its contents.
               _data.writeByteArray(data);
               _data.writeInt(max_len);
               if (sWriteBuf == null) {
                  _data.writeInt(-1);
               } else {
                  _data.writeInt(sWriteBuf.length);
               }

               this.remote.transact(7, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               // sWriteBuf is filled only after the status has been read, because the service
               // writes the result int before the array.
               _reply.readByteArray(sWriteBuf);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int writeIpek(byte[] sIPEK) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // Input only. The bytes are copied into the Parcel, and nothing but the status is
               // read back.
               _data.writeByteArray(sIPEK);
               this.remote.transact(8, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int readIpek(byte[] sIPEK) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // Out-only counterpart of writeIpek. No contents are sent, only the buffer length
               // (or -1 for null), and the service's bytes arrive in the reply.
               if (sIPEK == null) {
                  _data.writeInt(-1);
               } else {
                  _data.writeInt(sIPEK.length);
               }

               this.remote.transact(9, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               // Fills sIPEK in place, so the caller must size it to exactly what the service
               // returns. For a 16-byte array, the proxy sends 16 and then expects 16 bytes back.
               _reply.readByteArray(sIPEK);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int accessSector(int uMode, int op_num, int sector_no, byte[] key, int keytype, byte[] uid, int uid_len, byte[] data) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeInt(uMode);
               _data.writeInt(op_num);
               _data.writeInt(sector_no);
               // key and uid are sent with their full contents. uid_len travels separately and is
               // not checked against uid.length.
               _data.writeByteArray(key);
               _data.writeInt(keytype);
               _data.writeByteArray(uid);
               _data.writeInt(uid_len);
               // data is out-only here, with the same length-then-fill handling as sDataOut in
               // processData.
               if (data == null) {
                  _data.writeInt(-1);
               } else {
                  _data.writeInt(data.length);
               }

               // Uses code 11, although writeSector, which is declared after it, uses 10. The
               // codes follow the service's numbering, not the order in this class.
               this.remote.transact(11, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               _reply.readByteArray(data);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int writeSector(int sector_no, int block_num, byte[] data, int op_crc, int crc_len, byte[] crc) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeInt(sector_no);
               _data.writeInt(block_num);
               // data and crc are both one-way here. crc is sent with its contents, unlike the crc
               // buffer of calculateCrc, which is filled by the service.
               _data.writeByteArray(data);
               _data.writeInt(op_crc);
               _data.writeInt(crc_len);
               _data.writeByteArray(crc);
               this.remote.transact(10, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int calculateCrc(byte[] data, int dataLen, byte[] crc, int sector_no) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeByteArray(data);
               _data.writeInt(dataLen);
               // crc is the output of this call. Only its length is sent, and the computed bytes
               // are copied back into it after the status.
               if (crc == null) {
                  _data.writeInt(-1);
               } else {
                  _data.writeInt(crc.length);
               }

               // sector_no is written after the crc length, so the service must read the length
               // first. Inserting a field between them would shift every later read.
               _data.writeInt(sector_no);
               this.remote.transact(13, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               _reply.readByteArray(crc);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int inputPin(int uTimeout, byte[] sPinBlock) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // The timeout is forwarded unchanged. The proxy sets no limit of its own and blocks
               // until the service replies.
               _data.writeInt(uTimeout);
               // sPinBlock is written as input and never read back, so no value the service
               // produces for it reaches the caller through this array.
               _data.writeByteArray(sPinBlock);
               this.remote.transact(14, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int verifyPassword(int password) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // The password is sent as a single int. A numeric code with leading zeros, such as
               // 0123, reaches the service as 123.
               _data.writeInt(password);
               this.remote.transact(15, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int getStatus() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               // Sends only the interface token. The status int is the entire payload of the
               // reply.
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               this.remote.transact(16, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public boolean detectCard(int cardType, int timeout) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeInt(cardType);
               _data.writeInt(timeout);
               // The proxy imposes no deadline of its own; timeout is only forwarded. The calling
               // thread stays blocked until the service replies.
               this.remote.transact(18, _data, _reply, 0);
               _reply.readException();
               int _result = _reply.readInt();
               // Any nonzero reply int counts as true, so both 1 and -1 read as true. Only 0 gives
               // false.
               result = _result != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public boolean isAvailable() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // If the service process has died, transact throws a RemoteException
               // (DeadObjectException) instead of returning. A lost connection therefore shows up
               // as an exception, not as a false result.
               this.remote.transact(19, _data, _reply, 0);
               _reply.readException();
               int _result = _reply.readInt();
               result = _result != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public boolean checkKey(int dwKeyNo, int dwKeyOption) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // dwKeyNo and dwKeyOption are sent as plain ints in that order. The reply uses the
               // same nonzero-means-true conversion as detectCard.
               _data.writeInt(dwKeyNo);
               _data.writeInt(dwKeyOption);
               this.remote.transact(20, _data, _reply, 0);
               _reply.readException();
               int _result = _reply.readInt();
               result = _result != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public String getVersion() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               this.remote.transact(21, _data, _reply, 0);
               _reply.readException();
               // readString returns null when the service wrote a null string, so the version may
               // be null.
               result = _reply.readString();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int startPinEntry(
            String sKeyBlk, byte[] sCardNo, int uTimeOut, byte[] sPlainText, int uType, int uMode, PinResultListener callback
         ) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // sKeyBlk goes as a String, while sCardNo and sPlainText go as byte arrays. Both
               // arrays are input only, and nothing is copied back into them.
               _data.writeString(sKeyBlk);
               _data.writeByteArray(sCardNo);
               _data.writeInt(uTimeOut);
               _data.writeByteArray(sPlainText);
               _data.writeInt(uType);
               _data.writeInt(uMode);
               // The listener is sent as a binder reference, not serialized, so the service can
               // invoke it later. Incoming calls then run on one of this process's Binder threads.
               // A null listener sends a null binder.
               _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
               this.remote.transact(22, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int getResult() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // Carries no arguments, so the value returned depends only on state the service
               // keeps between calls.
               this.remote.transact(24, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void setFormat(int format) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // format is forwarded as a plain int with no range check in the proxy.
               _data.writeInt(format);
               this.remote.transact(25, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setPassword(String password) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // Unlike verifyPassword, this value travels as a String, so leading zeros and
               // non-digit characters are preserved.
               _data.writeString(password);
               this.remote.transact(26, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public int startPinEntryWithData(String psCrackPadPwd, byte[]eccData, int puiDataLen, PinResultListener listener) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeString(psCrackPadPwd);
               _data.writeByteArray(eccData);
               // puiDataLen is sent beside eccData and is not compared with eccData.length.
               _data.writeInt(puiDataLen);
               _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               // Code 23 sits between startPinEntry's 22 and getResult's 24, even though this
               // method is declared after setPassword.
               this.remote.transact(23, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int showContent(
            String content,
            byte[] picture,
            int pictureSize,
            byte[] font,
            int fontSize,
            int areaSize,
            RemoteCallback callback
         ) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeString(content);
               // picture and font are in-out: their contents are sent here and then overwritten
               // from the reply after the status.
               _data.writeByteArray(picture);
               _data.writeInt(pictureSize);
               _data.writeByteArray(font);
               _data.writeInt(fontSize);
               _data.writeInt(areaSize);
               // The callback goes as a binder reference. A null callback is allowed and sends a
               // null binder.
               _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
               this.remote.transact(27, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               // picture is read back before font because the reply carries them in that order.
               // Each read requires the reply array to have the same length as the caller's array.
               _reply.readByteArray(picture);
               _reply.readByteArray(font);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int performCardCheck(byte emvMode, byte cardType, byte[] term_item, byte[] Cardnumber, byte grayscale, byte[] CVMRestlut, byte[] CardState) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // The single-byte flags are written with writeByte, which occupies a full int slot
               // in the Parcel, just as writeInt does.
               _data.writeByte(emvMode);
               _data.writeByte(cardType);
               _data.writeByteArray(term_item);
               _data.writeByteArray(Cardnumber);
               _data.writeByte(grayscale);
               _data.writeByteArray(CVMRestlut);
               _data.writeByteArray(CardState);
               // Uses code 29, while writeCipherKey, which is declared next, uses 28.
               this.remote.transact(29, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               // Four arrays come back in the order they were sent: term_item, Cardnumber,
               // CVMRestlut, CardState. emvMode, cardType and grayscale are only sent.
               _reply.readByteArray(term_item);
               _reply.readByteArray(Cardnumber);
               _reply.readByteArray(CVMRestlut);
               _reply.readByteArray(CardState);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int writeCipherKey(
            byte uKeyType, byte VCCipher, byte uSrcKeyIdx, byte[] pCptKey, byte[] pSrcKey, byte Cptkeylen, byte[] pCptKcv
         ) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeByte(uKeyType);
               _data.writeByte(VCCipher);
               _data.writeByte(uSrcKeyIdx);
               _data.writeByteArray(pCptKey);
               _data.writeByteArray(pSrcKey);
               // Cptkeylen is a Java byte, so it holds only -128 to 127. A value of 144, for
               // example, must be passed as (byte) -112.
               _data.writeByte(Cptkeylen);
               _data.writeByteArray(pCptKcv);
               this.remote.transact(28, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               // All three arrays are in-out and are overwritten from the reply. uKeyType,
               // VCCipher, uSrcKeyIdx and Cptkeylen are only sent.
               _reply.readByteArray(pCptKey);
               _reply.readByteArray(pSrcKey);
               _reply.readByteArray(pCptKcv);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int calculateMac(byte uKeyType, byte byCheckMode, byte[] pSrcKey, byte[] pInputData, int iInputLen, byte KeyIndex, byte[] pOutputBuff) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeByte(uKeyType);
               _data.writeByte(byCheckMode);
               _data.writeByteArray(pSrcKey);
               _data.writeByteArray(pInputData);
               // iInputLen travels as an int even though KeyIndex next to it is a byte. The wire
               // order is uKeyType, byCheckMode, pSrcKey, pInputData, iInputLen, KeyIndex,
               // pOutputBuff.
               _data.writeInt(iInputLen);
               _data.writeByte(KeyIndex);
               _data.writeByteArray(pOutputBuff);
               this.remote.transact(30, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               _reply.readByteArray(pSrcKey);
               _reply.readByteArray(pInputData);
               // pOutputBuff is sent with its current contents and then replaced from the reply,
               // so the caller's array must already have the length the service writes back.
               _reply.readByteArray(pOutputBuff);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int runDes(byte uDesFlag, byte[] pucInputData) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeByte(uDesFlag);
               _data.writeByteArray(pucInputData);
               this.remote.transact(31, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               // The service's output replaces pucInputData in place, so the caller's input is
               // gone after a successful call. If readException throws, this read is skipped and
               // the array keeps the caller's input.
               _reply.readByteArray(pucInputData);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int setMapMode(byte uMapMode) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // A single byte is the whole request payload, and a status int comes back.
               _data.writeByte(uMapMode);
               this.remote.transact(32, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int loadWorkKey(
            byte uWorkKeyType, byte uWorkKeyIdx, String sWorKey, String UCheckValue, byte[] uInputDataLen, byte[] pOutputBuff
         ) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeByte(uWorkKeyType);
               _data.writeByte(uWorkKeyIdx);
               // sWorKey and UCheckValue travel as Strings. The two arrays that follow are in-out
               // buffers, read back after the status in the same order.
               _data.writeString(sWorKey);
               _data.writeString(UCheckValue);
               _data.writeByteArray(uInputDataLen);
               _data.writeByteArray(pOutputBuff);
               this.remote.transact(34, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               _reply.readByteArray(uInputDataLen);
               _reply.readByteArray(pOutputBuff);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int encryptWithWorkKey(byte uWorkKeyIdx, byte[] pInputData) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeByte(uWorkKeyIdx);
               _data.writeByteArray(pInputData);
               this.remote.transact(35, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               // The service's result overwrites pInputData in place. The reply array must have
               // the same length as the caller's, or readByteArray throws.
               _reply.readByteArray(pInputData);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int cryptData(byte uFlag, byte byKeyIdx, byte[] pucProData, int iMaxLen, byte[] pucIV, byte[] pOutData, byte DataLen) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeByte(uFlag);
               _data.writeByte(byKeyIdx);
               _data.writeByteArray(pucProData);
               _data.writeInt(iMaxLen);
               _data.writeByteArray(pucIV);
               _data.writeByteArray(pOutData);
               // DataLen is written last, after the three arrays. As a byte, it can carry only
               // -128 to 127.
               _data.writeByte(DataLen);
               // Uses code 33, which is lower than the 34 and 35 used by loadWorkKey and
               // encryptWithWorkKey, both declared before it.
               this.remote.transact(33, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               // The three arrays are read back in the order sent. iMaxLen, uFlag, byKeyIdx and
               // DataLen are not returned.
               _reply.readByteArray(pucProData);
               _reply.readByteArray(pucIV);
               _reply.readByteArray(pOutData);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int getKeyInfo(byte uFlag, byte[] sMaxArray, byte[] sRecArray, byte[] sKeyInfo) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeByte(uFlag);
               _data.writeByteArray(sMaxArray);
               _data.writeByteArray(sRecArray);
               _data.writeByteArray(sKeyInfo);
               this.remote.transact(36, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               // All three arrays are overwritten in the order sent. A caller interested only in
               // sKeyInfo still supplies all three arrays, each sized to what the service returns.
               _reply.readByteArray(sMaxArray);
               _reply.readByteArray(sRecArray);
               _reply.readByteArray(sKeyInfo);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void setMessage(String text) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // A null text is written as a null string and reaches the service as null, not as
               // an empty string.
               _data.writeString(text);
               this.remote.transact(37, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public int getPinBlock(int FlagHideAlgKeyIdx, int sPinBlock, byte[] sKeyBlock, byte[] sKeyVerify, byte[] StaticPinBlock) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // sPinBlock is an int and goes out as a plain value. Only the three byte arrays
               // after it are read back.
               _data.writeInt(FlagHideAlgKeyIdx);
               _data.writeInt(sPinBlock);
               _data.writeByteArray(sKeyBlock);
               _data.writeByteArray(sKeyVerify);
               _data.writeByteArray(StaticPinBlock);
               // Uses code 39, while cipherBlock, declared after it, uses 38.
               this.remote.transact(39, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               _reply.readByteArray(sKeyBlock);
               _reply.readByteArray(sKeyVerify);
               _reply.readByteArray(StaticPinBlock);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int cipherBlock(int uTag, int uAppend, byte[] pIn, int uLen, byte[] pOut, byte[] pIv) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeInt(uTag);
               _data.writeInt(uAppend);
               _data.writeByteArray(pIn);
               // uLen is sent separately and is not checked against pIn.length.
               _data.writeInt(uLen);
               _data.writeByteArray(pOut);
               _data.writeByteArray(pIv);
               this.remote.transact(38, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
               // pIn, pOut and pIv are all in-out, so pIv is replaced by whatever the service
               // returns for it.
               _reply.readByteArray(pIn);
               _reply.readByteArray(pOut);
               _reply.readByteArray(pIv);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void setPromptText(String pkey) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeString(pkey);
               // Code 40 begins a run of single-argument void setters whose codes rise by one, in
               // declaration order, up to setKeyLabels at 54.
               this.remote.transact(40, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setPromptTextSize(float pkey) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // The float is forwarded unchanged, with no conversion or range check. Zero or
               // negative sizes pass through as given.
               _data.writeFloat(pkey);
               this.remote.transact(41, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setTitleText(String pkey) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeString(pkey);
               this.remote.transact(42, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setHintText(String text) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeString(text);
               this.remote.transact(43, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setHintTextSize(float pkey) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeFloat(pkey);
               this.remote.transact(44, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setAppName(String appname) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeString(appname);
               // Void setters like this one give the caller no status. A rejection by the service
               // can only surface as an exception from readException.
               this.remote.transact(45, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setAmountText(String appname) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // The amount is forwarded as free text, so any formatting such as decimal
               // separators must already be in the String.
               _data.writeString(appname);
               this.remote.transact(46, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setAmountTextSize(float pkey) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeFloat(pkey);
               this.remote.transact(47, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setCardText(String appname) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeString(appname);
               this.remote.transact(48, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setVersionText(String version) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeString(version);
               this.remote.transact(49, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setCardTextSize(float pkey) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeFloat(pkey);
               this.remote.transact(50, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setConfirmText(String appname) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeString(appname);
               this.remote.transact(51, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setCancelText(String appname) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeString(appname);
               this.remote.transact(52, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setKeypadVisible(boolean isShow) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // The boolean is encoded as 1 or 0 in an int, the mirror of how the boolean results
               // of detectCard, isAvailable and checkKey are decoded.
               _data.writeInt(isShow ? 1 : 0);
               this.remote.transact(53, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void setKeyLabels(String[] key) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               // writeStringArray sends the array length followed by each string. Null elements
               // stay null, and a null array is written as -1.
               _data.writeStringArray(key);
               this.remote.transact(54, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public int queryApp(String appname) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
               _data.writeString(appname);
               // Declared last but sent with code 12, between accessSector's 11 and calculateCrc's
               // 13.
               this.remote.transact(12, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }
      }
   }
}
