/*
 * Runs the activation screen by picking one of two flows from the login methods that both the
 * provider offers and the app config allows. When a reader method is present, a reader fragment
 * chosen by device type is added directly; otherwise the allowed non-reader methods and any
 * prefilled email, phone or login are bundled into an ActivationFragment shown through the
 * presenter's fragment host. The presenter holds the last user and the user-fragment flag, and
 * onBackPressed reads both, together with its current fragment, to decide where back goes. A back
 * press nothing else handles, on the task root with an empty back stack, opens an
 * exit-confirmation dialog.
 */
package ru.fenvavo.basempos.activation;

import ixrarex.payment.ActivationCheckFragment;
import ixrarex.payment.ActivationClickListener;
import ixrarex.payment.ActivationErrorDialogFragment;
import app.ixrarex.payment.ActivationFinishFragment;
import ixrarex.payment.ActivationFragment;
import app.ixrarex.payment.ActivationPresenter;
import ixrarex.payment.ActivationReaderFragment;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.BaseFragment;
import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.CodeLifetimeWatcher;
import ixrarex.payment.CollectorFactory;
import ixrarex.payment.DeviceType;
import ixrarex.payment.DialogBinding;
import ixrarex.payment.DismissClickListener3;
import ixrarex.payment.FragmentHost;
import app.ixrarex.payment.ItemMapper;
import ixrarex.payment.LoginMethod;
import ixrarex.payment.LoginType;
import ixrarex.payment.ManagerCodeFragment;
import ixrarex.payment.NameValuePair;
import ixrarex.payment.ObservableStream;
import app.ixrarex.payment.PosActivationFragment;
import ixrarex.payment.RxPlugins;
import ixrarex.payment.ShowDialogTask;
import ixrarex.payment.ReferencePipeline;
import ixrarex.payment.UsersListFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.Menu;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.softpos.alfaru.R;

public class ActivationActivity extends BaseToolbarActivity {

    /**
     * Compared with the back-stack entry count, so a value of zero means there is nothing left to
     * pop.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created in afterCreate and handed to the presenter, so both share one instance; onDestroy
     * stops it, which relies on afterCreate having run.
     */
    public CodeLifetimeWatcher resendTimer;
    /**
     * Boxed value set from the intent extra in afterCreate; it is unboxed later in afterCreate and
     * in onCreateOptionsMenu, so it must be set before either reads it.
     */
    public Boolean isUserFragment;
    public ActivationPresenter presenter;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The timer gets the "send one more time" label text, then goes to the presenter on the
        // next line.
        resendTimer = new CodeLifetimeWatcher(getString(R.string.activation_activity_send_one_more_time_));

        presenter = new ActivationPresenter(this, resendTimer);

        showTitle(getString(R.string.activation_activity_activation));

        isUserFragment = getIntent().getBooleanExtra("is user fragment", false);

        // Copied into a new list, so the retainAll below reads it without changing the provider's
        // own list.
        List<LoginMethod> total = new ArrayList<>(getSessionApp().coreClient.getProvider().getLoginMethods());
        Set<LoginType> types = getSessionApp().getAppConfig().contactMethods;

