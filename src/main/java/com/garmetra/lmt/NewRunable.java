/*
 * Creates a GameDialogExit when constructed and shows it each time run executes.
 */
package com.garmetra.lmt;

import android.content.Context;

public class NewRunable implements Runnable {

	GameDialogExit dialogExit;
	Context context;
	public NewRunable(Context context) {
		this.context=context;
		dialogExit=new GameDialogExit(context);
	}
	@Override
	public void run() {
		dialogExit.show();
	}

}
