/*
 * Handles the free-offer request. A "result" of "1" parses "data" into FreeTrainerData, and the
 * offer dialog is shown only when is_show is "1". Every path stops the fragment's refresh spinner,
 * including parse errors and request failure; a failed request also reveals the no-data layout.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.View;

import com.google.gson.Gson;
import com.qh.ydb.model.FreeTrainerData;
import com.qh.ydb.normal.fragment.TrainerFragment;

import org.json.JSONObject;

public class FreeTrainerCallback implements JsonTask.JsonCallBack {
    final TrainerFragment fragment;

    public FreeTrainerCallback(TrainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getError(int requestID) {
        this.fragment.refreshLayout.setRefreshing(false);
        this.fragment.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getJsonCallBack(int requestID, String jsonStr) {
        try {
            JSONObject jobject = new JSONObject(jsonStr);
            if (jobject.getString("result").equals("1"))
            {
                Gson gson = new Gson();
                FreeTrainerData data = gson.fromJson(
                        jobject.getString("data"),
                        new FreeTrainerTypeToken(this).getType());

                // A null parse result, or any is_show other than "1", skips the dialog without
                // notice.
                if (data != null && data.getIs_show().equals("1"))
                    this.fragment.dialogWithFree(data);
            }
            this.fragment.refreshLayout.setRefreshing(false);
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
            this.fragment.refreshLayout.setRefreshing(false);
        }
    }
}
