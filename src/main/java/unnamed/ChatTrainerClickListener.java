/*
 * Opens a chat with the course's trainer through Utils.goToChat. The chat id is the trainer id
 * with "hxt" put in front. The nick name is passed twice, along with the head value.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.adapter.TrainerAdapter;
import com.qh.ydb.model.InfoCourseData;
import com.qh.ydb.utils.Utils;

public class ChatTrainerClickListener implements View.OnClickListener{
	final TrainerAdapter adapter ;
	
	private final InfoCourseData courseData ;
	public ChatTrainerClickListener(TrainerAdapter adapter,InfoCourseData courseData) {
		this.adapter = adapter ;
		this.courseData = courseData ;
	}

	@Override
	public void onClick(View v) {
		//聊天
		Utils.goToChat(adapter.context, "hxt" + courseData.getTrainer_id(),
				courseData.getNick_name(), courseData.getNick_name(), courseData.getHead());
	}
}
