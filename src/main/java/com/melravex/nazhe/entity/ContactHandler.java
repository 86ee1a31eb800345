package com.melravex.nazhe.entity;

import android.os.Handler;
import android.os.Looper;

/**
 * Contact 的主线程 Handler (testfun2 posts its page call to it).
 */
class ContactHandler extends Handler {
	final Contact contact;

	ContactHandler(Contact contact) {
		super(Looper.getMainLooper());
		this.contact = contact;
	}
}
