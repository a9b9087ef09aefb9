/*
 * Gson type token capturing ArrayList<KnowledgeData>, used for KnowledgeDataCallback's list parse.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.KnowledgeData;

import java.util.ArrayList;

class KnowledgeListToken extends
		TypeToken<ArrayList<KnowledgeData>> {
	final KnowledgeDataCallback owner;

	KnowledgeListToken(KnowledgeDataCallback owner) {
		this.owner = owner;
	}
}
