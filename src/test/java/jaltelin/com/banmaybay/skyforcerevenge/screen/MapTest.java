/*
 * Drives the world map and the hangar through real taps in the one shared game. The class start
 * stores map progress, taps Play and waits for SelectMapV3. Each test then picks missions or buys
 * upgrades and checks the values kept in AssetsV3, SelectMapV3 and SettingGameV3. The money and
 * settings persist between tests, so each test sets the balance it needs before acting.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Input.Keys;

import org.junit.BeforeClass;
import org.junit.Test;

import jaltelin.com.banmaybay.skyforcerevenge.desktop.GameRunner;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 6 and 7: the world map with its missions, and the hangar. The tests run in one game, from
 * the menu's Play on.
 */
public class MapTest {

    @BeforeClass
    public static void start() throws Exception {
        GameRunner.start();
        // Stored before Play is tapped, so the world map sees this progress when it is shown.
        SettingGameV3.addMap(5);
        ScreenDriver.settle();
        ScreenDriver.tap(((MenuV3) GameRunner.screen()).play);
        GameRunner.waitForScreen(SelectMapV3.class);
    }

    static SelectMapV3 worldMap() throws Exception {
        GameRunner.waitForScreen(SelectMapV3.class);
        return (SelectMapV3) GameRunner.screen();
    }

    @Test
    public void missionsOpenByProgressAndSetTheMapAndTargets() throws Exception {
        SelectMapV3 map = worldMap();
        // With this progress only world 1's button is visible, and world 2's stays hidden.
        assertTrue(map.levelButtons[1].isVisible());
        assertFalse(map.levelButtons[2].isVisible());

        ScreenDriver.tap(map.levelButtons[1]);
        ScreenDriver.settle();
        // The mission panel rests at y=-800 when closed and 0 when open; settle waits out the
        // slide.
        assertEquals(0, map.mission.getY(), 0.5f);
        AssetsV3.mapID = 1;

        // Progress 5 opens missions 1 to 6; mission 7 stays closed.
        ScreenDriver.tap(map.btnmission[1][7]);
        assertEquals(1, AssetsV3.mapID);
        assertFalse(map.check_select_mission);

        // A press let go outside the mission picks nothing and leaves the mission working.
        ScreenDriver.pressAndSlideOff(map.btnmission[1][6]);
        assertEquals(1, AssetsV3.mapID);
        ScreenDriver.tap(map.btnmission[1][6]);
        assertEquals(6, AssetsV3.mapID);
        assertTrue(map.check_select_mission);
        assertTrue(AssetsV3.killPercen);
        // The fly target is only checked within 45 to 50, since the test allows it to vary.
        assertTrue(SelectMapV3.numfly >= 45 && SelectMapV3.numfly <= 50);
        GameRunner.frames(2);
        assertEquals(10, SelectMapV3.numboat);

        ScreenDriver.tap(map.btnmission[1][3]);
        assertEquals(3, AssetsV3.mapID);
        assertFalse(AssetsV3.killPercen);
        assertTrue(AssetsV3.halfBlood);

        // Back closes the mission panel first, then leaves for the menu.
        GameRunner.key(Keys.ESCAPE);
        ScreenDriver.settle();
        // After the slide the panel is back at -800 and no mission remains selected.
        assertEquals(-800, map.mission.getY(), 0.5f);
        assertFalse(map.check_select_mission);
    }

    @Test
    public void hangarSellsPlanesInOrderAndUpgradesUpToFour() throws Exception {
        SelectMapV3 map = worldMap();
        ScreenDriver.tap(map.levelButtons[1]);
        ScreenDriver.settle();
        ScreenDriver.tap(map.btnmission[1][1]);
        ScreenDriver.tap(map.btnstart);
        GameRunner.waitForScreen(FeeScreenV3.class);
        FeeScreenV3 hangar = (FeeScreenV3) GameRunner.screen();
        ScreenDriver.settle();

        // Upgrades: 1000, 1450, 1900, 2350, then the level stops at 4.
        SettingGameV3.addMoney(20000 - SettingGameV3.getmoney());
        UpgradeObjectV3 first = hangar.upgrade.upgradeObject1;
        // Five taps for four levels: each step costs 450 more than the last, the fifth tap meets
        // the cap at 4 and charges nothing, and the balance ends at 20000 - 6700 = 13300.
        for (int i = 0; i < 5; i++) {
            ScreenDriver.tap(first.adddamage);
        }
        assertEquals(4, SettingGameV3.getDamage(1));
        assertEquals(20000 - 1000 - 1450 - 1900 - 2350, SettingGameV3.getmoney());

        // Too little money slides the top-up panel and charges nothing.
        SettingGameV3.addMoney(500 - SettingGameV3.getmoney());
        // The panel is hidden first, so the later check at 0 shows that this refused tap slid it
        // in.
        hangar.napxu.setY(-800);
        ScreenDriver.tap(first.addhealth);
        assertEquals(0, SettingGameV3.getHealth(1));
        assertEquals(500, SettingGameV3.getmoney());
        ScreenDriver.settle();
        assertEquals(0, hangar.napxu.getY(), 0.5f);

        // Plane 3 cannot be bought before plane 2; plane 2 costs 8000 once.
        SettingGameV3.addMoney(30000 - SettingGameV3.getmoney());
        ScreenDriver.tap(hangar.upgrade.right);
        ScreenDriver.tap(hangar.upgrade.right);
        ScreenDriver.settle();
        ScreenDriver.tap(hangar.upgrade.upgradeObject3.buy);
        // Refused while plane 2 is not owned: the balance stays 30000 and the current plane stays
        // 1.
        assertEquals(30000, SettingGameV3.getmoney());
        assertEquals(1, SettingGameV3.getplayer());

        ScreenDriver.tap(hangar.upgrade.left);
        ScreenDriver.settle();
        SettingGameV3.addMoney(3000 - SettingGameV3.getmoney());
        ScreenDriver.tap(hangar.upgrade.upgradeObject2.buy);
        // 3000 is below plane 2's 8000 price, so nothing is charged or bought.
        assertEquals(3000, SettingGameV3.getmoney());
        assertEquals(1, SettingGameV3.getplayer());

        SettingGameV3.addMoney(10000 - SettingGameV3.getmoney());
        ScreenDriver.tap(hangar.upgrade.upgradeObject2.buy);
        // 10000 - 8000 leaves 2000, and plane 2 becomes the current plane.
        assertEquals(2000, SettingGameV3.getmoney());
        assertEquals(2, SettingGameV3.getplayer());
        GameRunner.frames(2);
        // Checked two frames later, after the screen has had time to hide the bought plane's buy
        // button.
        assertFalse(hangar.upgrade.upgradeObject2.buy.isVisible());

        // Closing the hangar leads back to the world map, which either test expects to start from.
        ScreenDriver.tap(hangar.upgrade.close);
        worldMap();
    }
}
