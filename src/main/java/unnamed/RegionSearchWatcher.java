/*
 * Text watcher that passes the full current text to the activity's static applyFilter on every
 * change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.qh.ydb.normal.activity.LetterWithRegionListActivity;

/**
 * 搜索文字变化时重新筛选列表
 */
public class RegionSearchWatcher implements TextWatcher {
    final LetterWithRegionListActivity activity;

    public RegionSearchWatcher(LetterWithRegionListActivity outer) {
        activity = outer;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on each keystroke, including when the field is cleared to an empty string; the
        // other two callbacks do nothing.
        LetterWithRegionListActivity.applyFilter(activity, s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
