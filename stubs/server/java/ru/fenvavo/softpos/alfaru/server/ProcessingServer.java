// Stand-in for the processing server the app posts its json/<Method> requests to (not to be had here).
package ru.fenvavo.softpos.alfaru.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small processing server on 127.0.0.1. It keeps terminals (by login, with their
 * operator password), the activation codes it has issued, session tokens, the operations it
 * has authorised in each terminal's open operation day, and answers with the wire names of the
 * app's own request and response classes (ResultCode/ResultStr of BaseResponse, the
 * Session token, the PIData block, OperDayNum/TransNum, RRN, AuthCode, PAN...).
 *
 * Settings (system properties, or the first argument for the port):
 *   processing.port       port to bind, 0 = any free port (default 8443, the port the app posts to by default)
 *   processing.terminals  known terminals as login:password[,login:password...], the login being
 *                         the reader's serial or the phone, e-mail or login activation names
 *                         (default FakeReader:1111,9001234567:1111)
 *   processing.workflows  the payment workflows the terminals run, each named by its card
 *                         application id (RID, its first 10 hex digits, then PIX) with the
 *                         parameters its step asks for: AID[:name/type/needs[+name/type/needs...]][,...]
 *                         (type TEXT, NUMBER or another kind, needs MANDATORY, OPTIONAL or DISABLED;
 *                         default none)
 * The app's tree holds no request for activation's first step (the one that would have the code
 * sent), so each terminal's activation code is issued when the server starts, and again once it
 * has been used, and written to standard output, standing for the text message a real server
 * would send; activationCode(login) tells it.
 */
public class ProcessingServer {

    public static final String OK = "000";
    public static final String CURRENCY = "643";
    /** The merchant every terminal of the stand-in works for. */
    static final String MERCHANT_NAME = "Stand-in merchant";
    // The app reads a ResultCode as its ResponseCode: UNKNOWN_TERMINAL 130, WRONG_ACTIVATION_CODE 103,
    // UNKNOWN_SESSION 31, WRONG_AMOUNT 23, WRONG_FORMAT 30.
    public static final String ERR_UNKNOWN_TERMINAL = "130";
    public static final String ERR_WRONG_CODE = "103";
    public static final String ERR_WRONG_PASSWORD = "103";
    public static final String ERR_NO_SESSION = "031";
    public static final String ERR_REFUND_ABOVE_ORIGINAL = "023";
    public static final String ERR_BAD_REQUEST = "030";
    /**
     * A request naming nothing the server holds (workflow, registered payment, operation) or a
     * method it does not serve: the app's ResponseCode names no "not found" code (its 105 is a
     * login-activation refusal, and 108 none), so these answer as a request it can't process.
     */
    public static final String ERR_NOT_FOUND = ERR_BAD_REQUEST;
    public static final String ERR_UNKNOWN_METHOD = ERR_BAD_REQUEST;
    /** The reader sign-in's request for the operator password (TerminalResponseCallback's NEED_READER_PASSWORD). */
    public static final String ERR_NEED_READER_PASSWORD = "045";
    public static final String DEFAULT_TERMINALS = "FakeReader:1111,9001234567:1111";
    /** The operations a terminal may make by card (AuthByReader's PaymentInstruments, GetOperationAccess). */
    static final List<String> CARD_OPERATIONS = java.util.Arrays.asList("PAYMENT", "REFUND", "PARTIAL_REFUND", "ORIGINAL_REFUND", "REVERSAL");
    /**
     * The operations on the terminal's card reader itself (GetOperationAccess's transactionType, the
     * app's CardOperationType code): the reader firmware update, for a terminal with a reader type.
     */
    static final List<String> READER_OPERATIONS = java.util.Arrays.asList("UPDATE_FIRMWARE");
    /**
     * The card run's cancel of an earlier card operation (GetOperationAccess's transactionType, the
     * app's CardOperationType code): the terminal may reverse by card (REVERSAL above).
     */
    static final String CARD_CANCEL = "CANCEL";

    /** A terminal the server knows, with its open operation day. */
    static class Terminal {
        final String sn;
        final String terminalId;
        String password;
        String code;
        boolean activated;
        /** Its reader's sign-in was asked for the reader's password (the start of activation by reader). */
        boolean readerPasswordAsked;
        int operDay = 1;
        int transNum;
        final List<Operation> operations = new ArrayList<>();
        /** The workflows it runs: application id to its step's parameters (name, type, needs). */
        final Map<String, List<String[]>> workflows = new LinkedHashMap<>();
        /** Cash payments registered and not confirmed yet: not in the day's totals. */
        final List<Operation> pendingCash = new ArrayList<>();
        /** Dynamic QR payments registered and not paid yet: not in the day's totals. */
        final List<Operation> pendingQr = new ArrayList<>();
        /** Refunds registered (and counted) whose confirm has not come yet; a confirm completes the last one. */
        final List<Operation> unconfirmedRefunds = new ArrayList<>();
        /** Card payments approved at their register (and counted) whose confirm has not come yet. */
        final List<Operation> unconfirmedPayments = new ArrayList<>();

        Terminal(String sn, String terminalId, String password) {
            this.sn = sn;
            this.terminalId = terminalId;
            this.password = password;
        }
    }

