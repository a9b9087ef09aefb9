// Stand-in for the support library's NotificationCompat (shadows support-v4 r7's, whose Builder
// lacks build()): the Builder setters the app calls, and build().
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

	public static class Builder {
		private final Notification notification = new Notification();

		public Builder(Context context) {
		}

		public Builder setSmallIcon(int icon) {
			notification.icon = icon;
			return this;
		}

		public Builder setWhen(long when) {
			notification.when = when;
			return this;
		}

		public Builder setAutoCancel(boolean autoCancel) {
			if (autoCancel) {
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
			} else {
				notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
			}
			return this;
		}

		public Builder setTicker(CharSequence ticker) {
			notification.tickerText = ticker;
			return this;
		}

		public Builder setContentIntent(PendingIntent intent) {
			notification.contentIntent = intent;
			return this;
		}

		/**
		 * Returns the single Notification the setters edit; the support library builds a new one
		 * on each call.
		 */
		public Notification build() {
			return notification;
		}
	}
}
