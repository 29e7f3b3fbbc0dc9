// Stand-in for Play services' Scope: a named permission for GoogleApiClient.Builder.addScope;
// nothing is granted.
package com.google.android.gms.common.api;

public final class Scope {
	public final String name;

	public Scope(String name) { this.name = name; }
}
