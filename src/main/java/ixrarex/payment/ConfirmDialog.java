package ixrarex.payment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.concurrent.TimeUnit;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Asked once the cashier's slip is printed: print the customer's slip now, or close. A countdown
 * shows when the slip prints by itself; at its end the slip is printed as if confirmed.
 */
public class ConfirmDialog {

    /** Seconds before the customer's slip is printed without an answer. */
    public static final long AUTO_PRINT_SECONDS = 10L;

    public final ActivityContext activity;
    public final Context context;
    public final Runnable onConfirm;
    public final Runnable onClose;
    /** The confirm action, shared by the button and the countdown's end; set by show. */
    public ToggleClickListener confirm;

    public ConfirmDialog(ActivityContext activity, Runnable onConfirm, Runnable onClose) {
        this.activity = activity;
        this.context = activity;
        this.onConfirm = onConfirm;
        this.onClose = onClose;
    }

    /** Must run on the UI thread (UiRunnable posts it there). */
    public void show() {
        DialogBinding binding = DialogBinding.inflate(activity.getLayoutInflater());
        DialogPlusBuilder dialogPlusBuilder = new DialogPlusBuilder(activity);
        dialogPlusBuilder.holder = new ViewHolder(binding.rootView);
        dialogPlusBuilder.isCancelable = false;
        dialogPlusBuilder.setGravity(Gravity.BOTTOM);
        dialogPlusBuilder.contentBackgroundResource = R.color.dialogBackgroundColor;
        final DialogPlus dialog = dialogPlusBuilder.create();

        binding.titleText.setText(R.string.transaction_successful_need_print_receipt);
        // Ticks come on the main thread, one a second, starting at once.
        final Disposable countdown = Observable4.interval(0L, 1L, TimeUnit.SECONDS,
                SchedulerHolder.MainThreadSchedulerHolder.MAIN_THREAD)
                .subscribe(new Countdown(this, new SlipCountdownConsumer(this, binding.messageText, AUTO_PRINT_SECONDS)),
                        ErrorLogger.INSTANCE);
        confirm = new ToggleClickListener(this, countdown);
        binding.continueButton.setText(R.string.transaction_printer_title);
        binding.continueButton.setOnClickListener(confirm);
        binding.closeButton.setText(R.string.close_button);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countdown.dispose();
                dialog.dismiss();
                onClose.run();
            }
        });
        activity.showDialogPlus(dialog);
    }

    /** Shows each tick's remaining time and confirms at the last one. */
    public static final class Countdown implements ThrowingConsumer<Long> {
        public final ConfirmDialog host;
        public final SlipCountdownConsumer display;

        public Countdown(ConfirmDialog host, SlipCountdownConsumer display) {
            this.host = host;
            this.display = display;
        }

        @Override
        public void accept(Long tick) {
            display.accept(tick);
            if (tick >= display.total - 1L && host.confirm != null) {
                host.confirm.onClick(null);
            }
        }
    }
}
