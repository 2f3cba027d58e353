/*
 * Puts a banner ad over the activity's current content and loads it. The constructor stores the
 * activity and runs addMobGoogle, which creates the AdView, places it through createLayout at the
 * edge picked by the two alignment strings, then starts the request. destroyAdmob releases the
 * view if it was created.
 */
package com.lanbenex.wallpaper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdsClass {
	AdView mAdView;
	private Activity activity=null;
	public AdsClass(Activity activity,String vcalign,String hcalign)
	{
		this.activity=activity;
		addMobGoogle(vcalign, hcalign);
		
	}
	/**
	 * Wraps v in a full-screen RelativeLayout added on top of the current content. vcAlign "1"
	 * means top and anything else means bottom. hcAlign "0" means center, "1" means left and
	 * anything else means right. Any exception, including a null string, returns null.
	 */
	private RelativeLayout createLayout(View v,String vcAlign,String hcAlign) 
	{ 
		RelativeLayout res = null; 
		try 
		{ 
			 res = new RelativeLayout(activity); 
			 // WRAP_CONTENT keeps the banner at its own size, so only the alignment rules decide
			 // where it sits.
			 RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 	
	         if(vcAlign.equals("1"))
	        	 lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP); 
	         else
	        	 lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); 
	        	 
	         // Example: vcAlign "0" with hcAlign "2" puts the banner at the bottom edge, right
	         // side.
	         if(hcAlign.equals("0"))
	        	 lParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  
	         else if(hcAlign.equals("1"))
	        	 lParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT); 
	         else
	        	 lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	        
	         res.addView(v, lParams); 
	         // The full-window wrapper makes the rules position the banner against the whole
	         // screen, and it is added over the existing content rather than replacing it.
	         activity.addContentView(res, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT)); 
		} 
		catch (Exception e) { return null; } 
		return res; 
		} 

	private void addMobGoogle(String vcalign,String hcalign)
	{
		mAdView =new AdView(activity); 
		mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		mAdView.setAdSize(AdSize.BANNER);

		// Placement comes before loadAd; if createLayout returns null, the ad still loads but is
		// not attached to any view.
		createLayout(mAdView,vcalign,hcalign);
		AdRequest adRequest=new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		
		
		
	}
	
	public void destroyAdmob()
	{
		if(mAdView!=null)
			mAdView.destroy();
		
	}
	
}
