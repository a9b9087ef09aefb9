/*
 * Gson type token for HomeCourseDetailPackageData, used to deserialize the data.pg object.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.HomeCourseDetailPackageData;

class PackageDataTypeToken extends TypeToken<HomeCourseDetailPackageData>{

    final HomeCourseDetailCallBack callback;
    PackageDataTypeToken(HomeCourseDetailCallBack outer){
        callback=outer;
    }
}
