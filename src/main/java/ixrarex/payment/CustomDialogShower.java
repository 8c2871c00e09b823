/*
 * Builds a DialogPlus from an AbstractDialogTask's activity, layout resource and cancel flag. It
 * fills the dialog's title and content text views, lets the task bind any further views, and then
 * shows the dialog on the UI thread.
 */
package ixrarex.payment;

import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Показывает кастомный диалог с заголовком и текстом.
 */
public final class CustomDialogShower implements Runnable {

    public final AbstractDialogTask request;

    public CustomDialogShower(AbstractDialogTask task) {
        this.request = task;
    }

    @Override
    public final void run() {
        AbstractDialogTask r = this.request;
        
        // 1. Создание базового конфига
        DialogPlusBuilder builder = new DialogPlusBuilder(r.activity);
        builder.holder = new ViewHolder(r.layoutRes);
        builder.isCancelable = r.cancelable;
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        
        // 2. Создание конкретного диалога
        DialogPlus dialog = builder.create();
        
        // The layout from layoutRes must contain both ids, because the views are used without a
        // null check. The task's bindDialog runs after these texts are set, so it can still change
        // them before the dialog is shown.
        TextView titleView = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        TextView contentView = (TextView) dialog.findViewById(R.id.custom_dialog_content);
        
        // 3. Данные из конфигурации реквеста
        titleView.setText(r.errorMessage);
        contentView.setText(r.text);

        // 4. Заполнение остальных кастомных полей
        r.bindDialog(dialog);

        // 5. Отображение
        Strings.showDialogOnUiThread(r.activity, dialog);
    }
}
