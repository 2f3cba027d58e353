// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loadAd finishes on the main looper's
// next turn; show opens a plain full-screen placeholder dialog; nothing is fetched.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class InterstitialAd {
	private final Context context;
	private AdListener adListener=new AdListener() {};
	private boolean loaded;
	public InterstitialAd(Context context)
	{
		this.context=context;
	}
	public void setAdUnitId(String adUnitId)
	{
	}
	public void setAdListener(AdListener adListener)
	{
		this.adListener=adListener;
	}
	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded=true;
				adListener.onAdLoaded();
			}
		});
	}
	public boolean isLoaded()
	{
		return loaded;
	}
	/** Shows the loaded ad once; closing it calls onAdClosed. */
	public void show()
	{
		loaded=false;
		View ad=new View(context);
		ad.setBackgroundColor(Color.DKGRAY);
		Dialog dialog=new Dialog(context,android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.setContentView(ad);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				adListener.onAdClosed();
			}
		});
		dialog.show();
	}
}
