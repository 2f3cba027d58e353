/*
 * Builds an exit dialog that either promotes another game or asks to quit, with an interstitial
 * shown before the process ends. The static exitMsg, set before construction, picks the mode: when
 * present, its text before '#' becomes the message and the part after it goes into game_link for
 * openGameLink. The Full built in the constructor gets a listener that calls System.exit once the
 * interstitial closes. When no ad is loaded, the buttons exit at once instead.
 */
package com.garmetra.lmt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;

public class GameDialogExit extends AlertDialog.Builder {

	Full full;
	Activity activity;
	public static String exitMsg;
	static String game_link;

	public GameDialogExit(Context context) {
		super(context);
		activity = (Activity) context;
		full = new Full(activity, true);
		// Quitting through the interstitial waits until it is closed, so the ad is seen.
		full.interstitialAdmob.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				System.exit(0);
			}
		});
		setTitle("Download game");
		if (exitMsg != null) {
			// format: "<game name>#<link>"
			String[] game = exitMsg.split("#");
			String game_name = game[0];
			// exitMsg must contain a '#'; without one, split yields a single element and game[1]
			// throws.
			game_link = game[1];
			setMessage(game_name);
		} else {
			// In quit mode the title is replaced and no message is set.
			setTitle("Quit game");
		}
		setCancelable(true);
		// In promo mode Yes opens the link and exits; in quit mode it exits through the
		// interstitial when one is loaded.
		setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				if (exitMsg != null) {
					openGameLink(activity);
					System.exit(0);
					dialog.dismiss();
				} else {
					if (full.checkLoaded()) {
						full.showFull();
					} else {
						System.exit(0);
					}
					dialog.dismiss();
				}
			}
		});
		setNeutralButton("Cancel", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		// Acts only in promo mode; in quit mode this button just closes the dialog.
		setNegativeButton("Quit Game", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (exitMsg != null) {
					if (full.checkLoaded()) {
						full.showFull();
					} else {
						System.exit(0);
					}
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * Any failure to start the viewer, such as no app handling the link, is swallowed.
	 */
	public static void openGameLink(Activity activity) {
		try {
			Intent i = new Intent(android.content.Intent.ACTION_VIEW);
			i.setData(Uri.parse(game_link));
			activity.startActivity(i);
		} catch (Exception e) {
		}
	}

}
