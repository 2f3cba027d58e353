// Stand-in for the legacy AdMob SDK's AdView: loadAd shows a plain banner-sized placeholder inside
// this view (so padding moves it), destroy removes it; nothing is fetched.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private final AdSize adSize;
	public AdView(Activity activity,AdSize adSize,String adUnitId)
	{
		super(activity);
		this.adSize=adSize;
	}
	public void loadAd(AdRequest request)
	{
		float density=getResources().getDisplayMetrics().density;
		View banner=new View(getContext());
		banner.setBackgroundColor(Color.LTGRAY);
		addView(banner,new LayoutParams((int)(adSize.width*density),(int)(adSize.height*density)));
	}
	public void destroy()
	{
		removeAllViews();
	}
}
