/*
 * Receives the log upload reply. Every callback is empty, so replies and errors are ignored and a
 * failed upload never reaches the caller.
 */
package com.melravex.nazhe.lock;

import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observer;

class LogPostObserver implements Observer {
		final LogPostManager logPoster;

		LogPostObserver(LogPostManager logPoster) {
			this.logPoster = logPoster;
		}

		@Override
		public void onNext(Object value) {
			handleUploadReply((MelraVexNetInfo)value);
		}

		@Override
		public void onCompleted() { }

		@Override
		public void onError(Throwable e) {
		}

		@SuppressWarnings("unused")
		public void handleUploadReply(MelraVexNetInfo melraVexNetInfo) {
		}
	}
