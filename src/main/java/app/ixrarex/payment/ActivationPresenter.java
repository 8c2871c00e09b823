package app.ixrarex.payment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import ixrarex.payment.ActivationCheckFragment;
import ixrarex.payment.ActivationErrorDialogFragment;
import ixrarex.payment.ActivationHelper;
import ixrarex.payment.AuthResult2;
import ixrarex.payment.BaseFragment;
import ixrarex.payment.BasePresenter;
import ixrarex.payment.ChainableConsumer;
import ixrarex.payment.CodeLifetimeWatcher;
import ixrarex.payment.CredentialsCommand;
import ixrarex.payment.FragmentHost;
import ixrarex.payment.GuardedBytes;
import ixrarex.payment.InterfaceManager;
import ixrarex.payment.Log2;
import ixrarex.payment.LoginMethod;
import ixrarex.payment.ManagerCodeFragment;
import ixrarex.payment.NameValuePair;
import ixrarex.payment.Navigator;
import ixrarex.payment.Notification2;
import ixrarex.payment.OperationAuthCallback;
import ixrarex.payment.PaymentView3;
import ixrarex.payment.PinEnterFragment;
import ixrarex.payment.PinRepeatFragment;
import ixrarex.payment.ProcessCallback;
import ixrarex.payment.ResponseCode;
import ixrarex.payment.SessionRouter;
import ixrarex.payment.StatusListener4;
import ixrarex.payment.TerminalEventListener;
import ixrarex.payment.TransactionResult2;
import ixrarex.payment.ActivationScreenView;

import ru.fenvavo.basempos.activation.ActivationActivity;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.softpos.alfaru.R;

/**
 * Drives the activation screens of ActivationActivity: the login (phone, e-mail, login or the
 * reader's serial), the code that was sent to it, the manager code, the operator's PIN (entered
 * and repeated), and then the core's authorization (AuthController), which sends the activation
 * confirmation to the server; then the operator signs in with that PIN (the core's operation
 * authorization, which brings the terminal's settings). SignInActivity's PIN screen signs in
 * alone. Once the core is signed in the app goes on to the screen SessionRouter picks.
 */
