// Stand-in for Play services' Games: no server; Leaderboards keeps each leaderboard's best submitted
// score in memory, and getAllLeaderboardsIntent gives an intent (action
// "com.google.android.gms.games.VIEW_LEADERBOARDS") carrying them as extras, leaderboard id -> score.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final Api API = new Api("games");
	public static final Scope SCOPE_GAMES = new Scope("games");

	public static final class Leaderboards {
		private static final Map<String, Long> best = new HashMap<String, Long>();

		public static synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long old = best.get(leaderboardId);
			if (old == null || score > old) best.put(leaderboardId, score);
		}

		public static synchronized Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
			for (Map.Entry<String, Long> e : best.entrySet()) intent.putExtra(e.getKey(), e.getValue().longValue());
			return intent;
		}
	}
}
