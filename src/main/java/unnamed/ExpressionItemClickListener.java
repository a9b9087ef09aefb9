/*
 * Item-click handler for the expression grid. It either appends the chosen expression to the chat
 * input or, for the delete entry, removes text before the cursor. Each adapter item is the name of
 * a field on SmileUtils; that field's static value is read by reflection and turned into display
 * text by SmileUtils.getSmiledText. Any exception, including a missing field, is swallowed, so a
 * bad item simply does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.qh.ydb.normal.activity.HuanXinChatActivity;

import java.lang.reflect.Field;

public class ExpressionItemClickListener implements AdapterView.OnItemClickListener {

    final HuanXinChatActivity activity;
    private final ExpressionAdapter adapter;

    public ExpressionItemClickListener(HuanXinChatActivity outer, ExpressionAdapter adapter){
        activity=outer;
        this.adapter=adapter;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String filename = adapter.getItem(position);
        try {
            // Clicks are ignored while the keyboard button is visible.
            if(HuanXinChatActivity.getKeyboardButton(activity).getVisibility() == View.VISIBLE){
                return;
            }
            if(filename != "delete_expression"){
                // getField finds only public fields, and field.get(null) works only for static
                // ones, so each expression name must match such a field exactly.
                Class clz = Class.forName("com.easemob.chatuidemo.utils.SmileUtils");
                Field field = clz.getField(filename);
                HuanXinChatActivity.getInputEdit(activity).append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
            }else{
                if (!TextUtils.isEmpty(HuanXinChatActivity.getInputEdit(activity).getText())) {
                    int selectionStart = HuanXinChatActivity.getInputEdit(activity).getSelectionStart();
                    // A cursor at position 0 has nothing before it to delete.
                    if (selectionStart > 0) {
                        String body = HuanXinChatActivity.getInputEdit(activity).getText().toString().substring(0,selectionStart);
                        // A whole expression token is deleted when the text before the cursor ends
                        // in one. For example, 'hi[smile]' with the cursor at 9 finds '[' at 2; if
                        // '[smile]' is a SmileUtils key, characters 2..9 are removed, otherwise
                        // only the single character before the cursor.
                        int tempStart = body.lastIndexOf("[");
                        if(tempStart != -1){
                            CharSequence cs = body.substring(tempStart, selectionStart);
                            if(SmileUtils.containsKey(cs.toString()))
                                HuanXinChatActivity.getInputEdit(activity).getEditableText().delete(tempStart, selectionStart);
                            else
                                HuanXinChatActivity.getInputEdit(activity).getEditableText().delete(selectionStart - 1, selectionStart);
                        }else{
                            // With no '[' before the cursor, only one character is deleted.
                            HuanXinChatActivity.getInputEdit(activity).getEditableText().delete(selectionStart - 1, selectionStart);
                        }

                    }
                }
            }
        } catch (Exception e) {
        }

    }
}
