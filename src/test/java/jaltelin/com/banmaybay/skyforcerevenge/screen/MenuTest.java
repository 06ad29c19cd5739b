/*
 * Drives the menu of the running game and checks what each tap leaves in the stored settings, the
 * menu music and the platform handler's call log. The game starts once for the class, and every
 * test shares it and its stored settings: reopenMenu gives a test a new MenuV3 but keeps money,
 * progress and volume as earlier tests left them.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.Callable;

import jaltelin.com.banmaybay.skyforcerevenge.desktop.GameRunner;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 1 to 5: start, sound toggle, achievements, more games, Back.
 */
public class MenuTest {

    @BeforeClass
    public static void start() throws Exception {
        GameRunner.start();
    }

    static MenuV3 menu() throws Exception {
        // Waits until the screen is a MenuV3, because the cast would throw on any other screen.
        GameRunner.waitForScreen(MenuV3.class);
        return (MenuV3) GameRunner.screen();
    }

    /**
     * Shows a new menu on the render thread, as the world map's Back does once its assets are in.
     */
    static MenuV3 reopenMenu() throws Exception {
        GameRunner.run(new Runnable() {
            public void run() {
                // Built on the render thread because the menu loads textures and fonts, which need
                // the GL context.
                GameRunner.game.setScreen(new MenuV3(GameRunner.game));
            }
        });
        MenuV3 menu = menu();
        // Lets the menu's entry actions finish, so later taps hit actors where they come to rest.
        ScreenDriver.settle();
        return menu;
    }

    @Test
    public void startReachesTheMenuWithFirstRunSettings() throws Exception {
        menu();
        assertEquals(3000, SettingGameV3.getmoney());
        assertTrue(SettingGameV3.getVolume());
        assertEquals(0, SettingGameV3.getMap());
        // The desktop handler logs each platform call as its name and arguments, and called looks
        // for that text.
        assertTrue(GameRunner.called("sendScreen: Menu Screen"));
        assertTrue(GameRunner.run(new Callable<Boolean>() {
            public Boolean call() {
                return AssetsV3.mainMenu.isPlaying();
            }
        }));
    }

    @Test
    public void soundToggleFlipsTheStoredSettingAndTheMusic() throws Exception {
        MenuV3 menu = reopenMenu();
        // Tapping the visible On button turns sound off. The stored setting, the music and the two
        // buttons all change together.
        ScreenDriver.tap(menu.volOn);
        assertFalse(SettingGameV3.getVolume());
        assertFalse(AssetsV3.mainMenu.isPlaying());
        assertTrue(menu.volOff.isVisible());
        assertFalse(menu.volOn.isVisible());

        ScreenDriver.tap(menu.volOff);
        assertTrue(SettingGameV3.getVolume());
        assertTrue(AssetsV3.mainMenu.isPlaying());
        assertTrue(menu.volOn.isVisible());
    }

    @Test
    public void anOpenedAchievementPaysItsRewardOnce() throws Exception {
        // Raises stored progress so that achievements 1 and 2 are open and 3 is not (33 %). The
        // achievement array is read from index 1.
        SettingGameV3.addMap(23);
        MenuV3 menu = reopenMenu();
        ScreenDriver.tap(menu.achi);
        assertTrue(menu.danhhieu.isVisible());
        GroupAchiV3 first = menu.danhhieu.achi[1];
        GroupAchiV3 third = menu.danhhieu.achi[3];
        assertTrue(first.isOpened);
        assertTrue(menu.danhhieu.achi[2].isOpened);
        assertFalse(third.isOpened);
        assertEquals("33 %", third.percen.getText().toString());

        int money = SettingGameV3.getmoney();
        // The first claim pays 1200 and sets the claimed flag, so a second tap pays nothing.
        ScreenDriver.tap(first.bonus);
        assertEquals(money + 1200, SettingGameV3.getmoney());
        assertTrue(SettingGameV3.getNhanxu(1));
        ScreenDriver.tap(first.bonus);
        assertEquals(money + 1200, SettingGameV3.getmoney());

        // A closed achievement's reward is covered and pays nothing.
        ScreenDriver.tap(third.bonus);
        assertEquals(money + 1200, SettingGameV3.getmoney());
        assertFalse(SettingGameV3.getNhanxu(3));

        ScreenDriver.tap(menu.danhhieu.close);
        ScreenDriver.settle();
        assertFalse(menu.danhhieu.isVisible());
    }

    @Test
    public void aMenuThatGoesFreesItsFontAndItsCover() throws Exception {
        MenuV3 menu = reopenMenu();
        // The second menu replaces the first. Two frames later, the first menu's font texture and
        // both cover images report GL handle 0, which libGDX sets on dispose.
        reopenMenu();
        GameRunner.frames(2);
        assertEquals(0, menu.font_fee.getRegion().getTexture().getTextureObjectHandle());
        assertEquals(0, texture(menu.movescreen.bg).getTextureObjectHandle());
        assertEquals(0, texture(menu.movescreen.load).getTextureObjectHandle());
    }

    static Texture texture(Image image) {
        // Throws ClassCastException for any drawable other than a TextureRegionDrawable. PlayTest
        // uses this too.
        return ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
    }

    @Test
    public void moreGamesAsksThePlatform() throws Exception {
        MenuV3 menu = reopenMenu();
        ScreenDriver.tap(menu.down);
        assertTrue(GameRunner.called("more"));
    }

    @Test
    public void backClosesTheAchievementsBeforeAskingToExit() throws Exception {
        MenuV3 menu = reopenMenu();
        ScreenDriver.tap(menu.achi);
        // The first Back only closes the open panel. Only the second reaches the exit dialog,
        // after which the desktop handler asks the app to exit.
        GameRunner.key(Keys.ESCAPE);
        ScreenDriver.settle();
        assertFalse(menu.danhhieu.isVisible());
        assertFalse(GameRunner.called("showExitDialogGame"));

        GameRunner.key(Keys.ESCAPE);
        assertTrue(GameRunner.called("showExitDialogGame"));
    }
}
