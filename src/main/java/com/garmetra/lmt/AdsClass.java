package com.garmetra.lmt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Builds a banner, places it over the activity's content and starts loading it, all from the
 * constructor.
 */
public class AdsClass {
	/**
	 * Kept as a field so destroyAdmob can release the banner later.
	 */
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
	 * anything else means right. Any exception, such as a null alignment string, returns null with
	 * nothing attached.
	 */
	private RelativeLayout createLayout(View v,String vcAlign,String hcAlign) 
	{ 
		RelativeLayout res = null; 
		try 
		{ 
			 res = new RelativeLayout(activity); 
			 RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 	
	         if(vcAlign.equals("1"))
	        	 lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP); 
	         else
	        	 lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); 
	        	 
	         if(hcAlign.equals("0"))
	        	 lParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  
	         else if(hcAlign.equals("1"))
	        	 lParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT); 
	         else
	        	 lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	        
	         res.addView(v, lParams); 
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
		// The result is ignored, so if layout fails the ad still loads but is not on screen.
		createLayout(mAdView,vcalign,hcalign);
		AdRequest adRequest=new AdRequest.Builder().build();
	
		
		
		mAdView.loadAd(adRequest);
		
		
		
		
	}
	
	public void destroyAdmob()
	{
		// Guards against destroying a banner that was never built.
		if(mAdView!=null)
			mAdView.destroy();
		
	}
	
}
