/*
 * Gson type token for a list of CoachCommentData, built by subclassing TypeToken so the generic
 * type is kept at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.CoachCommentData;

import java.util.ArrayList;

class CoachCommentListType extends TypeToken<ArrayList<CoachCommentData>> {
    CoachCommentListType(final CommentJsonCallback callback) {
    }
}
