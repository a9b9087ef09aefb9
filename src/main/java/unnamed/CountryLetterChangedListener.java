/*
 * Side-bar listener that scrolls the country list to the first row in the section of the touched
 * letter.
 */
package unnamed;

import com.gzmob.sortlistview.SideBar;
import com.qh.ydb.normal.activity.LetterWithCountryListActivity;

public class CountryLetterChangedListener implements SideBar.OnTouchingLetterChangedListener {

    final LetterWithCountryListActivity activity;
    public CountryLetterChangedListener(LetterWithCountryListActivity outer){
        activity=outer;
    }

    @Override
    public void onTouchingLetterChanged(String s)
    {
        // 该字母首次出现的位置
        int position = LetterWithCountryListActivity.getCountryAdapter(activity).getPositionForSection(s.charAt(0));
        // Only the first character of s is used; -1 means no entry falls under that letter, so the
        // list stays where it is.
        if (position != -1)
        {
            activity.listView.setSelection(position);
        }
    }
}
