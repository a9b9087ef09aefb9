/*
 * Sorts chat conversations newest first, by the time of each conversation's last message. The raw
 * Comparator casts both arguments, so every element compared must be an EMConversation.
 */
package unnamed;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qh.ydb.normal.activity.MyChatActivity;

import java.util.Comparator;

public class ConversationComparator implements Comparator {

    final MyChatActivity myChatActivity;

    public ConversationComparator(MyChatActivity myChatActivity) {
        this.myChatActivity = myChatActivity;
    }

    @Override
    public int compare(Object o1, Object o2) {

        return compareByLastMessageTime((EMConversation) o1, (EMConversation) o2);

    }

    /**
     * The comparison is deliberately reversed. If con2's last message is later, the result is 1
     * and con1 sorts after it, so a message at time 200 ranks above one at 100. Equal times return
     * 0.
     */
    public int compareByLastMessageTime(EMConversation con1, EMConversation con2) {

        EMMessage con2LastMessage = con2.getLastMessage();

        EMMessage con1LastMessage = con1.getLastMessage();

        if (con2LastMessage.getMsgTime() == con1LastMessage.getMsgTime()) {

            return 0;

        } else if (con2LastMessage.getMsgTime() > con1LastMessage.getMsgTime()) {

            return 1;

        } else {

            return -1;

        }

    }
}
