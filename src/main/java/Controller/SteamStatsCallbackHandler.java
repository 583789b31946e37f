/*
 * Receives Steam user-stats callbacks. Most handlers do nothing. When stats arrive it steps
 * through the achievement names, and when a leaderboard lookup finishes it publishes the handle to
 * CloudController.
 */
package Controller;

import com.codedisaster.steamworks.SteamLeaderboardEntriesHandle;
import com.codedisaster.steamworks.SteamLeaderboardHandle;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamResult;
import com.codedisaster.steamworks.SteamUserStatsCallback;

public class SteamStatsCallbackHandler implements SteamUserStatsCallback {

    @Override
    public void onUserStatsReceived(long gameID, SteamID userID, SteamResult result) {
        // Runs once per achievement index, reading each name through CloudController's stats
        // handle; the returned names are not kept.
        for(int i = 0; i<CloudController.SteamStats().getNumAchievements(); i++) {
            CloudController.SteamStats().getAchievementName(i);
        }
    }

    @Override
    public void onUserStatsStored(long gameID, SteamResult result) {
    }

    @Override
    public void onUserStatsUnloaded(SteamID userID) {
    }

    @Override
    public void onUserAchievementStored(long gameID, boolean isGroupAchievement, String achievementName, int curProgress, int maxProgress) {
    }

    @Override
    public void onLeaderboardFindResult(SteamLeaderboardHandle leaderboard, boolean found) {
        System.out.println("Highscoreboard callback");
        System.out.println(found);
        System.out.println(leaderboard);
        // Keeps the handle only when Steam reports the board found and non-null, so a failed
        // lookup leaves CloudController.SteamHighscoreBoard as it was.
        if(found&&leaderboard!=null) CloudController.SteamHighscoreBoard = leaderboard;
    }

    @Override
    public void onLeaderboardScoresDownloaded(SteamLeaderboardHandle leaderboard, SteamLeaderboardEntriesHandle entries, int numEntries) {
    }

    @Override
    public void onLeaderboardScoreUploaded(boolean success, SteamLeaderboardHandle leaderboard, int score, boolean scoreChanged, int globalRankNew, int globalRankPrevious) {
    }

    @Override
    public void onGlobalStatsReceived(long gameID, SteamResult result) {
    }
}
