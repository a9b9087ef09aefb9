// Stand-in for the share SDK's background task base: the work and its before/after hooks.
package com.umeng.socialize.common;

public abstract class UMAsyncTask {

	protected abstract Object doInBackground();

	protected void onPreExecute() {
	}

	protected void onPostExecute(Object result) {
	}
}
