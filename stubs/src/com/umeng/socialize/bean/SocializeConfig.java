// Stand-in for the share SDK's registry of post listeners.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.ArrayList;
import java.util.List;

public class SocializeConfig {
	private List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();

	public void registerListener(SnsPostListener listener) {
		listeners.add(listener);
	}

	/**
	 * Type is ignored: every listener fires, unlike the SDK, which filters by type.
	 */
	public void fireAllListenersOnStart(Class type) {
		for (SnsPostListener l : new ArrayList<SnsPostListener>(listeners)) {
			l.onStart();
		}
	}

	public void fireAllListenersOnComplete(Class type, SHARE_MEDIA media, int status, SocializeEntity entity) {
		for (SnsPostListener l : new ArrayList<SnsPostListener>(listeners)) {
			l.onComplete(media, status, entity);
		}
	}

	public void cleanListeners() {
		listeners.clear();
	}
}