    /** An operation the server has authorised: a payment, a refund or a reversal. */
    static class Operation {
        String type;
        long rgid;
        int operDay;
        int transNum;
        String rrn;
        String authCode;
        long amount;
        long refunded;
        String pan;
        String status;
        String dateTime;
        Date date;
        /** How it was paid, as its confirm's PIData names it (a cash confirm makes it CASH). */
        String instrument = "CARD";
        /** Where its receipt was last sent (SendCheck), as its list record names them. */
        String email;
        String phone;
    }

    private final Map<String, Terminal> terminals = new LinkedHashMap<>();
    private final Map<String, Terminal> sessions = new HashMap<>();
    private final Map<Long, Operation> operationsByRgid = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private long nextRgid = 1;
    /** The reader firmware release the accesses name (FirmwareConfig's id, version and data, where it is fetched), or none. */
    private volatile String[] firmware;
    private int nextRrn = 1;
    private HttpServer http;
    /** The currency (numeric code) the terminals' operations are listed and totalled in. */
    public String currency = CURRENCY;

    public ProcessingServer(String terminalList) {
        Map<String, List<String[]>> workflows = workflows(System.getProperty("processing.workflows", ""));
        int n = 1;
        for (String entry : terminalList.split(",")) {
            String[] parts = entry.trim().split(":", 2);
            if (parts[0].isEmpty()) {
                continue;
            }
            String sn = parts[0];
            Terminal terminal = new Terminal(sn, String.format("%08d", 10000000 + n++), parts.length > 1 ? parts[1] : "");
            terminal.workflows.putAll(workflows);
            terminals.put(sn, terminal);
            issueCode(terminal);
        }
    }

    /** The processing.workflows setting read. */
    private static Map<String, List<String[]>> workflows(String setting) {
        Map<String, List<String[]>> workflows = new LinkedHashMap<>();
        for (String entry : setting.split(",")) {
            String[] parts = entry.trim().split(":", 2);
            if (parts[0].isEmpty()) {
                continue;
            }
            List<String[]> params = new ArrayList<>();
            if (parts.length > 1) {
                for (String param : parts[1].split("\\+")) {
                    params.add(param.split("/", 3));
                }
            }
            workflows.put(parts[0], params);
        }
        return workflows;
    }

    public static void main(String[] args) throws IOException {
        launch(args);
    }

