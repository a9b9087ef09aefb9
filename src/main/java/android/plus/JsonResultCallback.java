/*
 * Sorts a JsonTask response into one ResultInfo: null or blank text becomes JSON_NODATA_ERROR,
 * text that does not parse as a JSON object becomes JSON_ERROR, and anything else becomes SUCCESS;
 * getError always reports COMMUNICAT_ERROR with a null result.
 */
package android.plus;

/**
 * JsonTask的回调，把结果归为ResultInfo后交给getJsonString
 */
public abstract class JsonResultCallback implements JsonTask.JsonCallBack {

	public abstract void getJsonString(String result, ResultInfo resultInfo);

	@Override
	public void getJsonCallBack(int mode, String result) {
		if (result == null || result.trim().length() == 0) {
			getJsonString(result, ResultInfo.JSON_NODATA_ERROR);
		} else if (!SM.checkJson(result)) {
			getJsonString(result, ResultInfo.JSON_ERROR);
		} else {
			getJsonString(result, ResultInfo.SUCCESS);
		}
	}

	// 连接失败或非200
	@Override
	public void getError(int mode) {
		getJsonString(null, ResultInfo.COMMUNICAT_ERROR);
	}
}
