/*
 * Gson type token for ArrayList<KnowledgeData>, so that data.list deserializes with its generic
 * element type intact.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.KnowledgeData;

import java.util.ArrayList;

class KnowledgeListTypeToken extends TypeToken<ArrayList<KnowledgeData>>{

    final KnowledgeCallBack callback;
    KnowledgeListTypeToken(KnowledgeCallBack outer){
        callback=outer;
    }
}
