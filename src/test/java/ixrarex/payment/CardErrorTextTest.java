/*
 * Checks the error text that DialogUtils.errorMessageFor builds from PaymentError constants and
 * string resources, joining lines with "\n", and drives TransactionPresenter2 through proxy views
 * and devices. PaymentError constants are enum singletons with mutable fields, so tests set fields
 * on them directly, and @After clears those fields together with the static AppBase and
 * MerchantIdHolder instances.
 */
package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.softpos.alfaru.R;

/**
 * The text a card operation's error screen shows for an error of the reader or its kernels
 * (DialogUtils.errorMessageFor, CardErrorType): its own text, an offline decline by how the card was
 * read, and a lost connection over any of them; and a card read with no saved configuration, which
 * starts rather than fails.
 */
@RunWith(RobolectricTestRunner.class)
public class CardErrorTextTest {

    @After
    public void forget() {
        // Enum constants are shared by every test, so a field left set here would change the text
        // that later tests see.
        PaymentError.DECLINE_CAPTURE.codeValue = null;
        PaymentError.DECLINE_CAPTURE.extra1 = null;
        PaymentError.DECLINE_CAPTURE.extra2 = null;
        PaymentError.DECLINE_CAPTURE.message = null;
        PaymentError.CARD_BLOCKED.category = null;
        AppBase.instance = null;
        MerchantIdHolder.instance = null;
    }

    /**
     * Expected texts are resolved from the application's resources, so they match whatever
     * errorMessageFor loads.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aReaderErrorShowsItsOwnText() {
        assertEquals(text(R.string.card_blocked), DialogUtils.errorMessageFor(PaymentError.CARD_BLOCKED, null));
        // This error shows two resource texts, joined by a newline.
        assertEquals(text(R.string.initiate_application_processing_failure) + "\n" + text(R.string.card_error_no_supported_applications),
                DialogUtils.errorMessageFor(PaymentError.NO_SUPPORTED_APPLICATIONS, null));
    }

    @Test
    public void anOfflineDeclineNamesItsCodeOrTheManualEntry() {
        // The code value is appended on its own line after the decline text.
        PaymentError.DECLINE_CAPTURE.codeValue = "Z1";
        assertEquals(text(R.string.declined_by_host_not_authorized) + "\nZ1",
                DialogUtils.errorMessageFor(PaymentError.DECLINE_CAPTURE, null));
        TransactionData5 session = new TransactionData5();
        // With manual entry, the text becomes three lines, and the code "Z1" set above does not
        // appear.
        session.cardInput.manualEntry = true;
        assertEquals(text(R.string.card_read_successful) + "\n" + text(R.string.not_authorized) + "\n"
                        + text(R.string.card_error_declined_offline),
                DialogUtils.errorMessageFor(PaymentError.DECLINE_CAPTURE, new SessionError(session, null)));
    }

    /** A card the host declined: the decline text shows none of the card's data (TransactionPresenter2.declineTransaction). */
    @Test
    public void aDeclineShowsNoCardData() {
        // Every card field is filled, and the assertion demands exactly the plain decline text, so
        // any of these values appearing in it fails the test.
        TransactionResponse2 card = new TransactionResponse2();
        card.pinBlock = "0412AC89ABCDEF67";
        card.track2 = "4111111111111111=25122010000000000000";
        card.cardHolderName = "IVANOV/IVAN";
        card.emvData = "9F2608C1D2E3F4A5B6C7D8";
        TransactionPresenter2 presenter = new TransactionPresenter2(null, null, card, new TransactionData5(), null, null, null) {
            @Override
            public boolean requiresSignature() {
                return false;
            }
        };
        String[] shown = new String[1];
        // The proxy captures declineWith's error and session and formats them the way the error
        // screen does. Every other view call returns null.
        presenter.internalHandler = (TransactionView) Proxy.newProxyInstance(TransactionView.class.getClassLoader(),
                new Class<?>[] {TransactionView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("declineWith")) {
                        shown[0] = DialogUtils.errorMessageFor((PaymentError) args[0], (SessionError) args[1]);
                    }
                    return null;
                });
        TransactionEvent declined = new TransactionEvent();
        // The decline comes with a capture-required advice.
        declined.advice = AdviceStatus.CAPTURE_REQUIRED;
        presenter.declineTransaction(declined);
        assertEquals(text(R.string.declined_by_host_not_authorized), shown[0]);
    }

    /** No configuration saved for the operation: the card read still starts, with no schema (TransactionPresenter2.showData). */
    @Test
    public void aCardReadStartsWithoutASavedConfiguration() {
        TransactionResponse2 settings = new TransactionResponse2();
        settings.terminal = new CurrencyFormatData(643, 2, "RUB", null, null, null, null, null);
        settings.operationType = CardOperationType.PAYMENT;
        settings.amount = 12500L;
        ModuleRegistry modules = new ModuleRegistry();
        modules.featureConfig = new FeatureConfig(null);
        // Every AppConfig2 call is answered with its second argument.
        MerchantIdHolder.instance = new MerchantIdHolder((AppConfig2) Proxy.newProxyInstance(AppConfig2.class.getClassLoader(),
                new Class<?>[] {AppConfig2.class}, (proxy, method, args) -> args[1]));
        boolean[] started = {false};
        // started becomes true once startTransaction is called on the reader.
        SignDevice reader = (SignDevice) Proxy.newProxyInstance(SignDevice.class.getClassLoader(),
                new Class<?>[] {SignDevice.class}, (proxy, method, args) -> started[0] |= method.getName().equals("startTransaction"));
        new TransactionPresenter2(modules, new DisconnectHelper(reader), settings, new TransactionData5(), null, null, null) {
            @Override
            public boolean requiresSignature() {
                return false;
            }
        }.showData(null);
        assertTrue(started[0]);
    }

    @Test
    public void aLostConnectionIsShownAsSuch() {
        // A network-connection category replaces CARD_BLOCKED's own text with the lost-connection
        // text.
        PaymentError.CARD_BLOCKED.category = ResponseCode.NETWORK_CONNECTION_ERROR;
        assertEquals(text(R.string.error_network_connection_during_card_operation),
                DialogUtils.errorMessageFor(PaymentError.CARD_BLOCKED, null));
    }
}
