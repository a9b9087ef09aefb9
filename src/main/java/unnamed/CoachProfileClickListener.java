/*
 * On click, opens Coach2Activity for this FreeTrainerData's trainer, with trainer_id and the
 * string type_id "0" as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.model.FreeTrainerData;
import com.qh.ydb.normal.activity.Coach2Activity;
import com.qh.ydb.normal.fragment.TrainerFragment;

public class CoachProfileClickListener implements View.OnClickListener {
    final TrainerFragment fragment;
    private final FreeTrainerData data;

    public CoachProfileClickListener(TrainerFragment fragment, FreeTrainerData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), Coach2Activity.class);
        intent.putExtra("trainer_id", this.data.getTrainer_id());
        intent.putExtra("type_id", "0");
        // getActivity() serves as both the Intent context and the launcher, so the fragment must
        // still be attached when the click arrives.
        this.fragment.getActivity().startActivity(intent);
    }
}
