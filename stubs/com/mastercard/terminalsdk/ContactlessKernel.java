// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): a small contactless kernel that runs
// SELECT PPSE, SELECT AID, GET PROCESSING OPTIONS, READ RECORD and GENERATE AC over the app's card interface.
// Its command data objects are built by ber-tlv (com.payneteasy.tlv); card answers are read by BerTlv.parse.
package com.mastercard.terminalsdk;

import com.mastercard.terminalsdk.exception.L1RSPException;
import com.mastercard.terminalsdk.exception.LibraryCheckedException;
import com.mastercard.terminalsdk.exception.ReaderBusyException;
import com.mastercard.terminalsdk.iso8825.BerTlv;
import com.mastercard.terminalsdk.listeners.CardCommunicationProvider;
import com.mastercard.terminalsdk.listeners.PaymentDataProvider;
import com.mastercard.terminalsdk.objects.ErrorIndication;
import com.mastercard.terminalsdk.objects.TransactionOutcome;
import com.mastercard.terminalsdk.objects.UserInterfaceData;
import com.mastercard.terminalsdk.utility.ByteArrayWrapper;
import com.payneteasy.tlv.BerTag;
import com.payneteasy.tlv.BerTlvBuilder;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ContactlessKernel implements TransactionInterface {
    private static final byte[] PPSE = "2PAY.SYS.DDF01".getBytes();
    private static final String MASTERCARD_RID = "A000000004";

    private final SdkConfiguration config;
    private volatile Thread worker;
    private volatile boolean aborted;

    ContactlessKernel(SdkConfiguration config) {
        this.config = config;
    }

    boolean isRunning() {
        Thread t = worker;
        return t != null && t.isAlive();
    }

    @Override
    public synchronized void proceedWithMastercardTransaction(final PaymentDataProvider paymentData, Object options)
            throws LibraryCheckedException {
        if (isRunning()) {
            throw new ReaderBusyException("A transaction is in progress");
        }
        if (paymentData == null) {
            throw new LibraryCheckedException("No payment data");
        }
        aborted = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                TransactionOutcome outcome = runTransaction(paymentData);
                if (!aborted) {
                    config.observer.onTransactionOutcome(outcome);
                }
            }
        }, "TerminalSdk-transaction");
        worker.start();
    }

    @Override
    public synchronized void abortTransaction() throws LibraryCheckedException {
        if (!isRunning()) {
            throw new LibraryCheckedException("No transaction to abort");
        }
        aborted = true;
        worker.interrupt();
    }

    // ---- the transaction ----

    private static final class CardError extends Exception {
        final int sw;

        CardError(String message, int sw) {
            super(message);
            this.sw = sw;
        }
    }

    private TransactionOutcome runTransaction(PaymentDataProvider paymentData) {
        CardCommunicationProvider card = config.selectedInterface;
        Map<String, byte[]> terminal = terminalData(paymentData);
        List<BerTlv> record = new ArrayList<>();
        try {
            config.log("Outcome: present card");
            display(UserInterfaceData.UIRDMessageID.PRESENT_CARD, UserInterfaceData.UIRDStatus.READY_TO_READ);
            card.connectReader();
            card.waitForCard();
            checkAbort();
            display(UserInterfaceData.UIRDMessageID.PROCESSING, UserInterfaceData.UIRDStatus.PROCESSING);

            config.log("SELECT PPSE");
            List<BerTlv> ppse = exchange(card, select(PPSE));
            byte[] aid = chooseAid(ppse);
            if (aid == null) {
                return end(TransactionOutcome.Status.TRY_ANOTHER_INTERFACE, record, ErrorIndication.L1_Error_Code.OK, 0, "No Mastercard application");
            }
            config.log("SELECT AID " + hex(aid));
            List<BerTlv> fci = exchange(card, select(aid));
            addPrimitives(record, fci);
            record.add(new BerTlv(new byte[]{(byte) 0x9F, 0x06}, aid));

            config.log("GET PROCESSING OPTIONS");
            BerTlv pdol = BerTlv.find(fci, "9F38");
            byte[] pdolData = pdol == null ? new byte[0] : dolData(pdol.getBytes(), terminal);
            byte[] gpoData = new BerTlvBuilder().addBytes(new BerTag(0x83), pdolData).buildArray();
            List<BerTlv> gpo = exchange(card, command(0x80, 0xA8, 0x00, 0x00, gpoData));
            byte[] aip;
            byte[] afl;
            BerTlv format1 = BerTlv.find(gpo, "80");
            if (format1 != null) {
                byte[] v = format1.getBytes();
                aip = java.util.Arrays.copyOfRange(v, 0, Math.min(2, v.length));
                afl = v.length > 2 ? java.util.Arrays.copyOfRange(v, 2, v.length) : new byte[0];
                record.add(new BerTlv(new byte[]{(byte) 0x82}, aip));
            } else {
                BerTlv aipTlv = BerTlv.find(gpo, "82");
                BerTlv aflTlv = BerTlv.find(gpo, "94");
                aip = aipTlv == null ? new byte[2] : aipTlv.getBytes();
                afl = aflTlv == null ? new byte[0] : aflTlv.getBytes();
                addPrimitives(record, gpo);
            }

            for (int i = 0; i + 3 < afl.length; i += 4) {
                int sfi = (afl[i] & 0xFF) >> 3;
                for (int rec = afl[i + 1] & 0xFF; rec <= (afl[i + 2] & 0xFF); rec++) {
                    checkAbort();
                    config.log("READ RECORD " + rec + " SFI " + sfi);
                    addPrimitives(record, exchange(card, new byte[]{0x00, (byte) 0xB2, (byte) rec, (byte) ((sfi << 3) | 4), 0x00}));
                }
            }

            config.log("GENERATE AC");
            BerTlv cdol1 = BerTlv.find(record, "8C");
            byte[] cdolData = cdol1 == null ? new byte[0] : dolData(cdol1.getBytes(), terminal);
            List<BerTlv> genAc;
            try {
                genAc = exchange(card, command(0x80, 0xAE, 0x80, 0x00, cdolData));
            } catch (CardError e) {
                if (e.sw == 0x6986) {
                    // the card wants the cardholder to confirm on the phone, then tap again
                    display(UserInterfaceData.UIRDMessageID.SEE_PHONE, UserInterfaceData.UIRDStatus.READY_TO_READ);
                    return end(TransactionOutcome.Status.TRY_AGAIN, record, ErrorIndication.L1_Error_Code.OK, e.sw, "See phone");
                }
                throw e;
            }
            byte cid;
            BerTlv acFormat1 = BerTlv.find(genAc, "80");
            if (acFormat1 != null) {
                byte[] v = acFormat1.getBytes();
                cid = v[0];
                record.add(new BerTlv(new byte[]{(byte) 0x9F, 0x27}, new byte[]{v[0]}));
                record.add(new BerTlv(new byte[]{(byte) 0x9F, 0x36}, java.util.Arrays.copyOfRange(v, 1, 3)));
                record.add(new BerTlv(new byte[]{(byte) 0x9F, 0x26}, java.util.Arrays.copyOfRange(v, 3, 11)));
                if (v.length > 11) {
                    record.add(new BerTlv(new byte[]{(byte) 0x9F, 0x10}, java.util.Arrays.copyOfRange(v, 11, v.length)));
                }
            } else {
                BerTlv cidTlv = BerTlv.find(genAc, "9F27");
                cid = cidTlv == null ? 0 : cidTlv.getBytes()[0];
                addPrimitives(record, genAc);
            }
            addTerminalData(record, terminal);
            display(UserInterfaceData.UIRDMessageID.CARD_READ_OK, UserInterfaceData.UIRDStatus.CARD_READ_SUCCESSFULLY);
            card.removeCard();

            switch (cid & 0xC0) {
                case 0x80:
                    display(UserInterfaceData.UIRDMessageID.AUTHORISING_PLEASE_WAIT, UserInterfaceData.UIRDStatus.CARD_READ_SUCCESSFULLY);
                    return new TransactionOutcome(TransactionOutcome.Status.ONLINE_REQUEST, record, null);
                case 0x40:
                    display(UserInterfaceData.UIRDMessageID.APPROVED, UserInterfaceData.UIRDStatus.CARD_READ_SUCCESSFULLY);
                    return new TransactionOutcome(TransactionOutcome.Status.APPROVED, record, null);
                default:
                    BerTlv pcii = BerTlv.find(record, "DF4B");
                    if (pcii != null && pcii.getBytes().length > 1 && (pcii.getBytes()[1] & 0x03) != 0) {
                        display(UserInterfaceData.UIRDMessageID.SEE_PHONE, UserInterfaceData.UIRDStatus.READY_TO_READ);
                        return new TransactionOutcome(TransactionOutcome.Status.TRY_AGAIN, record, null);
                    }
                    display(UserInterfaceData.UIRDMessageID.NOT_AUTHORISED, UserInterfaceData.UIRDStatus.CARD_READ_SUCCESSFULLY);
                    return new TransactionOutcome(TransactionOutcome.Status.DECLINED, record, null);
            }
        } catch (L1RSPException e) {
            log(e.getMessage());
            display(UserInterfaceData.UIRDMessageID.PRESENT_CARD_AGAIN, UserInterfaceData.UIRDStatus.PROCESSING_ERROR);
            return end(TransactionOutcome.Status.TRY_AGAIN, record, e.getErrorCode(), 0, e.getMessage());
        } catch (CardError e) {
            log(e.getMessage());
            display(UserInterfaceData.UIRDMessageID.ERROR_PROCESSING, UserInterfaceData.UIRDStatus.PROCESSING_ERROR);
            return end(TransactionOutcome.Status.END_APPLICATION, record, ErrorIndication.L1_Error_Code.OK, e.sw, e.getMessage());
        } catch (InterruptedException e) {
            return end(TransactionOutcome.Status.END_APPLICATION, record, ErrorIndication.L1_Error_Code.OK, 0, "Aborted");
        } finally {
            // the field is switched off after each transaction, whatever its outcome
            card.disconnectReader();
        }
    }

    private TransactionOutcome end(TransactionOutcome.Status status, List<BerTlv> record, ErrorIndication.L1_Error_Code l1, int sw, String msg) {
        return new TransactionOutcome(status, record, new ErrorIndication(l1, sw, msg));
    }

    private void checkAbort() throws InterruptedException {
        if (aborted || Thread.currentThread().isInterrupted()) {
            throw new InterruptedException("aborted");
        }
    }

    private void display(UserInterfaceData.UIRDMessageID id, UserInterfaceData.UIRDStatus status) {
        config.displayProvider.displayMessage(new UserInterfaceData(id, status));
    }

    private void log(String error) {
        if (config.logger != null) {
            config.logger.logError(error);
        }
    }

    private List<BerTlv> exchange(CardCommunicationProvider card, byte[] capdu) throws L1RSPException, CardError {
        if (config.logger != null) {
            config.logger.logApduExchange("C-APDU: " + hex(capdu));
        }
        byte[] rapdu = card.sendReceive(capdu);
        if (config.logger != null) {
            config.logger.logApduExchange("R-APDU: " + hex(rapdu));
        }
        int sw = ((rapdu[rapdu.length - 2] & 0xFF) << 8) | (rapdu[rapdu.length - 1] & 0xFF);
        if (sw != 0x9000) {
            throw new CardError("Card returned " + Integer.toHexString(sw).toUpperCase(), sw);
        }
        List<BerTlv> tlvs = BerTlv.parse(java.util.Arrays.copyOf(rapdu, rapdu.length - 2));
        if (config.logger != null) {
            config.logger.logTlvParsing(tlvs.toString());
        }
        return tlvs;
    }

    /** The Mastercard entry of the PPSE directory with the best (lowest) priority indicator. */
    private static byte[] chooseAid(List<BerTlv> ppse) {
        byte[] best = null;
        int bestPriority = Integer.MAX_VALUE;
        List<BerTlv> entries = new ArrayList<>();
        collect(ppse, "61", entries);
        for (BerTlv entry : entries) {
            BerTlv aid = BerTlv.find(entry.getChildren(), "4F");
            if (aid == null || !hex(aid.getBytes()).startsWith(MASTERCARD_RID)) {
                continue;
            }
            BerTlv prio = BerTlv.find(entry.getChildren(), "87");
            int priority = prio == null ? 0x0F : prio.getBytes()[0] & 0x0F;
            if (priority < bestPriority) {
                bestPriority = priority;
                best = aid.getBytes();
            }
        }
        return best;
    }

    private static void collect(List<BerTlv> list, String tag, List<BerTlv> out) {
        for (BerTlv tlv : list) {
            if (tlv.getTagObject().toHexString().equals(tag)) {
                out.add(tlv);
            } else if (tlv.isConstructed()) {
                collect(tlv.getChildren(), tag, out);
            }
        }
    }

    private static void addPrimitives(List<BerTlv> record, List<BerTlv> tlvs) {
        for (BerTlv tlv : tlvs) {
            if (tlv.isConstructed()) {
                addPrimitives(record, tlv.getChildren());
            } else {
                record.add(tlv);
            }
        }
    }

    /** Terminal-side data objects: the app's payment data, then the kernel's own (date, time, UN, TVR). */
    private Map<String, byte[]> terminalData(PaymentDataProvider paymentData) {
        Map<String, byte[]> data = new LinkedHashMap<>();
        Date now = new Date();
        data.put("9A", bcd(new SimpleDateFormat("yyMMdd", Locale.US).format(now)));
        data.put("9F21", bcd(new SimpleDateFormat("HHmmss", Locale.US).format(now)));
        data.put("9F37", config.unpredictableNumberProvider.generateRandomBytes(4));
        data.put("95", new byte[5]);
        data.put("9F03", new byte[6]);
        data.put("9C", new byte[1]);
        HashMap<Integer, ByteArrayWrapper> map = paymentData.getPaymentDataMap();
        for (Map.Entry<Integer, ByteArrayWrapper> e : map.entrySet()) {
            data.put(Integer.toHexString(e.getKey()).toUpperCase(), e.getValue().getBytes());
        }
        return data;
    }

    private static void addTerminalData(List<BerTlv> record, Map<String, byte[]> terminal) {
        for (Map.Entry<String, byte[]> e : terminal.entrySet()) {
            if (BerTlv.find(record, e.getKey()) == null) {
                record.add(new BerTlv(ByteArrayWrapper.fromHexString(e.getKey()).getBytes(), e.getValue()));
            }
        }
    }

    /** Concatenated values for a data object list; unknown tags are zero-filled, values are cut or left-padded to size. */
    private static byte[] dolData(byte[] dol, Map<String, byte[]> terminal) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < dol.length) {
            int start = i++;
            if ((dol[start] & 0x1F) == 0x1F) {
                while (i < dol.length && (dol[i] & 0x80) != 0) {
                    i++;
                }
                i++;
            }
            if (i >= dol.length) {
                break;
            }
            String tag = hex(java.util.Arrays.copyOfRange(dol, start, i));
            int len = dol[i++] & 0xFF;
            byte[] value = terminal.get(tag);
            byte[] field = new byte[len];
            if (value != null) {
                int n = Math.min(len, value.length);
                // Every value is right-aligned here, with zeros padded on the left and only its
                // rightmost bytes kept when cut. An EMV kernel does that only for numeric objects;
                // for binary ones it keeps the leftmost bytes and pads with zeros on the right.
                System.arraycopy(value, value.length - n, field, len - n, n);
            }
            out.write(field, 0, len);
        }
        return out.toByteArray();
    }

    private static byte[] select(byte[] name) {
        return command(0x00, 0xA4, 0x04, 0x00, name);
    }

    private static byte[] command(int cla, int ins, int p1, int p2, byte[] data) {
        byte[] apdu = new byte[5 + data.length + 1];
        apdu[0] = (byte) cla;
        apdu[1] = (byte) ins;
        apdu[2] = (byte) p1;
        apdu[3] = (byte) p2;
        apdu[4] = (byte) data.length;
        System.arraycopy(data, 0, apdu, 5, data.length);
        return apdu;
    }

    private static byte[] bcd(String digits) {
        return ByteArrayWrapper.fromHexString(digits).getBytes();
    }

    private static String hex(byte[] b) {
        return new ByteArrayWrapper(b).toHexString();
    }
}
