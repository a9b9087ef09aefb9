/*
 * Gson type token for a single PhysicalData object; loader holds the PhysicalRecordLoadCallback
 * that created it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.PhysicalData;

class PhysicalDataType extends TypeToken<PhysicalData> {
	final PhysicalRecordLoadCallback loader;

	PhysicalDataType(final PhysicalRecordLoadCallback physicalRecordLoadCallback) {
		loader = physicalRecordLoadCallback;
	}
}
