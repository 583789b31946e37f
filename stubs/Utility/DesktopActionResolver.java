package Utility;

// Stand-in for Google Play Games services, which exist only on Android: on the desktop
// nobody is signed in, and no score, achievement or board reaches Google.
public class DesktopActionResolver implements ActionResolver {
	@Override
	public void loginGPGS() {
	}

	@Override
	public boolean getSignedInGPGS() {
		return false;
	}

	@Override
	public void submitScoreGPGS(int score) {
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
	}

	@Override
	public void getLeaderboardGPGS() {
	}

	@Override
	public void getAchievementsGPGS() {
	}
}
