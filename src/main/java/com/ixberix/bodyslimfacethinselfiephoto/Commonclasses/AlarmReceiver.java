/*
 * Handles the daily alarm: unless the saved day equals today's day of the month, it posts a
 * reminder whose tap opens HomeScreen.
 */
package com.ixberix.bodyslimfacethinselfiephoto.Commonclasses;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// the app was already opened today
		if (Preferencemanager.getSavedDay() == Calendar.getInstance().get(Calendar.DATE)) {
			return;
		}
		// The unset saved day of 0 never matches a date from 1 to 31, so the reminder always posts
		// before any day has been saved.
		PendingIntent openApp = PendingIntent.getActivity(context, 0,
				new Intent(context, HomeScreen.class), PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.appicon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.notify_text))
				.setContentIntent(openApp).setAutoCancel(true).build();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 1 replaces an earlier reminder instead of adding a second one, and auto-cancel
		// removes it once tapped.
		notificationManager.notify(1, notification);
	}
}
