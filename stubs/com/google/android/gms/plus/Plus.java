// Stand-in for Play services' Plus: only the API and login scope tokens that GoogleApiClient.Builder
// takes; nothing is behind them.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Plus {
	public static final Api API = new Api("plus");
	public static final Scope SCOPE_PLUS_LOGIN = new Scope("plus.login");
}
