// Stand-in for the legacy AdMob SDK's AdRequest: nothing is fetched, so test devices change nothing.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR="TEST_EMULATOR";
	public void addTestDevice(String device)
	{
	}
}
