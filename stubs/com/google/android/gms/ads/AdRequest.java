// Stand-in for the Google Mobile Ads SDK's AdRequest: nothing is fetched, so test devices change
// nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR="EMULATOR";

	public static class Builder {
		public Builder addTestDevice(String device)
		{
			return this;
		}
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
