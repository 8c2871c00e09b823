package ixrarex.payment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The interface core's configuration runner (InterfaceManager.config) as the screens read it
 * (NavigationRouter.getProvider): the terminal's settings, merchant and activation methods from
 * the SDK core (terminal), read under the interface core's lock.
 */
public class ConfigProvider5 extends PaymentConfigHolder {

    public final InterfaceManager lock;
    public final TransactionController terminal;

    public ConfigProvider5(InterfaceManager state, CommandDispatcher executor, TransactionController router,
                           HistoryStack queue, SessionStore sink) {
        super(state, executor, router, queue, sink);
        this.lock = state;
        this.terminal = router;
    }

    /** The terminal's transaction settings as the server last sent them; null before that. */
    public TransactionSettings getSettings() {
        synchronized (lock) {
            return new TransactionSettingsConverter().convert(terminal.dataStore.settings.settings);
        }
    }

    /**
     * The connection check an external application's operation starts with (ReportLoader): the
     * core connects to the processing server (AppContext.registerListener) and the listener hears
     * the answer as an OnlineTransactionResult (status, the server's items, why it failed).
     */
    public void start(final OnlineResponseListener listener) {
        terminal.registerListener(new UuidCallback() {
            @Override
            public void onResult(ReceiptRequest result) {
                listener.onResponse(new OnlineTransactionResult(result.source, result.items, result.owner));
            }
        });
    }

    public MerchantInfo getMerchantInfo() {
        synchronized (lock) {
            return terminal.getMerchantInfo();
        }
    }

    /**
     * The activation methods the core offers: login, e-mail and phone, and the card reader once
     * the core supports a reader.
     */
    public List<LoginMethod> getLoginMethods() {
        List<LoginMethod> methods = new ArrayList<>(Arrays.asList(LoginMethod.LOGIN, LoginMethod.EMAIL, LoginMethod.PHONE));
        SdkCore.SchemeSupport readers = ((SdkCore) terminal.sdkComponents.core).dataManager.schemeSupport;
        synchronized (readers) {
            if (!readers.models.isEmpty()) {
                methods.add(LoginMethod.READER);
            }
        }
        return methods;
    }

    /**
     * The core's send-logs operation: the log files, zipped by LogFileWriter.prepareForSend, go to
     * the core's server as one multipart section (ApiService.postRequest) with the session's token.
     * The listener hears SUCCESSFUL, WITH_ERROR when the server refuses them, or WITH_EXCEPTION
     * when there is nothing to send or no answer.
     */
    public void subscribe(final ModuleContract<Notification2<?, ?>> listener) {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        File file;
        try {
            file = terminal.statusHolder.fileLogWriter.sink.prepareForSend();
            try (FileInputStream in = new FileInputStream(file)) {
                DialogUtils.copyStream(in, zip);
            }
        } catch (IOException e) {
            listener.onCompleted(new Notification2<>(AuthResult2.WITH_EXCEPTION, e.getMessage(), null));
            return;
        }
        TokenData token = sink.getToken();
        MultipartPayload.Section section = new MultipartPayload.Section(Collections.singletonMap("Content-Disposition",
            "form-data; name=\"file\"; filename=\"" + file.getName() + "\""), zip.toByteArray());
        RequestManager.instance.api.postRequest(token == null ? null : token.accessToken, section)
            .enqueue(new ApiCallback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, ApiResult<ResponseBody> response) {
                    listener.onCompleted(new Notification2<>(response.isSuccessful()
                        ? AuthResult2.SUCCESSFUL : AuthResult2.WITH_ERROR, response.toString(), null));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    listener.onCompleted(new Notification2<>(AuthResult2.WITH_EXCEPTION, t.getMessage(), null));
                }
            });
    }
}
