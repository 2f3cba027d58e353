// Stand-in for the Google Mobile Ads SDK's AdView: loadAd shows a plain banner-sized placeholder,
// destroy removes it; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdSize adSize;
	public AdView(Context context)
	{
		super(context);
	}
	public void setAdUnitId(String adUnitId)
	{
	}
	public void setAdSize(AdSize adSize)
	{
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
