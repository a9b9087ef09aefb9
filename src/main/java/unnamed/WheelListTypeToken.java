/*
 * Holds the same element type as WheelDataListTypeToken: a Gson token for ArrayList<WheelData>.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.WheelData;

import java.util.ArrayList;

public class WheelListTypeToken extends TypeToken<ArrayList<WheelData>> {
}
