package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Screen;

import java.util.concurrent.Callable;

import jaltelin.com.banmaybay.skyforcerevenge.desktop.GameRunner;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;

/**
 * Plays a mission as a user reaches it: world map, level, mission, Start, the hangar's Start.
 */
class PlayDriver {

    static PlayScreenV3 play(int level, int mission) throws Exception {
        GameRunner.start();
        // Just enough progress to open the mission.
        SettingGameV3.pref.putInteger("map", (level - 1) * 10 + mission - 1);
        // The world map through the game's own transition cover, as Next on the result panel does.
        GameRunner.run(new Runnable() {
            public void run() {
                Screen before = GameRunner.screen();
                MoveScreenV3 cover = new MoveScreenV3();
                cover.typeScreenLoad = 2;
                cover.isLoad = true;
                PlayScreenV3.levelshow = 0;
                while (GameRunner.screen() == before) {
                    cover.update(GameRunner.game);
                }
            }
        });
        SelectMapV3 map = (SelectMapV3) GameRunner.screen();
        GameRunner.frames(2);
        if (level > 5) {
            map.scroll.setScrollX(480);
            map.scrollPage = 1;
        }
        ScreenDriver.settle();
        ScreenDriver.tap(map.levelButtons[level]);
        ScreenDriver.settle();
        ScreenDriver.tap(map.btnmission[level][mission]);
        ScreenDriver.tap(map.btnstart);
        GameRunner.waitForScreen(FeeScreenV3.class);
        FeeScreenV3 hangar = (FeeScreenV3) GameRunner.screen();
        ScreenDriver.settle();
        ScreenDriver.tap(hangar.upgrade.upgradeObject1.btnstart);
        GameRunner.waitForScreen(PlayScreenV3.class);
        final PlayScreenV3 play = (PlayScreenV3) GameRunner.screen();
        waitFor(play, PlayScreenV3.GAME_STATE.RUNNING, 10);
        return play;
    }

    static void waitFor(final PlayScreenV3 play, final PlayScreenV3.GAME_STATE state, float seconds) throws Exception {
        GameRunner.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return play.gameState == state;
            }
        }, seconds);
    }

    /**
     * Moves the level clock, as if the level had run that long.
     */
    static void setTime(final PlayScreenV3 play, final float seconds) throws Exception {
        GameRunner.run(new Runnable() {
            public void run() {
                play.timegame = seconds;
            }
        });
    }

    /**
     * Holds a finger down on the screen, so the player fires.
     */
    static void fire(final PlayScreenV3 play, final boolean on) throws Exception {
        GameRunner.run(new Runnable() {
            public void run() {
                if (on) play.touchDown(240, 100, 1, 0);
                else play.touchUp(240, 100, 1, 0);
            }
        });
    }
}
