// Stand-in for Play services' AdRequest: an empty request; the ad stand-ins fetch nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() { return new AdRequest(); }
	}
}
