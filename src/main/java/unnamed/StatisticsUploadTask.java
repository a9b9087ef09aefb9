/*
 * Uploads statistics in the background through the InitializeController. Only when that call
 * returns 200 does it call cleanStatisticsData(context, true) on the controller's a field. The
 * task returns null, and this class overrides no completion step to report back.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.InitializeController;

public class StatisticsUploadTask extends UMAsyncTask {
    final Context context;
    final InitializeController initController;
    final com.umeng.socialize.controller.impl.b controller;

    public StatisticsUploadTask(com.umeng.socialize.controller.impl.b controller, InitializeController initController, Context context) {
        super();
        this.controller = controller;
        this.initController = initController;
        this.context = context;
    }

    @Override
    protected Object doInBackground() {
        return uploadStatistics();
    }

    protected Void uploadStatistics() {
        if (this.initController.uploadStatisticsData(this.context) == 200) {
            controller.a.cleanStatisticsData(this.context, true);
        }

        return null;
    }
}
