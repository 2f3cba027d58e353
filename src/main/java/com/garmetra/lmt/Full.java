/*
 * Loads one interstitial ad when the object is built and shows it later on request. The
 * constructor stores the activity and calls loadFull, which creates the ad, attaches admobListener
 * and requests an ad tagged for the emulator test device. showFull displays the ad only once it
 * reports loaded.
 */
package com.garmetra.lmt;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Full {
	Activity activity;
	InterstitialAd interstitialAdmob;
	int status;
	public Full(Activity activity, boolean force) {
		this.activity = activity;
		loadFull();
	}

	/**
	 * Does nothing if no ad has loaded yet, so callers that must go on afterwards check
	 * checkLoaded first.
	 */
	public void showFull() {
		if (interstitialAdmob != null) {
			if (interstitialAdmob.isLoaded()) {
				interstitialAdmob.show();
			}
		}
	}
	
	public boolean checkLoaded(){
		
		return interstitialAdmob.isLoaded();
	}
	
	private void loadFull() {
		interstitialAdmob = new InterstitialAd(activity);
		interstitialAdmob.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitialAdmob.setAdListener(admobListener);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		interstitialAdmob.loadAd(adRequest);
	}
	

	/**
	 * Every callback here is empty; GameDialogExit replaces this listener on interstitialAdmob to
	 * act when the ad closes.
	 */
	public AdListener admobListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			 
		}

		@Override
		public void onAdClosed() {
			
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}
	};
}
