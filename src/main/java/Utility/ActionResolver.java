package Utility;

// Google Play Games services, handed in by the platform's launcher
public interface ActionResolver {
	public void loginGPGS();
	public boolean getSignedInGPGS();
	public void submitScoreGPGS(int score);
	public void unlockAchievementGPGS(String achievementId);
	public void getLeaderboardGPGS();
	public void getAchievementsGPGS();
}
