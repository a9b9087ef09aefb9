/*
 * On any click, dismisses whatever the controller's static a accessor returns; the clicked view
 * itself is ignored.
 */
package unnamed;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    final com.umeng.socialize.controller.impl.b controller;

    public DialogDismissClickListener(com.umeng.socialize.controller.impl.b controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        com.umeng.socialize.controller.impl.b.a(controller).dismiss();
    }
}
