/*
 * Declares the operations the game code calls on a platform-side implementer: purchases, ads,
 * rating, toasts, analytics events and screens, exit dialogs, sharing, and GPGS achievements,
 * scores and sign-in. Nothing is implemented here. Only getSignedInGPGS and checkAvailableGPGS
 * return values, which callers can check before using the other GPGS methods.
 */
package jaltelin.com.banmaybay.skyforcerevenge.game;

public interface IHandleV3 {
    void buyGold(String sku);
    void buyLiense();
    void RequestAds();
    void rate();
    void more();
    void showToast(String mess, int checkMessageTypeEnum);
    void ShowAds();

    /**
     *** TAPJOY
     */
    void showTapjoyFullScreeen();
    void requestTapjoyEarned();
    void showOffers();
    /**
     ** STARTAPP ADS
     */
    void showStartAppAds();

    void createStartAppBanner();

    void showStartappBaner(boolean checkToHiddenButton);
    void sendEvent(String category, String action, String label);
    void sendScreen(String screenName);
    void showExitDialogGame();
    void showExitDialogLicense();
    ///FACEBOOK
    void shareFacebook();

    void shareScoreFacebook();

    //LEADERBOARDS
    void unlockAchievementGPGS(String achievementId);
    void submitScoreGPGS(int score);
    void getAchievementsGPGS();
    void getHightScoreGPGS();
    void loginGPGS();

    void ShowLB();

    boolean getSignedInGPGS();
    boolean checkAvailableGPGS();
}
