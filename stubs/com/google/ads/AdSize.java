// Stand-in for the legacy AdMob SDK's AdSize: no ad service is rebuilt here.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER=new AdSize(320,50);
	final int width;
	final int height;
	AdSize(int width,int height)
	{
		this.width=width;
		this.height=height;
	}
}
