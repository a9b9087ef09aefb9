package unnamed;

import android.view.View;

/**
 * Closes the controller's popup when the view is clicked.
 */
public class DialogDismissClickListener implements View.OnClickListener {
    final com.umeng.socialize.controller.impl.b controller;

    public DialogDismissClickListener(com.umeng.socialize.controller.impl.b m_controller) {
        this.controller = m_controller;
    }

    @Override
    public void onClick(View view) {
        com.umeng.socialize.controller.impl.b.a(controller).dismiss();
    }
}
