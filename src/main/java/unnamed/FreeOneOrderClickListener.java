/*
 * Logs a Free_One analytics event. Only when single_state is "1" and a trainer id is present does
 * it open the one-on-one order form, preset as a free order for that trainer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.model.FreeTrainerData;
import com.qh.ydb.normal.activity.OrderWriteActivity;
import com.qh.ydb.normal.fragment.TrainerFragment;
import com.umeng.analytics.MobclickAgent;

public class FreeOneOrderClickListener implements View.OnClickListener {
    final TrainerFragment fragment;
    private final FreeTrainerData data;

    public FreeOneOrderClickListener(TrainerFragment fragment, FreeTrainerData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.fragment.getActivity(), "Free_One");
        if (this.data.getSingle_state().equals("1")) {
            if (this.data.getTrainer_id() != null) {
                Intent intent = new Intent(this.fragment.getActivity(), OrderWriteActivity.class);
                // isOneOrderFree, isOneOrder and isFree are all set true, and type_id is the
                // string "0", the same value the coach click listeners send.
                intent.putExtra("isOneOrderFree", true);
                intent.putExtra("isOneOrder", true);
                intent.putExtra("isFree", true);
                intent.putExtra("type_id", "0");
                intent.putExtra("trainer_id", this.data.getTrainer_id());
                intent.putExtra("nick_name", this.data.getNick_name());
                this.fragment.startActivity(intent);
            }
        }
    }
}
