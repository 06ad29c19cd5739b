/*
 * Answers the game's platform calls on the desktop by logging each call's name and arguments. Both
 * exit dialogs also end the app, and both sign-in checks return false.
 */
package jaltelin.com.banmaybay.skyforcerevenge.desktop;

import com.badlogic.gdx.Gdx;

import jaltelin.com.banmaybay.skyforcerevenge.game.IHandleV3;

/**
 * STAND-IN, not the real platform: on the phone these calls go to ads, offers, analytics, the
 * store, sharing, leaderboards, toasts and the exit dialog, none of which the desktop has. Each
 * call is only logged. Purchases answer unpaid and grant nothing, sign-in is never available, and
 * the exit dialogs close the game at once.
 */
public class DesktopHandleV3 implements IHandleV3 {
    static final String TAG = "DesktopHandleV3";

    void log(String message) {
        Gdx.app.log(TAG, message);
    }

    @Override
    public void buyGold(String sku) {
        log("buyGold: " + sku + " (unpaid, nothing granted)");
    }

    @Override
    public void buyLiense() {
        log("buyLiense (unpaid, nothing granted)");
    }

    @Override
    public void RequestAds() {
        log("RequestAds");
    }

    @Override
    public void rate() {
        log("rate");
    }

    @Override
    public void more() {
        log("more");
    }

    @Override
    public void showToast(String mess, int checkMessageTypeEnum) {
        log("showToast: " + mess);
    }

    @Override
    public void ShowAds() {
        log("ShowAds");
    }

    @Override
    public void showTapjoyFullScreeen() {
        log("showTapjoyFullScreeen");
    }

    @Override
    public void requestTapjoyEarned() {
        log("requestTapjoyEarned");
    }

    @Override
    public void showOffers() {
        log("showOffers");
    }

    @Override
    public void showStartAppAds() {
        log("showStartAppAds");
    }

    @Override
    public void createStartAppBanner() {
        log("createStartAppBanner");
    }

    @Override
    public void showStartappBaner(boolean checkToHiddenButton) {
        log("showStartappBaner: " + checkToHiddenButton);
    }

    @Override
    public void sendEvent(String category, String action, String label) {
        log("sendEvent: " + category + ", " + action + ", " + label);
    }

    @Override
    public void sendScreen(String screenName) {
        log("sendScreen: " + screenName);
    }

    @Override
    public void showExitDialogGame() {
        log("showExitDialogGame");
        Gdx.app.exit();
    }

    @Override
    public void showExitDialogLicense() {
        log("showExitDialogLicense");
        Gdx.app.exit();
    }

    @Override
    public void shareFacebook() {
        log("shareFacebook");
    }

    @Override
    public void shareScoreFacebook() {
        log("shareScoreFacebook");
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        log("unlockAchievementGPGS: " + achievementId);
    }

    @Override
    public void submitScoreGPGS(int score) {
        log("submitScoreGPGS: " + score);
    }

    @Override
    public void getAchievementsGPGS() {
        log("getAchievementsGPGS");
    }

    @Override
    public void getHightScoreGPGS() {
        log("getHightScoreGPGS");
    }

    @Override
    public void loginGPGS() {
        log("loginGPGS");
    }

    @Override
    public void ShowLB() {
        log("ShowLB");
    }

    @Override
    public boolean getSignedInGPGS() {
        return false;
    }

    @Override
    public boolean checkAvailableGPGS() {
        return false;
    }
}