public class ActivationPresenter extends BasePresenter<Object>
        implements ixrarex.payment.ActivationPresenter, StatusListener4, TerminalEventListener, PaymentView3, Navigator,
        ProcessCallback, OperationAuthCallback, CredentialsCommand {

    /**
     * How long a sent code may be used before it can be sent again (s). The tree holds no request
     * that asks the server to send the code (its reply would be a CodeLifetimeResponse), so the
     * resend timer counts this long.
     */
    public static final int CODE_LIFETIME_SECONDS = 60;

    public final ActivationActivity activity;
    public final CodeLifetimeWatcher resendTimer;
    public final FragmentHost fragmentHost;
    public NameValuePair lastUser;
    public boolean userFragment;
    public LoginMethod loginMethod;
    public String login;
    /** The PIN entered first, until it is repeated. */
    public GuardedBytes newPin;

    public ActivationPresenter(ActivationActivity activity, CodeLifetimeWatcher resendTimer) {
        super(activity, ((InterfaceManager) activity.getSessionApp().coreClient.base).authController.sink,
                activity.getSessionApp().coreClient.base);
        this.activity = activity;
        this.resendTimer = resendTimer;
        this.fragmentHost = new FragmentHost(this);
    }

    public FragmentHost requireHost() {
        if (fragmentHost == null) {
            throw new IllegalStateException("The activation screen has no fragment host");
        }
        return fragmentHost;
    }

    public ActivationPresenter requireNavigator() {
        return (ActivationPresenter) requireHost().navigator;
    }

    /** The fragment shown in the activity's container, or null. */
    public BaseFragment getCurrentFragment() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(activity.getFragmentContainerId());
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    /**
     * Back on the manager-code screen goes back to the code screen; back on the last screen goes
     * on as a finished activation would. Other screens are left to the activity's own back.
     */
    public void navigateBack() {
        BaseFragment current = getCurrentFragment();
        if (current instanceof ManagerCodeFragment) {
            activity.getSupportFragmentManager().popBackStack();
        } else if (current instanceof ActivationFinishFragment) {
            finishActivation();
        }
    }

    @Override
    public void start() {
        bindView(getCurrentFragment());
    }

    @Override
    public void stop() {
        resendTimer.stopWatching();
        resendTimer.running = false;
    }

    @Override
    public void onViewReady() {
        bindView(getCurrentFragment());
    }

    @Override
    public void handle(LoginMethod loginMethod) {
        selectLoginMethod(loginMethod);
        if (loginMethod == LoginMethod.READER) {
            // The reader's serial (and the password, once asked for) come back through onMessage.
            bindView(getCurrentFragment());
            if (view instanceof ActivationScreenView) {
                ((ActivationScreenView) view).onLoginAndPasswordRequested();
            }
        }
    }

    @Override
    public void selectLoginMethod(LoginMethod method) {
        this.loginMethod = method;
    }

    @Override
    public void submitEmail(String email) {
        selectLoginMethod(LoginMethod.EMAIL);
        submitLogin(email);
    }

    /**
     * Keeps the login for the core and opens the code screen, with the resend timer started.
     */
    @Override
    public void submitLogin(String login) {
        this.login = login;
        sessionStore.putOrRemove(sessionStore.sessionValues, "login", login);
        sessionStore.putOrRemove(sessionStore.sessionValues, "destination", login);
        sessionStore.putOrRemove(sessionStore.sessionValues, "activationType", loginMethod);
        sessionStore.putOrRemove(sessionStore.sessionValues, "activationCode", null);

        resendTimer.startTime = System.currentTimeMillis();
        resendTimer.lifetime = CODE_LIFETIME_SECONDS * 1000L;

        Bundle bundle = new Bundle();
        bundle.putSerializable("ActivationType", loginMethod);
        bundle.putString("Destination", login);
        bundle.putInt("CodeLifetime", CODE_LIFETIME_SECONDS);
        ActivationCheckFragment<ActivationPresenter> fragment = new ActivationCheckFragment<>();
        fragment.setArguments(bundle);
        fragment.presenter = this;
        fragment.resendTimer = resendTimer;
        requireHost().showFragment(activity, fragment, true);
        bindView(fragment);
    }

    @Override
    public void showEmptyLoginError() {
        showError(activity.getString(R.string.empty_email_phone));
    }

    @Override
    public void showInvalidLoginError() {
        showError(activity.getString(R.string.workflow_filling_fragment_wrong_data_format));
    }

    /** The code screen's resend button: the code is asked for again once the last one ran out. */
    @Override
    public void reset() {
        if (login != null && System.currentTimeMillis() - resendTimer.startTime >= resendTimer.lifetime) {
            activity.getSupportFragmentManager().popBackStack();
            submitLogin(login);
        }
    }

    /** The code typed on the code screen; the manager code is asked for next. */
    @Override
    public void showText(String code) {
        if (code == null || code.length() == 0) {
            showError(activity.getString(R.string.activation_register_request_status_bad_field));
            return;
        }
        sessionStore.putOrRemove(sessionStore.sessionValues, "activationCode", code);
        stop();
        ManagerCodeFragment fragment = new ManagerCodeFragment();
        fragment.valueRef = new ManagerCodeConsumer(this);
        requireHost().showFragment(activity, fragment, true);
        bindView(fragment);
    }

    /** The manager code was given (or skipped with null): the operator's PIN is asked for next. */
    public void submitManagerCode(String managerCode) {
        sessionStore.putOrRemove(sessionStore.sessionValues, "managerCode", managerCode);
        showPinScreen(new PinEnterFragment<ActivationPresenter>());
    }

    public void showPinScreen(ActivationErrorDialogFragment<ActivationPresenter> fragment) {
        fragment.presenter = this;
        requireHost().showFragment(activity, fragment, true);
        bindView(fragment);
    }

    /**
     * A PIN typed on a PIN screen. On sign-in it signs in; in activation the first is asked for
     * again, and once both agree it is the operator password the activation sends.
     */
    @Override
    public void onEvent(GuardedBytes pin) {
        if (activity instanceof SignInActivity) {
            signIn(pin);
        } else if (!(getCurrentFragment() instanceof PinRepeatFragment)) {
            newPin = pin;
            showPinScreen(new PinRepeatFragment<ActivationPresenter>());
        } else if (pin.equals(newPin)) {
            // The activation confirmation wipes the password it sends; newPin is kept for the sign-in.
            sessionStore.setPassword(pin);
            activate();
        } else {
            activity.getSupportFragmentManager().popBackStack();
            showError(activity.getString(R.string.error_main));
        }
    }

    /** The operator signs in with the session's login (the last activated user's) and the PIN. */
    public void signIn(GuardedBytes pin) {
        sessionStore.setPassword(pin);
        if (sessionStore.getLogin() == null && lastUser != null) {
            sessionStore.putOrRemove(sessionStore.sessionValues, "login", lastUser.keyName);
        }
        showLoading();
        ((InterfaceManager) paymentInteractor).authController.authorizeWithOperationCallback(this);
    }

    /** The core was signed in already. */
    @Override
    public void onError(Notification2 notification) {
        finishActivation();
    }

    @Override
    public void skip() {
        submitManagerCode(null);
    }

    /** Starts the core's authorization, which ends in the activation confirmation. */
    @Override
    public void activate() {
        showLoading();
        if (loginMethod == LoginMethod.READER) {
            ((InterfaceManager) paymentInteractor).authController.authorizeByReader(this);
        } else {
            ((InterfaceManager) paymentInteractor).authController.authorizeWithCallback(this);
        }
    }

    /**
     * The error dialog's exit button (the first commit's exitButton, "Exit the application"): the
     * app's screens close, as the activation's exit question closes them (ActivationHelper); its
     * continue button leaves the user on the screen to try again.
     */
    @Override
    public void refresh() {
        ActivationHelper.handleClick(activity);
    }

    /**
     * Activation and sign-in send the PIN once (the request wipes it), so they run again from the
     * PIN screen; before the code, the login is submitted again.
     */
    @Override
    public void retry() {
        if (activity instanceof SignInActivity || sessionStore.getActivationCode() != null) {
            showPinScreen(new PinEnterFragment<ActivationPresenter>());
        } else if (login != null) {
            submitLogin(login);
        }
    }

    @Override
    public void cancel() {
        stop();
        hideLoading();
        activity.getSessionApp().coreClient.reset();
    }

    /** Reader activation: the reader's serial is the login, with the password once it is asked for. */
    @Override
    public void onMessage(String data, GuardedBytes guardedData) {
        selectLoginMethod(LoginMethod.READER);
        this.login = data;
        sessionStore.putOrRemove(sessionStore.sessionValues, "login", data);
        sessionStore.putOrRemove(sessionStore.sessionValues, "activationType", LoginMethod.READER);
        if (guardedData != null) {
            sessionStore.setPassword(GuardedBytes.copyOf(guardedData));
        }
        activate();
    }

    @Override
    public void onPayment(ixrarex.payment.PaymentResultAdapter paymentResultAdapter) {
        Log2.info("activation: payment result ignored");
    }

    @Override
    public void onResult(int stateResult) {
        Log2.info("activation state: %s", stateResult);
    }

    @Override
    public void onCompleted(TransactionResult2 result) {
        hideLoading();
        Notification2<?, ?> notification = (Notification2<?, ?>) result;
        if (view instanceof ActivationScreenView) {
            // Reader screens read the outcome themselves (on their views' thread) and call onCancel
            // when it succeeded.
            final ActivationScreenView screen = (ActivationScreenView) view;
            activity.runOnUiThread(() -> screen.onCompleted(notification));
        } else if (notification.result == AuthResult2.SUCCESSFUL
                && !activity.getSessionApp().coreClient.status.isReady()) {
            // The activation was confirmed: the operator signs in with the PIN just set.
            GuardedBytes pin = newPin;
            newPin = null;
            signIn(pin);
        } else if (notification.result == AuthResult2.SUCCESSFUL
                || notification.result == AuthResult2.ALREADY_AUTHORIZED) {
            finishActivation();
        } else if (notification.errorCode == ResponseCode.WRONG_ACTIVATION_CODE) {
            // Another code is typed on the code screen, which tells the server's message.
            sessionStore.putOrRemove(sessionStore.sessionValues, "activationCode", null);
            activity.runOnUiThread(() -> {
                while (!(getCurrentFragment() instanceof ActivationCheckFragment)
                        && activity.getSupportFragmentManager().popBackStackImmediate()) {
                }
                bindView(getCurrentFragment());
                showError(notification.message);
            });
        } else if (notification.errorCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
            // As the app's other screens tell an unreachable server (the message is its code, -3).
            showError(activity.getString(R.string.error_network_connection));
        } else {
            showError(notification.message);
        }
    }

    /**
     * The core ended the flow (or a reader screen saw it succeed): when the core is authorized by
     * then, activation is over; otherwise it failed and the screen says so.
     */
    @Override
    public void onCancel() {
        hideLoading();
        if (activity.getSessionApp().coreClient.status.isReady()) {
            finishActivation();
        } else {
            showError(activity.getString(R.string.error_main));
        }
    }

    @Override
    public void showLoading() {
        activity.runOnUiThread(activity::showProgressDialog);
    }

    @Override
    public void hideLoading() {
        activity.runOnUiThread(activity::dismissProgressDialog);
    }

    @Override
    public void showErrorCode(Integer errorCode) {
        hideLoading();
        showError(activity.getString(R.string.activation_error_title) + " " + errorCode);
    }

    public void finishActivation() {
        stop();
        SessionRouter.navigate(activity.getSessionApp(), true, false);
    }

    public void showError(String message) {
        BaseFragment current = getCurrentFragment();
        if (current instanceof ActivationErrorDialogFragment) {
            ((ActivationErrorDialogFragment<?>) current).showRetryDialog(message);
        } else {
            activity.showContinueDialog(activity.getString(R.string.activation_error_title), message, false,
                    activity::dismissProgressDialog);
        }
    }

    /** Hands the manager-code screen's value back to the presenter. */
    public static final class ManagerCodeConsumer implements ChainableConsumer<String> {
        public final ActivationPresenter presenter;

        public ManagerCodeConsumer(ActivationPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void accept(String value) {
            presenter.submitManagerCode(value);
        }
    }
}
