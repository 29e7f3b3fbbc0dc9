// Stand-in for Play services' GoogleApiClient: no service is contacted. Sign-in rule: the device
// counts as signed in once a sign-in screen has been started for it by
// ConnectionResult.startResolutionForResult (kept in the app's SharedPreferences). The stand-in can't
// see that screen's result; the project connects again only after RESULT_OK. Until then connect()
// reports onConnectionFailed with SIGN_IN_REQUIRED, which has a resolution; afterwards connect()
// reports onConnected. Callbacks run at once, inside connect().
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static SharedPreferences signIn(Context context) {
		return context.getSharedPreferences("play_services_sign_in", Context.MODE_PRIVATE);
	}

	private final Builder builder;
	private boolean connected;

	private GoogleApiClient(Builder builder) { this.builder = builder; }

	public void connect() {
		if (connected) return;
		connected = signIn(builder.context).getBoolean("signedIn", false);
		if (connected)
			for (ConnectionCallbacks c : builder.callbacks) c.onConnected(null);
		else
			for (OnConnectionFailedListener l : builder.failedListeners)
				l.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
	}

	public void disconnect() { connected = false; }

	public boolean isConnected() { return connected; }

	public static class Builder {
		private final Context context;
		private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();
		private final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();

		public Builder(Context context) { this.context = context; }

		public Builder addConnectionCallbacks(ConnectionCallbacks c) { callbacks.add(c); return this; }

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener l) { failedListeners.add(l); return this; }

		public Builder addApi(Api api) { return this; }

		public Builder addScope(Scope scope) { return this; }

		public GoogleApiClient build() { return new GoogleApiClient(this); }
	}
}
