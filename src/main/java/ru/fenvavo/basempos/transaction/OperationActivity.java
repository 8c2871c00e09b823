/*
 * Main operations screen: a tabbed pager driven by TabsController and PagerController, plus a
 * separate fragment container for screens opened over the pager. afterCreate wires the
 * controllers, sets the report-sink device type, and on known devices may start printer
 * registration and terminal key initialization. openActivity queues work in pendingActions for the
 * next onStart. onStart also opens any transaction the session holds and shows the reversal lock
 * dialog for a failed operation. Back presses try backStack, then the showcase, the progress
 * dialog and the fragment back stack, and end in an exit dialog.
 */
package ru.fenvavo.basempos.transaction;

import ixrarex.payment.ActivityType;
import ixrarex.payment.DialogUtils;
import app.ixrarex.payment.BackStack;
import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.DeviceState;
import ixrarex.payment.Callback2;
import ixrarex.payment.CardReaderPresenter;
import ixrarex.payment.ConfigProvider5;
import ixrarex.payment.DeviceMatcher;
import ixrarex.payment.DriverTypeMapper;
import ixrarex.payment.FiscalDriverType;
import ixrarex.payment.FragmentShowTask;
import ixrarex.payment.LastTransactionStore;
import ixrarex.payment.Log2;
import ixrarex.payment.NavigationRouter;
import ixrarex.payment.OperationActivityProvider;
import ixrarex.payment.OperationContainerClickListener;
import ixrarex.payment.OperationKind;
import app.ixrarex.payment.PagerController;
import app.ixrarex.payment.PagerView;
import ixrarex.payment.ProgressScreen;
import ixrarex.payment.RegistrationPrinterPresenter;
import ixrarex.payment.ReversalCallback;
import ixrarex.payment.ReversalDialogs;
import app.ixrarex.payment.TabPage;
import app.ixrarex.payment.TabsController;
import app.ixrarex.payment.TabsPagerAdapter;
import ixrarex.payment.TerminalConfig3;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class OperationActivity extends BaseToolbarActivity {


    public static final int INITIAL_PAGE = 0;

    public PagerController pagerController;
    public TabsController tabsController;
    /**
     * May be null; onBackPressed uses it only when it is set, its owner has stackEnabled, and it
     * holds more than one entry.
     */
    public BackStack backStack;
    /**
     * Filled by openActivity and drained once at the start of onStart, in insertion order.
     */
    public final List<Callback2> pendingActions = new ArrayList<>();

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_operation);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        PagerView viewPager = findViewById(R.id.viewpager);
        findViewById(R.id.operation_fragment_container).setOnClickListener(OperationContainerClickListener.INSTANCE);
        if (getSessionApp().featureRegistry.hasHandler(ActivityType.SHOWCASE)) {
            getSessionApp().submitEvent();
        }
        // tabsController must exist before pagerController, which takes it as an argument.
        this.tabsController = new TabsController(this, viewPager);
        this.pagerController = new PagerController(this, viewPager, tabsController);

        //register report sink
        NavigationRouter navigationRouter = getSessionApp().coreClient;
        TerminalConfig3 config = getSessionApp().getAppConfig();
        // A null mapping leaves the terminal's device type unchanged.
        FiscalDriverType reportSink = (FiscalDriverType) new DriverTypeMapper().map(config.reportSink);
        if (reportSink != null) {
            ConfigProvider5 provider = navigationRouter.getProvider();
            // The device type is changed while holding provider.lock.
            synchronized (provider.lock) {
                provider.terminal.setDeviceType(reportSink);
            }
        }

        //show registration
        if (DeviceMatcher.isKnownDevice() && getSessionApp().getAppConfig().compactLayout && navigationRouter.getConfig().getValue() == null) {
            // Runs only on a known device with compactLayout set and no config value yet in the
            // router.
            new RegistrationPrinterPresenter(navigationRouter, new OperationActivityProvider(this)).printRegistration(null);
        }

        //show initialize dialog
        boolean initialized = getSessionApp().coreClient.getProvider().terminal.sdkInit.isInitialized();
        // Key initialization runs only on known devices whose SDK is not yet initialized. The
        // processing dialog is shown first, then the router is reset before the presenter's
        // operation is set to GET_REPORT and executed.
        if (!initialized && DeviceMatcher.isKnownDevice()) {
            showProcessingDialog(
                    getString(R.string.initialize_terminal_keys_started_dialog_title),
                    getString(R.string.initialize_terminal_keys_started_dialog_content));
            NavigationRouter router = getSessionApp().coreClient;
            CardReaderPresenter presenter = new CardReaderPresenter(this, router, null);
            router.reset();
            presenter.operation = OperationKind.GET_REPORT;
            presenter.execute();
        }
    }

    @Override
    public void openActivity(Intent intent) {
        // Queued rather than run now: the operation list refreshes on this activity's next
        // onStart, after the started activity returns.
        pendingActions.add(() -> updateUi(true, false));
        startActivity(intent);
    }

    /**
     * Always dismisses a visible progress dialog. The page is reloaded only when
     * updateOperationList is true and the pager controller reports ready; updateTerm is passed
     * through to FragmentShowTask.
     */
    public void updateUi(boolean updateOperationList, boolean updateTerm) {
        if (isDialogVisible()) {
            dismissProgressDialog();
        }
        if (updateOperationList) {
            PagerController controller = pagerController;
            if (controller.isReady()) {
                // runOnUiThread runs the task at once on the UI thread and posts it from any other
                // thread, so callers on other threads can use updateUi.
                controller.activity.runOnUiThread(new FragmentShowTask(controller, updateTerm));
            }
        }
    }

    /**
     * The operations filter dialog's OK button (ButtonClickListener3): the dialog, the activity's
     * current one, closes and the page shown loads again (directly while no screen is open over
     * the pager, through FragmentShowTask, which lets the list load again after its last load).
     */
    public void onFilterApplied() {
        updateUi(true, false);
        if (!pagerController.isReady()) {
            // When isReady() is false, updateUi only dismisses the dialog, so the show task runs
            // here directly on the caller's thread.
            new FragmentShowTask(pagerController, false).run();
        }
    }

    @Override
    public void onBackPressed() {
        // An enabled back stack with more than one entry consumes the press by popping its top
        // entry and applying the rest.
        if (backStack != null && backStack.owner.stackEnabled && backStack.entries.size() > 1) {
            backStack.entries.pop();
            backStack.apply();
            return;
        }
        // While the showcase tab exists and the showcase is showing, back does nothing here.
        boolean showcaseAvailable = tabsController.tabs.contains(TabPage.SHOWCASE) && getSessionApp().featureRegistry.getShowcase().isShowing();
        if (showcaseAvailable) {
            return;
        }
        PagerController controller = pagerController;
        // A visible progress dialog consumes the press; it is only dismissed.
        if (controller.activity.isDialogVisible()) {
            controller.activity.dismissProgressDialog();
        } else if (controller.activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            DialogUtils.showExitDialog(controller.activity);
        } else {
            // When the last fragment is about to be popped, the pager is shown again and its
            // current screen stops loading before the default back removes the fragment.
            if (controller.activity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                // last fragment is being closed: show the pager again
                controller.activity.findViewById(R.id.operation_fragment_container).setVisibility(View.GONE);
                controller.activity.findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
                controller.currentScreen().setLoading(false);
            } else if (controller.activity.getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                return;
            }
            // The framework's back pops the top fragment from the back stack.
            controller.activity.performBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the actions queued by openActivity, for example the list refresh after a started
        // activity returns.
        for (Callback2 action : pendingActions) {
            action.run();
        }
        pendingActions.clear();
        PagerController controller = pagerController;
        // When the session holds a transaction, the operations tab is selected and that
        // transaction is opened. Otherwise the current page's loading state is cleared, but only
        // if the controller is not ready.
        DeviceState transaction = controller.activity.getSessionApp().paymentManager;
        if (transaction != null) {
            TabsController tabs = controller.tabsController;
            // Assumes OPERATIONS is one of the tabs; indexOf would give -1 otherwise.
            tabs.tabLayout.getTabAt(tabs.tabs.indexOf(TabPage.OPERATIONS)).select();
            controller.openTransaction(transaction);
        } else if (!controller.isReady()) {
            ((ProgressScreen) ((TabsPagerAdapter) controller.pager.getAdapter()).getPage(controller.pager.getCurrentItem())).setLoading(false);
        }

        // The lock dialog reappears on every start for as long as the core keeps a failed
        // operation.
        if (LastTransactionStore.getInstance().findFailedTransaction() != null) {
            Log2.info("An unsuccessful operation has been detected! Reversal will be completed");
            // Both the dialog and its callback are created fresh on each start.
            new ReversalDialogs(this, new ReversalCallback(this)).showLockDialog(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The keyboard is hidden at the start of every touch, before dispatch, so child views
        // still receive the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow((getWindow().getDecorView().getWindowToken()), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    public void performBackPressed() {
        // Lets callers reach the framework's default back, bypassing the override above.
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.operation_fragment_container;
    }

}