    /** Starts a server as main does and returns it. */
    public static ProcessingServer launch(String... args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("processing.port", "8443"));
        ProcessingServer server = new ProcessingServer(System.getProperty("processing.terminals", DEFAULT_TERMINALS));
        server.start(port);
        System.out.println("Processing server stand-in on http://127.0.0.1:" + server.getPort() + "/json/");
        return server;
    }

    /** The activation code the terminal with this login may be activated with now, or null. */
    public synchronized String activationCode(String login) {
        Terminal terminal = terminals.get(login);
        return terminal == null ? null : terminal.code;
    }

    /** From now on the operation accesses name this reader firmware release: its id, version and address. */
    public void offerFirmware(String id, String version, String address) {
        firmware = new String[] {id, version, address};
    }

    private void issueCode(Terminal terminal) {
        terminal.code = String.format("%06d", random.nextInt(1000000));
        System.out.println("Activation code for " + terminal.sn + ": " + terminal.code);
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        JsonObject answer;
        try {
            JsonElement body = JsonParser.parseString(readAll(exchange.getRequestBody()));
            JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            synchronized (this) {
                answer = answer(method, request);
            }
            System.out.println("stand-in: " + method + " -> " + string(answer, "ResultCode") + " " + string(answer, "ResultStr"));
        } catch (RuntimeException e) {
            answer = error(ERR_BAD_REQUEST, "Bad request: " + e.getMessage());
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    JsonObject answer(String method, JsonObject request) {
        JsonObject answer;
        switch (method) {
            case "Init":
            case "Connect": answer = ok(); break;
            case "Status": answer = sessionStatus(request); break;
            case "ActivationConfirm": answer = activationConfirm(request); break;
            case "AuthByReader": answer = authByReader(request); break;
            case "PaymentRegister": answer = paymentRegister(request); break;
            case "PaymentConfirm": answer = paymentConfirm(request); break;
            case "ExpenseRegister": answer = expenseRegister(request); break;
            case "PaymentStatus":
            case "RefundStatus": answer = status(request); break;
            case "GetOperations": answer = getOperations(request); break;
            case "RefundRegister":
            case "OriginalRefundRegister":
                answer = qrPayment(request) ? qrPaymentRegister(request)
                        : cashRefund(request) ? cashRefundRegister(request)
                        : withTransaction(refund(request, "Refund", true));
                break;
            // The app's card refund confirms the refund after reading the card (SessionFactory).
            case "RefundConfirm":
            case "OriginalRefundConfirm": answer = refundConfirm(request); break;
            case "ReversalRegister": answer = refund(request, "Reversal", false); break;
            case "GetOperationAccess": answer = operationAccess(request); break;
            case "CloseDay": answer = closeDay(request); break;
            case "xReport": answer = xReport(request); break;
            case "SendOperations": answer = sendOperations(request); break;
            case "SendCheck": answer = sendCheck(request); break;
            case "GetStepParams": answer = stepParams(request); break;
            default: answer = error(ERR_UNKNOWN_METHOD, "Unknown method " + method);
        }
        // The answer carries the message number it replies to.
        if (request.has("@MsgNum")) {
            answer.add("@MsgNum", request.get("@MsgNum"));
        }
        return answer;
    }

    /** The state of the app's session: SUCCESS for a session it issued (or none named), else ERROR. */
    private JsonObject sessionStatus(JsonObject request) {
        String session = string(request, "SessionId");
        JsonObject answer = ok();
        answer.addProperty("Status", session == null || sessions.containsKey(session) ? "SUCCESS" : "ERROR");
        return answer;
    }

    /**
     * The activation confirmation (ActivationConfirmRequest: Type, Destination, Code, OpPwd,
     * ManagerCode, PushToken): the code issued for the terminal named by Destination activates it,
     * and the operator password it sets (OpPwd, Base64 as the app's gateway encodes it) is the one
     * it signs in with.
     */
    private JsonObject activationConfirm(JsonObject request) {
        Terminal terminal = terminals.get(string(request, "Destination"));
        if (terminal == null) {
            return error(ERR_UNKNOWN_TERMINAL, "Unknown terminal");
        }
        if (terminal.code == null || !terminal.code.equals(string(request, "Code"))) {
            return error(ERR_WRONG_CODE, "Wrong activation code");
        }
        terminal.activated = true;
        if (string(request, "OpPwd") != null) {
            terminal.password = decode(string(request, "OpPwd"));
        }
        issueCode(terminal);
        return ok();
    }

    /**
     * Sign-in (AuthByReaderRequest: SN, OpPwd) of a terminal with its operator password, which
     * activates it if it is not yet (activation by reader; without OpPwd it is asked for); answers a session and the terminal's settings under the app's TerminalConfig2
     * names (Session, SessionTimeout, OperDayNum, TransNum, MerchantId, MerchantName, Currency, AmountInputType,
     * SlipPrinting, MandatoryFiscal, EmailScreenOnOperations, ServerTime): a terminal without a
     * fiscal printer that prints slips when asked.
     */
    private JsonObject authByReader(JsonObject request) {
        Terminal terminal = terminals.get(string(request, "SN"));
        if (terminal == null) {
            return error(ERR_UNKNOWN_TERMINAL, "Unknown terminal");
        }
        String password = string(request, "OpPwd");
        if (password == null) {
            terminal.readerPasswordAsked = true;
            return error(ERR_NEED_READER_PASSWORD, "Enter the reader's password");
        }
        if (!terminal.password.equals(decode(password))) {
            return error(ERR_WRONG_PASSWORD, "Wrong operator password");
        }
        // A terminal not activated yet is activated by its reader's serial and password only when
        // its reader's sign-in was asked for that password (activation by reader).
        if (!terminal.activated && !terminal.readerPasswordAsked) {
            return error(ERR_UNKNOWN_TERMINAL, "Terminal not activated");
        }
        terminal.activated = true;
        String token = newToken();
        sessions.put(token, terminal);
        JsonObject answer = ok();
        answer.addProperty("Session", token);
        answer.addProperty("SessionTimeout", 1800);
        answer.addProperty("OperDayNum", terminal.operDay);
        answer.addProperty("TransNum", terminal.transNum);
        answer.addProperty("MerchantId", Long.parseLong(terminal.terminalId));
        answer.addProperty("MerchantName", MERCHANT_NAME);
        JsonObject currency = new JsonObject();
        currency.addProperty("Code", Integer.parseInt(CURRENCY));
        currency.addProperty("Exponent", 2);
        currency.addProperty("LetterCode", "RUB");
        currency.addProperty("Symbol", "\u20bd");
        currency.addProperty("Name", "Russian ruble");
        currency.addProperty("ShortName", "rub.");
        currency.addProperty("Active", true);
        JsonArray currencies = new JsonArray();
        currencies.add(currency);
        answer.add("Currency", currencies);
        answer.addProperty("AmountInputType", "DEFAULT");
        answer.addProperty("SlipPrinting", "MANUAL");
        answer.addProperty("MandatoryFiscal", false);
        answer.addProperty("EmailScreenOnOperations", false);
        // The card reader types the terminal may use (TerminalConfig2's ReaderTypes, ReaderTypesResponse's
        // ReaderType list of Type and Text): the stand-in serves the test reader, FAKE_READER, by its
        // code, as the client's adapter reads the type (ReaderModel2.fromCode).
        JsonObject reader = new JsonObject();
        reader.addProperty("Type", "17");
        reader.addProperty("Text", "FakeReader");
        JsonArray readers = new JsonArray();
        readers.add(reader);
        JsonObject readerTypes = new JsonObject();
        readerTypes.add("ReaderType", readers);
        answer.add("ReaderTypes", readerTypes);
        // The operations the terminal may make by card (TerminalConfig2's PaymentInstruments,
        // OperationsConfig's type and operations): the refund buttons and amount ask for them.
        JsonObject card = new JsonObject();
        card.addProperty("type", "CARD");
        JsonArray operations = new JsonArray();
        for (String operation : CARD_OPERATIONS) {
            operations.add(operation);
        }
        card.add("operations", operations);
        JsonArray instruments = new JsonArray();
        instruments.add(card);
        // Cash, for the cash payment and refund screens (PaymentTypeOptions asks for CASH PAYMENT)
        // and the expense (Settings' expense button and screen ask for CASH EXPENSE).
        JsonObject cash = new JsonObject();
        cash.addProperty("type", "CASH");
        JsonArray cashOperations = new JsonArray();
        for (String operation : new String[] {"PAYMENT", "REFUND", "EXPENSE"}) {
            cashOperations.add(operation);
        }
        cash.add("operations", cashOperations);
        instruments.add(cash);
        answer.add("PaymentInstruments", instruments);
        // The workflows it runs (TerminalConfig2's WorkFlow, its Aids of Rid and Pix).
        if (!terminal.workflows.isEmpty()) {
            JsonArray aids = new JsonArray();
            for (String aid : terminal.workflows.keySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("Rid", aid.substring(0, Math.min(10, aid.length())));
                item.addProperty("Pix", aid.substring(Math.min(10, aid.length())));
                aids.add(item);
            }
            JsonObject workFlow = new JsonObject();
            workFlow.add("Aids", aids);
            answer.add("WorkFlow", workFlow);
        }
        // The pattern SessionDataSaver.storeOperations reads the terminal's server time with.
        answer.addProperty("ServerTime", new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date()));
        return answer;
    }

    /**
     * An operation's access by card (GetOperationAccessRequest: serial, login, password,
     * transactionType, parser): granted for an operation the session's terminal may make by card,
     * under GetOperationAccessResponse's kernelConfig, access (AccessConfig: terminalId, merchantId),
     * firmware and limitsConfig.
     */
    private JsonObject operationAccess(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        String operation = string(request, "transactionType");
        if (!CARD_OPERATIONS.contains(operation) && !READER_OPERATIONS.contains(operation) && !CARD_CANCEL.equals(operation)) {
            return error(ERR_BAD_REQUEST, "Operation not allowed by card");
        }
        JsonObject access = new JsonObject();
        access.addProperty("terminalId", terminal.terminalId);
        access.addProperty("merchantId", terminal.terminalId);
        // The merchant the operation runs for (MerchantInfo), as AuthByReader names it.
        JsonObject merchant = new JsonObject();
        merchant.addProperty("name", MERCHANT_NAME);
        access.add("merchant", merchant);
        // Its kernel settings (KernelConfig): the terminal's currency and PIN mode; no firmware to load.
        JsonObject kernel = new JsonObject();
        kernel.addProperty("currencyCode", CURRENCY);
        // The cardholder verifies by PIN or signature (PinMode's label).
        kernel.addProperty("pinMode", "PIN/SIGN");
        // It lists no processing items (none per currency).
        kernel.add("processingItems", new JsonArray());
        JsonObject answer = ok();
        answer.add("kernelConfig", kernel);
        answer.add("access", access);
        // The reader firmware release on offer, if any (FirmwareConfig: id, version, data).
        JsonObject firmware = new JsonObject();
        String[] release = this.firmware;
        if (release != null) {
            firmware.addProperty("id", release[0]);
            firmware.addProperty("version", release[1]);
            firmware.addProperty("data", release[2]);
        }
        answer.add("firmware", firmware);
        // Its keys (LimitsConfig): the stand-in holds none for the reader.
        JsonObject keys = new JsonObject();
        keys.add("keyEntries", new JsonArray());
        answer.add("limitsConfig", keys);
        // Its cardholder verification part (RequestConfig3): no tags for the reader.
        answer.add("cvmConfig", new JsonObject());
        return answer;
    }

    /**
     * A workflow step's parameters (GetStepParamsRequest: the step, the workflow's application id,
     * in stepInfo's key) under ParamsResponse's Params: ParamListResponse's @count and Param items
     * of @nm, @tp and @needs.
     */
    private JsonObject stepParams(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        JsonElement stepInfo = request.get("stepInfo");
        String step = stepInfo != null && stepInfo.isJsonObject() ? string(stepInfo.getAsJsonObject(), "key") : null;
        List<String[]> params = step == null ? null : terminal.workflows.get(step);
        if (params == null) {
            return error(ERR_NOT_FOUND, "Unknown workflow");
        }
        JsonArray items = new JsonArray();
        for (String[] param : params) {
            JsonObject item = new JsonObject();
            item.addProperty("@nm", param[0]);
            item.addProperty("@tp", param.length > 1 ? param[1] : null);
            item.addProperty("@needs", param.length > 2 ? param[2] : null);
            items.add(item);
        }
        JsonObject list = new JsonObject();
        list.addProperty("@count", params.size());
        list.add("Param", items);
        JsonObject answer = ok();
        answer.add("Params", list);
        return answer;
    }

    private static String decode(String base64) {
        return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    /**
     * Registers a cash payment of the open day, pending until confirmed (the app's register,
     * OnlineOperation, names no amount: one it lacks is kept as 0). The answer is the app's
     * PrintResult: the operation's id, auth code, terminal, day and number.
     */
    private JsonObject paymentRegister(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        Long amount = amount(request);
        if ("CARD".equals(find(request, "paymentSystem"))) {
            // A card payment's register (the card register request's paymentSystem): the host
            // approves it at once, an operation of the open day, answered as a card register; it
            // waits for its confirm.
            if (amount == null || amount <= 0) {
                return error(ERR_BAD_REQUEST, "No amount");
            }
            Operation op = newOperation(terminal, "Payment", amount);
            op.pan = mask(find(request, "cardNumber", "maskedPan"));
            terminal.unconfirmedPayments.add(op);
            return withTransaction(operationAnswer(terminal, op));
        }
        Operation op = newOperation(terminal, "Payment", amount == null ? 0 : amount);
        terminal.operations.remove(op);
        op.status = "PENDING";
        terminal.pendingCash.add(op);
        JsonObject answer = registerAnswer(terminal, op);
        // The code the customer may pay the pending payment by (payQr), in the slip the app shows as
        // a QR (Base64Writer, the mVisa payment's register answer; the cash register ignores it).
        JsonObject slip = new JsonObject();
        slip.addProperty("Content", Base64.getEncoder().encodeToString(qrPayload(terminal, op).getBytes(StandardCharsets.UTF_8)));
        answer.add("Slip", slip);
        return answer;
    }

    /** A cash register's answer, the app's PrintResult: the operation's id, auth code, terminal, day, number and date. */
    private JsonObject registerAnswer(Terminal terminal, Operation op) {
        JsonObject answer = ok();
        answer.addProperty("TransactionId", op.rgid);
        answer.addProperty("AuthCode", op.authCode);
        answer.addProperty("TerminalId", terminal.terminalId);
        answer.addProperty("BatchNumber", String.valueOf(op.operDay));
        answer.addProperty("ReceiptNumber", String.valueOf(op.transNum));
        answer.addProperty("OperationNumber", String.valueOf(op.transNum));
        // The operation's date (PrintResult's TransactionDate), in ISO 8601 as the app's Gson reads dates.
        answer.addProperty("TransactionDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(op.date));
        return answer;
    }

    /**
     * Confirms the session's last card payment approved at its register; with none registered, it
     * authorises a card payment: a new operation with its number, RRN, auth code and card mask. A
     * cash confirm (PIData of type CASH) completes the session's last registered cash payment and
     * counts it in the day's totals.
     */
    private JsonObject paymentConfirm(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        if ("CASH".equals(find(request, "@type"))) {
            if (terminal.pendingCash.isEmpty()) {
                return error(ERR_NOT_FOUND, "No registered cash payment");
            }
            Operation op = terminal.pendingCash.remove(terminal.pendingCash.size() - 1);
            op.status = "APPROVED";
            op.instrument = "CASH";
            terminal.operations.add(op);
            return operationAnswer(terminal, op);
        }
        if (!terminal.unconfirmedPayments.isEmpty()) {
            return operationAnswer(terminal, terminal.unconfirmedPayments.remove(terminal.unconfirmedPayments.size() - 1));
        }
        Long amount = amount(request);
        if (amount == null || amount <= 0) {
            return error(ERR_BAD_REQUEST, "No amount");
        }
        Operation op = newOperation(terminal, "Payment", amount);
        op.pan = mask(find(request, "PAN", "TrackData"));
        return operationAnswer(terminal, op);
    }

    /**
     * The app's dynamic QR payment request (TerminalKeysHandler's RefundRegisterRequest5) goes out as
     * RefundRegister with a PIData of type DYNAMIC_QR (QPS while the app's dynamic QR flag is off)
     * and names no original operation.
     */
    private boolean qrPayment(JsonObject request) {
        String type = find(request, "@type");
        Terminal terminal = sessionTerminal(request);
        return ("DYNAMIC_QR".equals(type) || "QPS".equals(type))
                && (terminal == null || findOperation(terminal, request) == null);
    }

    /**
     * The app's cash refund register (RefundRegisterRequest3: PIData of type CASH with the terminal
     * only) names no original operation and no amount.
     */
    private boolean cashRefund(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        return "CASH".equals(find(request, "@type")) && terminal != null && findOperation(terminal, request) == null;
    }

    /**
     * Registers a cash refund of the open day (of the request's amount; one it lacks is kept as 0
     * until its RefundConfirm names it), pending until its RefundConfirm. The answer is the app's
     * PrintResult, as for the cash payment's register.
     */
    private JsonObject cashRefundRegister(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        Long amount = amount(request);
        Operation op = newOperation(terminal, "Refund", amount == null ? 0 : amount);
        op.instrument = "CASH";
        terminal.unconfirmedRefunds.add(op);
        JsonObject answer = operationAnswer(terminal, op);
        answer.addProperty("TransactionDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(op.date));
        return answer;
    }

    /**
     * Registers a cash expense of the open day (the app's ExpenseRegisterDto, which names no amount:
     * one it lacks is kept as 0 until its confirm names it), pending until its confirm, which the app
     * sends as RefundConfirm (ModelFactory). The answer is the app's PrintResult, as for the cash
     * payment's register.
     */
    private JsonObject expenseRegister(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        Long amount = amount(request);
        Operation op = newOperation(terminal, "Expense", amount == null ? 0 : amount);
        op.instrument = "CASH";
        terminal.unconfirmedRefunds.add(op);
        return registerAnswer(terminal, op);
    }

    /** Registers a dynamic QR payment of the request's amount: pending, out of the day, until paid. */
    private JsonObject qrPaymentRegister(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        Long amount = amount(request);
        if (amount == null || amount <= 0) {
            return error(ERR_BAD_REQUEST, "No amount");
        }
        Operation op = newOperation(terminal, "Payment", amount);
        terminal.operations.remove(op);
        op.status = "PENDING";
        op.instrument = find(request, "@type");
        terminal.pendingQr.add(op);
        JsonObject answer = operationAnswer(terminal, op);
        // The app reads the answer as a register's (PrintResult): the operation's day and number under its names too.
        answer.addProperty("BatchNumber", String.valueOf(op.operDay));
        answer.addProperty("OperationNumber", String.valueOf(op.transNum));
        // The code the customer scans (the register answer's QrPayloadBase64, the QR as Base64 text): it
        // names this terminal's pending payment.
        answer.addProperty("QrPayloadBase64", Base64.getEncoder().encodeToString(qrPayload(terminal, op).getBytes(StandardCharsets.UTF_8)));
        return answer;
    }

    /** What a pending payment's code holds: the terminal, the operation and its amount. */
    private static String qrPayload(Terminal terminal, Operation op) {
        return terminal.terminalId + "/" + op.rgid + "/" + op.amount;
    }

    /**
     * The customer pays the code shown (its payload, as the app decoded it): the pending payment (a
     * dynamic QR one, or a register without a card: the mVisa payment's) becomes an approved
     * operation of the day. Returns its transaction number, which the server's confirmation push
     * names, or null when no pending payment has this code.
     */
    public synchronized Integer payQr(String payload) {
        for (Terminal terminal : terminals.values()) {
            for (List<Operation> pending : Arrays.asList(terminal.pendingQr, terminal.pendingCash)) {
                for (Operation op : pending) {
                    if (qrPayload(terminal, op).equals(payload)) {
                        pending.remove(op);
                        op.status = "APPROVED";
                        if (pending == terminal.pendingCash) {
                            op.instrument = "M_VISA";
                        }
                        terminal.operations.add(op);
                        return op.transNum;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A refund or reversal against an operation found by its RRN, Rgid or number, of the amount it
     * names (all that is left when it names none); never above what is left. A registered refund
     * counts at once and waits for its confirm.
     */
    private JsonObject refund(JsonObject request, String type, boolean registered) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        Operation original = findOperation(terminal, request);
        if (original == null || !"Payment".equals(original.type)) {
            return error(ERR_NOT_FOUND, "Original operation not found");
        }
        Long amount = amount(request);
        long left = original.amount - original.refunded;
        if (amount == null) {
            amount = left;
        }
        if (amount <= 0 || amount > left) {
            return error(ERR_REFUND_ABOVE_ORIGINAL, "Refund above the original: " + left + " left");
        }
        Operation op = newOperation(terminal, type, amount);
        op.pan = original.pan;
        original.refunded += amount;
        if (registered) {
            terminal.unconfirmedRefunds.add(op);
        }
        original.status = original.refunded == original.amount ? ("Reversal".equals(type) ? "REVERSED" : "REFUNDED") : "PARTIALLY_REFUNDED";
        return operationAnswer(terminal, op);
    }

    /**
     * Confirms the session's last registered refund (a cash refund registered with no amount takes
     * the confirm's); with none registered, the confirm books the refund.
     */
    private JsonObject refundConfirm(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal != null && !terminal.unconfirmedRefunds.isEmpty()) {
            Operation op = terminal.unconfirmedRefunds.remove(terminal.unconfirmedRefunds.size() - 1);
            Long amount = amount(request);
            // A cash refund registered with no amount (the app's RefundRegisterRequest3) is of the
            // amount its confirm names (the confirm request's amount part).
            if ("CASH".equals(op.instrument) && op.amount == 0 && amount != null && amount > 0) {
                op.amount = amount;
            }
            return operationAnswer(terminal, op);
        }
        return refund(request, "Refund", false);
    }

    /**
     * A card register's answer also names its operation under PaymentRegisterResponse's names, which
     * the app's card register handler reads: Transaction (TransactionResponse4: host result, auth code,
     * RRN, terminal, PAN) and TransId.
     */
    private static JsonObject withTransaction(JsonObject answer) {
        if (!OK.equals(string(answer, "ResultCode"))) {
            return answer;
        }
        JsonObject transaction = new JsonObject();
        for (String key : new String[] {"HostResultCode", "HostResultStr", "AuthCode", "RRN", "PAN"}) {
            transaction.add(key, answer.get(key));
        }
        transaction.add("TerminalID", answer.get("TerminalId"));
        answer.add("Transaction", transaction);
        answer.add("TransId", answer.get("TransNum"));
        // The operation's card as the answer names it (CardMask, Scheme): the mask kept from the
        // register (a refund's, its original payment's), and the scheme its BIN belongs to.
        String pan = string(answer, "PAN");
        if (pan != null) {
            answer.addProperty("CardMask", pan);
            answer.addProperty("Scheme", scheme(pan));
        }
        return answer;
    }

    /** The card scheme (the app's CardBrand names) a card number's first six digits belong to, or null. */
    static String scheme(String pan) {
        if (!pan.matches("\\d{6}.*")) {
            return null;
        }
        int bin = Integer.parseInt(pan.substring(0, 6));
        if (bin / 100000 == 4) {
            return "VISA";
        } else if (bin >= 510000 && bin < 560000 || bin >= 222100 && bin < 272100) {
            return "MASTERCARD";
        } else if (bin >= 220000 && bin < 220500) {
            return "MIR";
        } else if (bin / 10000 == 34 || bin / 10000 == 37) {
            return "AMEX";
        } else if (bin >= 352800 && bin < 359000) {
            return "JCB";
        } else if (bin / 10000 == 62) {
            return "UNIONPAY";
        } else if (bin >= 300000 && bin < 306000 || bin / 10000 == 36 || bin / 10000 == 38 || bin / 10000 == 39) {
            return "DCI";
        } else if (bin / 10000 == 50 || bin >= 560000 && bin < 700000) {
            return "MAESTRO";
        }
        return null;
    }

    private JsonObject status(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        Operation op = findOperation(terminal, request);
        if (op == null) {
            return error(ERR_NOT_FOUND, "Operation not found");
        }
        return operationAnswer(terminal, op);
    }

    private JsonObject getOperations(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        // A page of the day's operations, as the app's Filter asks for it (Offset, Limit).
        JsonObject filter = request.has("Filter") ? request.getAsJsonObject("Filter") : new JsonObject();
        int offset = filter.has("Offset") ? filter.get("Offset").getAsInt() : 0;
        int limit = filter.has("Limit") ? filter.get("Limit").getAsInt() : Integer.MAX_VALUE - offset;
        List<Operation> found = new ArrayList<>();
        // One operation, when the app asks for it by day and number (OperationQuery: OperDay, TrxNumber).
        for (Operation op : terminal.operations) {
            if (!request.has("TrxNumber") || String.valueOf(op.transNum).equals(string(request, "TrxNumber"))
                    && String.valueOf(op.operDay).equals(string(request, "OperDay"))) {
                found.add(op);
            }
        }
        JsonObject answer = ok();
        answer.add("Trans", records(terminal, found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))));
        answer.addProperty("OperDayNum", terminal.operDay);
        answer.addProperty("TransNum", terminal.transNum);
        return answer;
    }

    /** The open day's operations and totals (the app's TotalResponse: Trans, Total); the day stays open. */
    private JsonObject xReport(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        JsonObject answer = ok();
        answer.addProperty("OperDayNum", terminal.operDay);
        answer.addProperty("TransNum", terminal.transNum);
        answer.add("Total", totals(terminal));
        answer.add("Trans", records(terminal, terminal.operations));
        return answer;
    }

    /**
     * The operations list the app asks to have sent to an e-mail address (SendOperationsRequest's
     * Email): the stand-in sends no mail, it writes the address to its output.
     */
    private JsonObject sendOperations(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        System.out.println("Operations of day " + terminal.operDay + " sent to " + string(request, "Email"));
        return ok();
    }

    /**
     * An operation's receipt the app asks to have sent again (PaymentRequestMessage: TransId,
     * TransNum, Email, Phone): the stand-in sends no mail or message, it records the address or
     * phone on the operation and writes it to its output. An operation it does not hold is refused.
     */
    private JsonObject sendCheck(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        Operation op = findOperation(terminal, request);
        if (op == null) {
            return error(ERR_NOT_FOUND, "Operation not found");
        }
        op.email = string(request, "Email");
        op.phone = string(request, "Phone");
        System.out.println("Receipt of operation " + op.transNum + " of day " + op.operDay + " sent to "
                + (op.email == null || op.email.isEmpty() ? op.phone : op.email));
        return ok();
    }

    /** Totals of the open day; then the day is closed and the next one opened. */
    private JsonObject closeDay(JsonObject request) {
        Terminal terminal = sessionTerminal(request);
        if (terminal == null) {
            return error(ERR_NO_SESSION, "Unknown session");
        }
        JsonObject answer = xReport(request);
        JsonObject host = new JsonObject();
        host.addProperty("TerminalExternalId", terminal.terminalId);
        host.addProperty("HostResultCode", OK);
        host.addProperty("HostResultString", "Day " + terminal.operDay + " closed, " + terminal.transNum + " operations");
        JsonArray hosts = new JsonArray();
        hosts.add(host);
        answer.add("CloseDayResults", hosts);
        terminal.operDay++;
        terminal.transNum = 0;
        terminal.operations.clear();
        return answer;
    }

    /**
     * The day's totals as the app's ResultDto: a currency header and four (amount, count) pairs,
     * payments, refunds, reversals and the net result.
     */
    private JsonObject totals(Terminal terminal) {
        long[][] sums = new long[4][2];
        for (Operation op : terminal.operations) {
            int kind = "Payment".equals(op.type) ? 0 : "Refund".equals(op.type) ? 1 : 2;
            sums[kind][0] += op.amount;
            sums[kind][1]++;
            sums[3][0] += kind == 0 ? op.amount : -op.amount;
            sums[3][1]++;
        }
        JsonObject total = new JsonObject();
        total.addProperty("header", currency);
        String[] names = {"firstPair", "secondPair", "thirdPair", "fourthPair"};
        for (int i = 0; i < names.length; i++) {
            JsonObject pair = new JsonObject();
            pair.addProperty("first", sums[i][0]);
            pair.addProperty("second", sums[i][1]);
            total.add(names[i], pair);
        }
        return total;
    }

    private Operation newOperation(Terminal terminal, String type, long amount) {
        Operation op = new Operation();
        op.type = type;
        op.rgid = nextRgid++;
        op.operDay = terminal.operDay;
        op.transNum = ++terminal.transNum;
        op.rrn = String.format("%012d", nextRrn++);
        op.authCode = String.format("%06d", random.nextInt(1000000));
        op.amount = amount;
        op.status = "APPROVED";
        op.date = new Date();
        op.dateTime = now();
        terminal.operations.add(op);
        operationsByRgid.put(op.rgid, op);
        return op;
    }

    private JsonObject operationAnswer(Terminal terminal, Operation op) {
        JsonObject answer = operationJson(terminal, op);
        answer.addProperty("ResultCode", OK);
        answer.addProperty("HostResultCode", OK);
        answer.addProperty("HostResultStr", op.status);
        return answer;
    }

    private JsonObject operationJson(Terminal terminal, Operation op) {
        JsonObject json = new JsonObject();
        json.addProperty("Type", op.type);
        json.addProperty("Rgid", op.rgid);
        json.addProperty("OperDayNum", op.operDay);
        json.addProperty("TransNum", op.transNum);
        json.addProperty("RRN", op.rrn);
        json.addProperty("AuthCode", op.authCode);
        json.addProperty("Amount", op.amount);
        json.addProperty("PAN", op.pan);
        json.addProperty("Status", op.status);
        json.addProperty("TerminalId", terminal.terminalId);
        json.addProperty("TerminalExternalId", terminal.terminalId);
        json.addProperty("ReceiptNumber", String.valueOf(op.transNum));
        json.addProperty("ServerTime", op.dateTime);
        return json;
    }

    /** Operations as the app's list records (TransactionResponse's names), under "Trans". */
    private JsonArray records(Terminal terminal, List<Operation> operations) {
        JsonArray list = new JsonArray();
        for (Operation op : operations) {
            JsonObject json = new JsonObject();
            json.addProperty("@rgid", op.rgid);
            json.addProperty("@opd", op.operDay);
            json.addProperty("@tnm", op.transNum);
            json.addProperty("@tp", op.type.toUpperCase());
            json.addProperty("@sm", op.amount);
            json.addProperty("@cr", currency);
            json.addProperty("@st", "REVERSED".equals(op.status) ? "7" : "0");
            json.addProperty("@dat", new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(op.date));
            json.addProperty("@refundable", op.amount > op.refunded);
            json.addProperty("@reversible", op.refunded == 0);
            json.addProperty("@email", op.email);
            json.addProperty("@phone", op.phone);
            // Its receipt (HTML, Base64-encoded): the type, amount, RRN and authorisation code.
            String receipt = "<p>" + op.type + " " + op.amount + "</p><p>RRN " + op.rrn + "</p><p>" + op.authCode + "</p>";
            json.addProperty("@receipt", Base64.getEncoder().encodeToString(receipt.getBytes(StandardCharsets.UTF_8)));
            JsonObject pi = new JsonObject();
            pi.addProperty("@type", op.instrument);
            pi.addProperty("PAN", op.pan);
            pi.addProperty("RRN", op.rrn);
            pi.addProperty("AuthCode", op.authCode);
            // The terminal the operation was made at (TransactionResponse5's TerminalId, the app's
            // terminalId the details lookup asks with) and its id at the host.
            pi.addProperty("TerminalId", terminal.terminalId);
            pi.addProperty("TerminalExternalId", terminal.terminalId);
            json.add("PIData", pi);
            list.add(json);
        }
        return list;
    }

    /** The operation a request names: by Rgid, else by RRN, else by transaction number. */
    private Operation findOperation(Terminal terminal, JsonObject request) {
        String rgid = find(request, "Rgid", "rgid");
        if (rgid != null) {
            Operation op = operationsByRgid.get(Long.parseLong(rgid));
            if (op != null) {
                return op;
            }
        }
        // A reversal register (ReversalRegisterRequest) names the cancelled operation's RRN as its
        // PIData card details' reference (region).
        String rrn = find(request, "RRN", "rrn", "region");
        String number = find(request, "TransNum", "transactionNumber");
        for (Operation op : terminal.operations) {
            if (rrn != null ? rrn.equals(op.rrn) : number != null && number.equals(String.valueOf(op.transNum))) {
                return op;
            }
        }
        return null;
    }

    private Terminal sessionTerminal(JsonObject request) {
        String token = find(request, "Session", "key");
        Terminal terminal = token == null ? null : sessions.get(token);
        return terminal != null && terminal.activated ? terminal : null;
    }

    private Long amount(JsonObject request) {
        String amount = find(request, "Amount", "TransAmount", "amount");
        return amount == null ? null : Long.valueOf(amount);
    }

    /** Card mask from a PAN or the track data before its separator. */
    private static String mask(String card) {
        if (card == null) {
            return null;
        }
        String pan = card.split("[=Dd^]")[0].replaceAll("[^0-9]", "");
        if (pan.length() < 10) {
            return pan;
        }
        StringBuilder masked = new StringBuilder(pan.substring(0, 6));
        for (int i = 6; i < pan.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(pan.substring(pan.length() - 4)).toString();
    }

    /** The first primitive value under any of the keys, searched through the whole request. */
    private static String find(JsonElement element, String... keys) {
        if (element == null || element.isJsonNull() || element.isJsonPrimitive()) {
            return null;
        }
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                String found = find(item, keys);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        for (String key : keys) {
            String value = string(object, key);
            if (value != null) {
                return value;
            }
        }
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            String found = find(e.getValue(), keys);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("ResultCode", OK);
        answer.addProperty("ResultStr", "OK");
        return answer;
    }

    private static JsonObject error(String code, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ResultCode", code);
        answer.addProperty("ResultStr", text);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
