/*
 * A callback set for a long-running action: start, progress strings, up-to-date, failure, cancel,
 * exit and completion.
 */
package com.melravex.communal.library.module.VersionManager;

public interface ActionCallback3 {

	public void onStart();
	public void onProgress(String...progresses);
	public void onUpToDate();
	public void onFailure();
	public void onCancel();
	public void onExit();
	public void onComplete();
}
