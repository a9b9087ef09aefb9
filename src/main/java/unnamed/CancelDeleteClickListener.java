/*
 * Closes the delete confirmation dialog and changes no course data; the stored adapter is not
 * read.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.adapter.SelectCourseWithOrderAdapter;

/**
 * 取消删除
 */
public class CancelDeleteClickListener implements View.OnClickListener{
	final SelectCourseWithOrderAdapter adapter ;
	
	private final Dialog dialog ;
	public CancelDeleteClickListener(SelectCourseWithOrderAdapter adapter,Dialog dialog) {
		this.adapter = adapter ;
		this.dialog = dialog ;
	}

	@Override
	public void onClick(View v) {
		// A null dialog or one already hidden is left alone, so extra clicks have no effect.
		if(dialog != null&&dialog.isShowing()){
			dialog.dismiss();
		}
	}
}
