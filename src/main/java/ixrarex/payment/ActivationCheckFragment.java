/*
 * Shows the activation code screen. It inflates the layout and builds a hint that says where the
 * code was sent, either an email or a formatted phone number, and how many minutes the code stays
 * valid. It also wires listeners for hiding the keyboard, resending the code and activating. The
 * resend button is paced by a CodeLifetimeWatcher in resendTimer: onStart rebinds it to the
 * current activity, button and a new Handler, and onPause halts it by clearing its running flag.
 * onViewCreated needs the arguments "ActivationType", "Destination" and "CodeLifetime".
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class ActivationCheckFragment<T extends StatusListener4> extends ActivationErrorDialogFragment<T> {

    public EditText codeEditText;

    public Button repeatCodeButton;

    public CodeLifetimeWatcher resendTimer;

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs after onViewCreated, so this lookup binds the timer to the button of the
        // current view.
        repeatCodeButton = getView().findViewById(R.id.repeat_code_sending_button);

        //Update timer
        if (resendTimer != null) {
            Button button = repeatCodeButton;
            resendTimer.activity = requireActivity();
            resendTimer.actionButton = button;

            // Remaining time comes from the wall clock since startTime, not from counted ticks, so
            // time spent paused still counts. A 60000 ms lifetime started 45000 ms ago leaves
            // 15000 ms, and anything past the lifetime clamps to 0.
            long elapsed = System.currentTimeMillis() - resendTimer.startTime;
            long lifetime = resendTimer.lifetime;
            if (elapsed < lifetime) {
                resendTimer.remainingMillis = lifetime - elapsed;
            } else {
                resendTimer.remainingMillis = 0L;
            }

            // The old watch is stopped before a new Handler and TickRunnable replace the ones
            // bound to an earlier start.
            resendTimer.stopWatching();
            resendTimer.handler = new Handler();
            resendTimer.tick = new TickRunnable(resendTimer);
            button.setText(resendTimer.formatWithLifetime());
            button.setEnabled(resendTimer.remainingMillis == 0L);
            resendTimer.running = true;
            resendTimer.handler.postDelayed(resendTimer.tick, 1000L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {

        //Stop timer
        if (resendTimer != null) {
            // Only the flag is cleared here; the next onStart builds a fresh handler and tick.
            resendTimer.running = false;
        }

        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activation_check, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        repeatCodeButton = getView().findViewById(R.id.repeat_code_sending_button);

        Button enterButton = getView().findViewById(R.id.activate_button);
        codeEditText = getView().findViewById(R.id.code_et);

        TextView hintTextView = getView().findViewById(R.id.activation_code_hint_tv);

        final String orangesScreenName = "Ввода пароля с почты";
        AnalyticsTracker.trackScreen(orangesScreenName);

        LoginMethod activationType = (LoginMethod) getArguments().getSerializable("ActivationType");

        String destination = getArguments().getString("Destination");

        int lifetimeSec = getArguments().getInt("CodeLifetime");

        view.setOnClickListener(new KeyboardHideClickListener(this));

        repeatCodeButton.setOnClickListener(new ResendCodeClickListener(this));

        String result;

        // Ordinal 2 takes the phone branch, and every other type gets the email wording.
        if (activationType.ordinal() != 2) {
            result = String.format("%s %s %s\n",
                    getString(R.string.activation_check_fragment_to_given_email),
                    destination,
                    getString(R.string.activation_check_fragment_code_message_send));
        } else {

            String formattedMessage = getString(R.string.activation_check_fragment_to_given_number);

            NumberSeries phoneNumber = PhonePrefixMatcher.defaultPrefixes().findBestMatch(destination);

            // удаляем лишнее
            int countryCodeLength = phoneNumber.sum();

            // A destination longer than the total of the number groups is cut to that total, and a
            // shorter one is kept whole.
            StringBuilder formattedNumber = new StringBuilder(destination.length() > countryCodeLength ? destination.substring(0, countryCodeLength) : destination);

            int numberLength = formattedNumber.length();

            // расставляем знаки
            for (int i = phoneNumber.size() - 1; i > 2; i--) {
                // Separators go in from the highest group down, so smaller offsets still point at
                // the same digits when the offsets shrink with i. numberLength is the length
                // before any insert, so a separator only goes in before the last digit.
                int index = phoneNumber.sumOfFirst(i);

                if (numberLength > index) {
                    formattedNumber.insert(index, " - ");
                }
            }

            // расставляем скобки
            int i = phoneNumber.sumOfFirst(1);
            int j = phoneNumber.sumOfFirst(2);

            if (i >= 0 && j >= 0) {
                if (numberLength > i) {
                    // The closing bracket goes in first so the opening one cannot shift its
                    // offset. With i=1 and j=4, "79161234567" becomes "7916) 1234567" and then "7
                    // (916) 1234567"; a number shorter than j gets the bracket at its end.
                    formattedNumber.insert(numberLength >= j ? j : numberLength, ") ");
                    formattedNumber.insert(i, " (");
                }
            }

            result = String.format("%s %s %s\n", formattedMessage, "+" + formattedNumber.toString(), getString(R.string.activation_check_fragment_code_message_sent));
        }

        // Integer division: a lifetime of 150 s shows 2 minutes, and anything under 60 s shows 0.
        final String message = String.format("%s %d %s", getString(R.string.activation_check_fragment_true_code), lifetimeSec / 60, getString(R.string.activation_check_fragment_minutes));

        hintTextView.setText(Strings
                .newBuilder(result)
                .append(message)
                .toString());

        enterButton.setOnClickListener(new ActivateClickListener(this));

        ((BaseToolbarActivity) requireActivity()).clearLeftMenu();
        ((BaseToolbarActivity) requireActivity()).showBackMenu();
    }
}
