// Stand-in for Play services' Api: a token naming a service for GoogleApiClient.Builder.addApi;
// no service is behind it.
package com.google.android.gms.common.api;

public final class Api {
	public final String name;

	public Api(String name) { this.name = name; }
}
