/*
 * Click handler for the system message header row. It reaches the chat activity through its owning
 * callback and starts SystemMessageActivity with an explicit intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.normal.activity.SystemMessageActivity;

class SystemMsgClickListener implements View.OnClickListener {

    final MyChatSystemMsgCallBack owner;

    SystemMsgClickListener(MyChatSystemMsgCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {


        owner.myChatActivity.startActivity(new Intent(owner.myChatActivity.context, SystemMessageActivity.class));
    }
}
