/*
 * Gson type token capturing String[], used by CourseTypeCallback to parse the city list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * 城市列表集合
 * 
 * 
 */
class CourseCityToken extends TypeToken<String[]> {
	final CourseTypeCallback owner;

	CourseCityToken(CourseTypeCallback owner) {
		this.owner = owner;
	}
}
