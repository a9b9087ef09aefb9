/*
 * Opens Coach2Activity for the trainer held in the FreeTrainerData, passing its trainer_id and a
 * fixed type_id of "0".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.model.FreeTrainerData;
import com.qh.ydb.normal.activity.Coach2Activity;
import com.qh.ydb.normal.fragment.TrainerFragment;

public class CoachPageClickListener implements View.OnClickListener {
    final TrainerFragment fragment;
    private final FreeTrainerData data;

    public CoachPageClickListener(TrainerFragment fragment, FreeTrainerData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), Coach2Activity.class);
        intent.putExtra("trainer_id", this.data.getTrainer_id());
        intent.putExtra("type_id", "0");
        // The fragment must be attached, since getActivity() supplies both the Intent's context
        // and the object that launches it.
        this.fragment.getActivity().startActivity(intent);
    }
}
