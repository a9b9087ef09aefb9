/*
 * Logs a Free_Class analytics event, then routes by the trainer's group_state. "0" opens the free
 * lessons list, and "1" opens the group order form as a free booking. Any other state does nothing
 * after the event is logged.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.model.FreeTrainerData;
import com.qh.ydb.normal.activity.FreeLessonsActivity;
import com.qh.ydb.normal.activity.OrderWriteGroupActivity;
import com.qh.ydb.normal.fragment.TrainerFragment;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class FreeClassClickListener implements View.OnClickListener {
    final TrainerFragment fragment;
    private final FreeTrainerData data;

    public FreeClassClickListener(TrainerFragment fragment, FreeTrainerData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.fragment.getActivity(), "Free_Class");
        if (this.data.getGroup_state().equals("0"))
        {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), FreeLessonsActivity.class));
        } else if (this.data.getGroup_state().equals("1")) {
            // The order form opens only when get_user_id returns something other than "no_value";
            // otherwise the click has no further effect.
            if (!Utils.get_user_id(this.fragment.getActivity()).equals("no_value")
                    && this.data != null) {
                Intent intent = new Intent(this.fragment.getActivity(), OrderWriteGroupActivity.class);
                // The extras carry the free flag plus the trainer's id and nick name to
                // OrderWriteGroupActivity.
                intent.putExtra("is_free", true);
                intent.putExtra("trainer_id", this.data.getTrainer_id());
                intent.putExtra("nick_name", this.data.getNick_name());
                this.fragment.startActivity(intent);
            }
        }
    }
}