        // Both the provider's methods and the configured contact types decide whether the reader
        // flow is used.
        if (DialogUtils.hasReaderMethod(total, types)) {
            // Reader based activation: pick the fragment for the device type
            Objects.requireNonNull(getSessionApp());
            DeviceType deviceType = DialogUtils.detectDeviceType(getSessionApp().getDeviceConfig());
            ActivationErrorDialogFragment fragment;
            // Smart POS and soft POS devices get PosActivationFragment; every other device type
            // gets ActivationReaderFragment.
            if (deviceType == DeviceType.SMART_POS || deviceType == DeviceType.SOFT_POS) {
                fragment = new PosActivationFragment<>();
            } else {
                fragment = new ActivationReaderFragment<>();
            }

            // The presenter is set before the transaction is committed, and a commit runs later,
            // so the fragment already has its presenter when it attaches.
            fragment.presenter = presenter;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        } else {
            // Each configured contact type is turned into a LoginMethod through ItemMapper and
            // collected into a list.
            ObservableStream stream = RxPlugins.stream(RxPlugins.spliterator(types), false);
            ObservableStream mapped = stream.map(ItemMapper.INSTANCE);
            List<LoginMethod> filter = (List<LoginMethod>) ((ReferencePipeline) mapped).collect(CollectorFactory.toList());
            // Keeps only methods that are both configured and offered, then drops READER because
            // this is the non-reader branch; for example, if the config yields A and B and the
            // provider offers B and READER, only B remains.
            filter.retainAll(total);
            filter.removeAll(Collections.singletonList(LoginMethod.READER));
            String email = getIntent().getStringExtra("Email");
            String phone = getIntent().getStringExtra("Phone");
            String login = getIntent().getStringExtra("Login");
            // Any one of the three prefilled extras swaps the left menu for a back button;
            // onCreateOptionsMenu clears the left menu only when all three are absent.
            if (email != null || phone != null || login != null) {
                clearLeftMenu();
                showBackMenu();
            }
            // The change-server menu needs both the allowed flag and the enabled flag to be true.
            if (getSessionApp().getAppConfig().serverSelectionAllowed && getSessionApp().getAppConfig().serverSelectionEnabled) {
                showChangeServerMenu();
            }
            showCallMenu();
            ActivationPresenter controller = presenter;
            LoginMethod[] passedMethods = filter.toArray(new LoginMethod[0]);
            NameValuePair passedUser = (NameValuePair) getIntent().getSerializableExtra("LastActivateUser");
            boolean userFragment = isUserFragment;
            // Stored on the presenter because onBackPressed later reads lastUser and userFragment
            // from there, not from the intent.
            controller.lastUser = passedUser;
            controller.userFragment = userFragment;
            // Carries the filtered methods as an array along with the same extras, so
            // ActivationFragment sees what this activity was started with.
            Bundle bundle = new Bundle();
            bundle.putSerializable("ActivationTypes", passedMethods);
            bundle.putString("Email", email);
            bundle.putString("Phone", phone);
            bundle.putString("Login", login);
            bundle.putSerializable("LastActivateUser", passedUser);
            bundle.putBoolean("is user fragment", userFragment);
            Objects.requireNonNull(controller.requireHost());
            FragmentHost host = controller.fragmentHost;
            ActivationActivity activity = controller.activity;
            Objects.requireNonNull(host);
            ActivationFragment fragment = new ActivationFragment<>();
            fragment.setArguments(bundle);
            // The fragment's presenter is the host's navigator cast to ActivationPresenter,
            // assigned after showFragment is called.
            ActivationPresenter hostPresenter = (ActivationPresenter) host.navigator;
            host.showFragment(activity, fragment, false);
            fragment.presenter = hostPresenter;
        }
    }

    @Override
    public boolean isBackNavigationEnabled() {
        // Back handling is done entirely in onBackPressed below.
        return false;
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        ActivationPresenter controller = presenter;
        // Read once for the normal branch; the user-fragment branch reads it again.
        BaseFragment currentFragment = controller.getCurrentFragment();
        if (controller.userFragment) {
            currentFragment = controller.getCurrentFragment();
            // From the users list, back starts SignInActivity, passing the last user when one is
            // known, and counts as handled, so no exit dialog appears.
            if (currentFragment instanceof UsersListFragment) {
                Bundle bundle = new Bundle();
                if (controller.lastUser != null) {
                    bundle.putSerializable("LastActivateUser", controller.lastUser);
                }
                FragmentHost host = controller.fragmentHost;
                Activity activity = controller.activity;
                Objects.requireNonNull(host);
                Intent intent = new Intent(activity, SignInActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                handled = true;
            } else if (!(currentFragment instanceof ActivationCheckFragment)
                    && currentFragment instanceof ActivationErrorDialogFragment) {
                // Reached for an error-dialog fragment that is not an activation-check fragment:
                // back shows UsersListFragment with the last user instead of leaving.
                Bundle bundle = new Bundle();
                if (controller.lastUser != null) {
                    bundle.putSerializable("LastActivateUser", controller.lastUser);
                }
                FragmentHost host = controller.fragmentHost;
                ActivationActivity activity = controller.activity;
                Objects.requireNonNull(host);
                BaseFragment usersFragment = new UsersListFragment();
                usersFragment.setArguments(bundle);
                host.showFragment(activity, usersFragment, true);
                handled = true;
            }
        } else {
            // The navigator goes back on every screen except the check screen, but the press
            // counts as handled only on the finish or manager-code fragments, so other screens can
            // still reach the exit dialog or the default back below.
            if (!(currentFragment instanceof ActivationCheckFragment)) {
                controller.requireNavigator().navigateBack();
            }
            handled = currentFragment instanceof ActivationFinishFragment || currentFragment instanceof ManagerCodeFragment;
        }
        if (!handled) {
            // Last screen of the task: ask before leaving the application
            boolean shouldDismiss = getSupportFragmentManager().getBackStackEntryCount() == DEFAULT_FLAG && isTaskRoot();
            if (shouldDismiss) {
                final DialogBinding binding = DialogBinding.inflate(getLayoutInflater());

                // A cancelable bottom sheet whose content view is the inflated dialog binding and
                // whose background is the dialog background color.
                DialogPlusBuilder builder = new DialogPlusBuilder(this);
                builder.holder = new ViewHolder(binding.rootView);
                builder.isCancelable = true;
                builder.setGravity(Gravity.BOTTOM);
                builder.contentBackgroundResource = R.color.dialogBackgroundColor;
                DialogPlus dialog = builder.create();

                binding.titleText.setText(R.string.on_exit_title);
                binding.messageText.setText(R.string.on_exit_description);
                binding.continueButton.setText(R.string.on_exit_accept_text);
                // Continue is handled by ActivationClickListener with this activity; close only
                // dismisses the dialog.
                binding.continueButton.setOnClickListener(new ActivationClickListener(this));
                binding.closeButton.setText(R.string.on_exit_cancel_text);
                binding.closeButton.setOnClickListener(new DismissClickListener3(dialog));

                DialogUtils.setupHelpButton(dialog, this);

                // The dialog is shown through a task posted with runOnUiThread.
                runOnUiThread(new ShowDialogTask(this, dialog));
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_activation);
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // In user-fragment mode the back button is always shown; otherwise the left menu is
        // cleared only when no email, phone or login extra was passed, matching afterCreate.
        if (isUserFragment) {
            clearLeftMenu();
            showBackMenu();
        } else if (getIntent().getStringExtra("Email") == null && getIntent().getStringExtra("Phone") == null
                && getIntent().getStringExtra("Login") == null) {
            clearLeftMenu();
        }
        if (getSessionApp().getAppConfig().showInformation) {
            showInformationMenu();
        }
        // Returning true keeps the options menu displayed.
        return true;
    }

    @Override
    public void onDestroy() {
        // The resend timer is stopped before the base class tears the activity down.
        resendTimer.stopWatching();
        super.onDestroy();
    }
}
