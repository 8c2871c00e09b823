/*
 * Handles each incoming push message in two steps. First it posts an auto-cancelling notification
 * with the message title, body, default sound and app colour. Then, if the app holds a session
 * presenter, it forwards the message's click action as a confirmation type together with the
 * message's plain string data. That data is built once and cached on the message, so later reads
 * reuse it. The other callbacks only log.
 */
package ru.fenvavo.basempos.notifications.firebase;

import ixrarex.payment.AppBase;
import ixrarex.payment.BaseTransactionPresenter;
import ixrarex.payment.ConfirmationType;
import app.ixrarex.payment.ConfirmationTypeParser;
import app.ixrarex.payment.DataWrapper;
import app.ixrarex.payment.IncomingMessage;
import ixrarex.payment.Log2;
import app.ixrarex.payment.NotificationBuilder;
import app.ixrarex.payment.StringMap;
import app.ixrarex.payment.TextUtil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

import ru.fenvavo.softpos.alfaru.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public void onMessageReceived(IncomingMessage message) {
		Log2.debug(TextUtil.builder("From: ")
				.append(message.data.getString("from"))
				.toString());

		Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationBuilder notificationBuilder = new NotificationBuilder(this, null);
		notificationBuilder.notification.icon = R.drawable.notification_icon;
		IncomingMessage.Notification content = message.notification();
		notificationBuilder.setTitle(content != null ? content.title : null);
		notificationBuilder.setBody(content != null ? content.body : null);
		notificationBuilder.setSound(defaultUri);
		notificationBuilder.color = getApplication().getResources().getColor(R.color.notificationColor);

		Log2.info("application in service %s", getApplication().getClass().toString());

		NotificationManager notificationManager =
				(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification notification = notificationBuilder.build();
		// Auto-cancel removes the notification when it is tapped. Because the id is always 0, each
		// new message replaces the previous notification.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(0, notification);

		BaseTransactionPresenter flowController = ((AppBase) getApplication()).sessionState;
		if(flowController == null) {
			Log2.warn("Remote message can't be handled: transaction controller is null");
		} else {
			Intent intent = new Intent();
			intent.putExtras(message.data);

			Bundle bundle = intent.getExtras();
			// The click action is read from the message data after it is copied into an Intent. A
			// missing key gives null, which is passed to the parser unchanged.
			String clickAction = bundle != null ? bundle.getString("gcm.notification.click_action", null) : null;

			ConfirmationType confirmationType = new ConfirmationTypeParser().parse(clickAction);

			// Lazily collect the plain string payload, skipping the service's own keys
			if (message.dataMap == null) {
				Bundle data = message.data;
				StringMap<String, String> payload = new StringMap<>();
				for (String key : data.keySet()) {
					Object value = data.get(key);
					// Only String values are kept, and non-string values are dropped. For example,
					// {from, gcm.x, amount:"5"} keeps only amount.
					if (value instanceof String) {
						String stringValue = (String) value;
						if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
								&& !key.equals("message_type") && !key.equals("collapse_key")) {
							payload.put(key, stringValue);
						}
					}
				}
				// Storing the map on the message lets a later reader reuse it without rebuilding
				// it.
				message.dataMap = payload;
			}
			Map<String, String> dataMap = message.dataMap;
			// The wrapper looks up keys in the payload map on demand.
			flowController.onEvent(confirmationType, dataMap != null ? DataWrapper.wrap(dataMap::get) : null);
		}

		Log2.info("ShortReport lived task is done.");

		// Check if message contains a notification payload.
		if (message.notification() != null) {
			Log2.debug(TextUtil.builder("Message Notification Body: ")
					.append(message.notification().body)
					.toString());
		}
	}

	@Override
	public void onDeletedMessages()
	{
		// Messages deleted on the server side are only logged here, and nothing is fetched again.
		Log2.debug("onDeletedMessages");
	}

	@Override
	public void onMessageSent(String messageId)
	{
		Log2.debug("onMessageSent");
	}

	@Override
	public void onSendError(String messageId, Exception exception)
	{
		Log2.debug("onSendError");
	}

}
