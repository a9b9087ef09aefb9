/*
 * Closes the login screen it was built with whenever a broadcast it is registered for arrives. The
 * intent's contents are never read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qh.ydb.normal.activity.LoginActivity;

public class LoginFinishReceiver extends BroadcastReceiver {

    final LoginActivity loginActivity;

    public LoginFinishReceiver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        loginActivity.finish();
    }
}
