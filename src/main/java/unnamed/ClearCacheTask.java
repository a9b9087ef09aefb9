/*
 * Deletes the temp file directory off the UI thread and shows a progress dialog on the settings
 * screen while it runs. onPreExecute shows the dialog. doInBackground deletes the files.
 * onPostExecute dismisses the dialog, shows a toast and resets the shown cache size to "0MB".
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.plus.SM;
import android.widget.Toast;

import com.qh.ydb.normal.activity.SettingActivity;
import com.qh.ydb.utils.Utils;

import java.io.File;

public class ClearCacheTask extends AsyncTask<Void, Void, Boolean> {
	final SettingActivity activity;
	
	public ClearCacheTask(SettingActivity activity) {
		this.activity = activity;
	}
	
    @Override
    protected void onPreExecute() {
    	// The dialog is posted to the main looper instead of being shown directly, so a later
    	// main-thread message creates it and stores it in activity.progressDialog.
    	new Handler(activity.getMainLooper()).post(new ShowCleaningDialogRunnable(this));
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return deleteCache();
    }
      
    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);    
    }
      
    protected Boolean deleteCache(Void... params) {
    	SM sm = new SM();
    	sm.deleteFile(new File(Utils.filePath_temp));
        // Returns true whatever deleteFile does with the directory.
        return true;
    }
    
    protected void showResult(Boolean result) {
    	// The toast and the size reset happen only while the dialog is still showing. If it was
    	// never created or is already gone, the method does nothing visible.
    	if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			 activity.progressDialog.dismiss();
			 Toast.makeText(activity, "清除缓存完成", Toast.LENGTH_SHORT).show();
			 activity.txt_cache_size.setText("0MB");
		}
    }
}
