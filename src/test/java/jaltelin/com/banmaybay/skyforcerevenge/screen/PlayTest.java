/*
 * Plays missions end to end on the running game: PlayDriver reaches a mission through the world
 * map and hangar, then each test moves the level clock or sets fields such as bloodplayer or a
 * gun's blood on the render thread and waits for gameState to reach COMPLATED or GAMEOVER. The
 * boss helpers chain: bossArrives brings in the mission 9 boss, rocketAt can land one explosion,
 * and killAndComplete zeroes guns by field name and checks the boss was scored. Coins, progress,
 * stars and the rocket and kid charges live in statics shared by all tests, so a test sets the
 * values it counts from.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import java.util.concurrent.Callable;

import jaltelin.com.banmaybay.skyforcerevenge.boss.BossV3;
import jaltelin.com.banmaybay.skyforcerevenge.boss.BulletBossBalloonV3;
import jaltelin.com.banmaybay.skyforcerevenge.boss.LadeV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.RocketV3;
import jaltelin.com.banmaybay.skyforcerevenge.desktop.GameRunner;
import jaltelin.com.banmaybay.skyforcerevenge.enemy.EnemyBoatV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 8 to 12: play, the missions and bosses, the pause shop, game over and level complete.
 */
public class PlayTest {

    @Test
    public void aPlainMissionEndsAtItsLengthAndSavesStarsProgressAndCoins() throws Exception {
        // PlayDriver stores progress (level - 1) * 10 + mission - 1, here 0.
        final PlayScreenV3 play = PlayDriver.play(1, 1);
        // Waits for the first enemy, so the level loop is known to be running.
        GameRunner.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return play.arrEnemy.size > 0;
            }
        }, 5);

        // Holding a finger fires; the rocket and kid buttons spend their charges.
        PlayDriver.fire(play, true);
        GameRunner.seconds(0.5f);
        assertTrue(play.arrBulletPlayer.size > 0);
        PlayDriver.fire(play, false);
        // Each charge is set to 1, so one tap must bring it to 0. The rocket tap launches two
        // rockets.
        AssetsV3.countTenLua = 1;
        AssetsV3.countDETU = 1;
        ScreenDriver.tap(play.skillrocket);
        assertEquals(2, play.arrRocket.size);
        assertEquals(0, AssetsV3.countTenLua);
        ScreenDriver.tap(play.skillKids);
        assertNotNull(play.kid1);
        assertEquals(0, AssetsV3.countDETU);

        // At 89 s the level is still running half a second later, and it must complete within two
        // more seconds.
        PlayDriver.setTime(play, 89);
        GameRunner.seconds(0.5f);
        assertEquals(PlayScreenV3.GAME_STATE.RUNNING, play.gameState);
        // Read before completion, so the win reward is counted from here.
        int money = SettingGameV3.getmoney();
        PlayDriver.waitFor(play, PlayScreenV3.GAME_STATE.COMPLATED, 2);
        GameRunner.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return play.condauwinactor;
            }
        }, 10);
        int stars = SettingGameV3.getStar(1);
        assertEquals(play.number_setStar, stars);
        assertTrue(stars >= 1);
        // Progress moves from 0 to 1, which is what opens mission 2.
        assertEquals(1, SettingGameV3.getMap());
        // Pays 100 plus 100 per star; for example, 3 stars adds 400.
        assertEquals(money + 100 + 100 * stars, SettingGameV3.getmoney());

        // Next opens the world map on this level's missions, with mission 2 now open.
        ScreenDriver.tap(play.next);
        GameRunner.waitForScreen(SelectMapV3.class);
        SelectMapV3 map = (SelectMapV3) GameRunner.screen();
        ScreenDriver.settle();
        assertEquals(0, map.mission.getY(), 0.5f);
        assertTrue(map.btnmission[1][2].isVisible());
        // A mission button with close false can be played.
        assertFalse(map.btnmission[1][2].close);
    }

    @Test
    public void aKillTargetMissionEndsOnlyWhenEveryTargetIsMet() throws Exception {
        final PlayScreenV3 play = PlayDriver.play(1, 2);
        GameRunner.run(new Runnable() {
            public void run() {
                // One plane short of its target keeps the mission running, even with the boat
                // target met.
                play.numEnemy[0] = SelectMapV3.numfly - 1;
                play.numEnemy[2] = SelectMapV3.numboat;
            }
        });
        GameRunner.seconds(0.5f);
        assertEquals(PlayScreenV3.GAME_STATE.RUNNING, play.gameState);

        // Planes keep coming past the plain level length.
        PlayDriver.setTime(play, 300);
        final int spawned = play.count_enemy;
        GameRunner.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return play.count_enemy > spawned;
            }
        }, 5);
        assertEquals(PlayScreenV3.GAME_STATE.RUNNING, play.gameState);

        GameRunner.run(new Runnable() {
            public void run() {
                // Meeting the last target must complete the level within 2 s.
                play.numEnemy[0] = SelectMapV3.numfly;
            }
        });
        PlayDriver.waitFor(play, PlayScreenV3.GAME_STATE.COMPLATED, 2);
    }

    @Test
    public void reducedHealthAndTheMinisterFollowTheMission() throws Exception {
        PlayScreenV3 play = PlayDriver.play(1, 3);
        // Mission 3 starts with a third of full blood gone; for example, 300 gives 200.
        assertEquals(play.player.blood - play.player.blood / 3, play.bloodplayer, 0.01f);
        assertEquals(null, play.hotong);

        // A second mission in the same test: PlayDriver leaves whatever screen is current through
        // the transition cover. Mission 4 has full blood and a hotong whose death means game over.
        final PlayScreenV3 escort = PlayDriver.play(1, 4);
        assertNotNull(escort.hotong);
        assertEquals(escort.player.blood, escort.bloodplayer, 0.01f);
        GameRunner.run(new Runnable() {
            public void run() {
                escort.hotong.blood = 0;
            }
        });
        PlayDriver.waitFor(escort, PlayScreenV3.GAME_STATE.GAMEOVER, 2);
    }

    @Test
    public void enemyShotsAndTheBoatGunPointAtThePlayer() throws Exception {
        final PlayScreenV3 play = PlayDriver.play(1, 1);
        final EnemyBoatV3 boat = GameRunner.run(new Callable<EnemyBoatV3>() {
            public EnemyBoatV3 call() {
                float x = play.player.getX() + play.player.getWidth() / 2;
                // A shot from straight above the player turns its sprite a full 360.
                play.creatbulletBossShip(x, 700, x, 100);
                assertEquals(360, play.arrBulletEnemy.peek().angle, 0.01f);
                play.creatBoat(x - 150, 600, 100, 8, false);
                return play.arrBoat.peek();
            }
        });
        // Two frames let the boat aim its gun at the player.
        GameRunner.frames(2);
        GameRunner.run(new Runnable() {
            public void run() {
                // The gun tip lies 68 from the gun along the gun's line to the player.
                Vector2 tip = boat.getG.cpy().sub(boat.vecG);
                assertEquals(68, tip.len(), 0.01f);
                assertEquals(boat.vecP.angle(), tip.angle(), 0.01f);
            }
        });
    }

    @Test
    public void aSpentParticleBelowTheScreenGoesAlone() throws Exception {
        final PlayScreenV3 play = PlayDriver.play(1, 1);
        // An array, so that the Runnable can hand the size back.
        final int[] size = new int[1];
        GameRunner.run(new Runnable() {
            public void run() {
                size[0] = play.arrparticle.size;
                // An effect with no emitters is finished from the start.
                play.addParticle(new ParticleEffectPool(new ParticleEffect(), 1, 1), 100, -300, 0);
            }
        });
        GameRunner.frames(2);
        // An unchanged size means the finished effect was removed and nothing else was.
        assertEquals(size[0], play.arrparticle.size);
    }

    @Test
    public void gameOverGrantsOneHundredCoinsAndShowsTheResult() throws Exception {
        final PlayScreenV3 play = PlayDriver.play(1, 5);
        final int money = SettingGameV3.getmoney();
        // Set to 3 so the check afterwards shows that game over leaves it at 0.
        AssetsV3.countDETU = 3;
        GameRunner.run(new Runnable() {
            public void run() {
                play.bloodplayer = 0;
            }
        });
        PlayDriver.waitFor(play, PlayScreenV3.GAME_STATE.GAMEOVER, 2);
        GameRunner.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return play.gameoveactor;
            }
        }, 6);
        // Game over pays exactly 100 coins.
        assertEquals(money + 100, SettingGameV3.getmoney());
        assertEquals(0, AssetsV3.countDETU);
        assertEquals(1, AssetsV3.countTenLua);
        ScreenDriver.settle();
        // The result panel comes to rest at y 135.
        assertEquals(135, play.win.getY(), 0.5f);
        assertEquals(0, SettingGameV3.getStar(5));
    }

    @Test
    public void pauseOpensTheShopWhosePurchasesChargeTheirPrice() throws Exception {
        final PlayScreenV3 play = PlayDriver.play(1, 5);
        // ESCAPE pauses the game and slides the shop in to y 0.
        GameRunner.key(Keys.ESCAPE);
        assertEquals(PlayScreenV3.GAME_STATE.PAUSE, play.gameState);
        ScreenDriver.settle();
        assertEquals(0, play.shop.getY(), 0.5f);

        // Adding the difference sets the balance to exactly 5000; for example, 3400 plus 1600.
        SettingGameV3.addMoney(5000 - SettingGameV3.getmoney());
        int rockets = AssetsV3.countTenLua;
        ScreenDriver.tap(play.shop.buyrocket);
        assertEquals(rockets + 1, AssetsV3.countTenLua);
        // A rocket costs 1000, leaving 4000.
        assertEquals(4000, SettingGameV3.getmoney());

        // Blood at 10 shows the HP purchase refills to full blood for 2000 coins, taking 4000 to
        // 2000.
        play.bloodplayer = 10;
        ScreenDriver.tap(play.shop.buyHP);
        assertEquals(play.player.blood, play.bloodplayer, 0.01f);
        assertEquals(2000, SettingGameV3.getmoney());

        // 500 coins is not enough for a kid: the count and money stay the same, and napxu, first
        // moved to -800, slides back to y 0.
        SettingGameV3.addMoney(500 - SettingGameV3.getmoney());
        int kids = AssetsV3.countDETU;
        play.napxu.setY(-800);
        ScreenDriver.tap(play.shop.buykid);
        assertEquals(kids, AssetsV3.countDETU);
        assertEquals(500, SettingGameV3.getmoney());
        ScreenDriver.settle();
        assertEquals(0, play.napxu.getY(), 0.5f);

        ScreenDriver.tap(play.shop.continu);
        PlayDriver.waitFor(play, PlayScreenV3.GAME_STATE.RUNNING, 2);

        // The app pausing during play does the same.
        GameRunner.run(new Runnable() {
            public void run() {
                // pause is the Screen call libGDX makes when the app loses focus.
                play.pause();
            }
        });
        GameRunner.frames(2);
        assertEquals(PlayScreenV3.GAME_STATE.PAUSE, play.gameState);
    }

    /**
     * Brings the boss of mission 9 of the level in at 120 s.
     */
    static PlayScreenV3 bossArrives(int level) throws Exception {
        final PlayScreenV3 play = PlayDriver.play(level, 9);
        // At 116 s the warning sits at x 90 and the boss flag is up. At 120 s the flag clears.
        PlayDriver.setTime(play, 116);
        GameRunner.frames(2);
        assertEquals(90, play.warning.getX(), 0.5f);
        assertTrue(play.boss);
        PlayDriver.setTime(play, 120);
        GameRunner.frames(2);
        assertFalse(play.boss);
        return play;
    }

    /**
     * Sets the boss's guns' blood to 0, lets the boss die and the level end.
     */
    static void killAndComplete(final PlayScreenV3 play, final BossV3 boss, String... guns) throws Exception {
        for (String gun : guns) {
            // Each gun's blood is set by field name as a Float 0.
            GameRunner.set(GameRunner.get(boss, gun), "blood", 0f);
        }
        PlayDriver.waitFor(play, PlayScreenV3.GAME_STATE.COMPLATED, 6);
        assertEquals(BossV3.BOSS_STATE.DIE, boss.boss_state);
        // Slot 4 of the kill and score tallies holds the boss: one kill, scoring the boss's score.
        assertEquals(1, play.numEnemy[4]);
        assertEquals(boss.score, play.scoreEnemy[4]);
        assertTrue(PlayScreenV3.SCORE >= boss.score);
    }

    /**
     * An exploding player rocket at the object, 0.98 s into its explosion.
     */
    static void rocketAt(final PlayScreenV3 play, final GameObjectV3 target) throws Exception {
        GameRunner.run(new Runnable() {
            public void run() {
                RocketV3 rocket = new RocketV3(play.player, 2);
                rocket.rocket_state = RocketV3.ROCKET_STATE.EXPLOSION;
                // The 5 offset puts the explosion over the target.
                rocket.setPos(target.getX() - 5, target.getY() - 5);
                rocket.timeremove = 0.98f;
                play.arrRocket.add(rocket);
            }
        });
        // Half a second lets the explosion end and its hit land.
        GameRunner.seconds(0.5f);
    }

    @Test
    public void theShipTakesOneRocketHitPerGunAndItsDeathCompletesTheLevel() throws Exception {
        PlayScreenV3 play = bossArrives(1);
        BossV3 ship = play.loadmap.bossShip;
        assertNotNull(ship);
        GameObjectV3 gun1 = (GameObjectV3) GameRunner.get(ship, "gun1");
        rocketAt(play, gun1);
        // One explosion leaves the gun at 100.
        assertEquals(100f, (Float) GameRunner.get(gun1, "blood"), 0.01f);
        // Six guns must be zeroed before the ship dies.
        killAndComplete(play, ship, "gun1", "gun2", "gun3", "gun4", "gun5", "gun6");
    }

    @Test
    public void theLevelMusicFadesToZeroAndNoLowerOnABossMap() throws Exception {
        final PlayScreenV3 play = bossArrives(1);
        // Near the end of the fade: one more frame would take it below 0.
        GameRunner.run(new Runnable() {
            public void run() {
                // One more fade step would pass below 0, so this checks the volume is clamped at
                // exactly 0.
                play.playvolume = 0.0001f;
            }
        });
        GameRunner.seconds(0.5f);
        assertEquals(0, play.playvolume, 0);
        // Boss music plays while all three level tracks stay at 0.
        assertTrue(play.bossvolume > 0);
        assertEquals(0, AssetsV3.manchoi1.getVolume(), 0);
        assertEquals(0, AssetsV3.manchoi2.getVolume(), 0);
        assertEquals(0, AssetsV3.manchoi3.getVolume(), 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theBlockhouseDiesWithItsFiveGuns() throws Exception {
        PlayScreenV3 play = bossArrives(2);
        assertNotNull(play.loadmap.bossBlockHouse);
        // A lade that falls below the screen goes.
        final Array<LadeV3> lades = (Array<LadeV3>) GameRunner.get(GameRunner.get(play.loadmap.bossBlockHouse, "sung1"), "arrLade");
        final LadeV3 lade = new LadeV3();
        lade.setPos(100, -300);
        GameRunner.run(new Runnable() {
            public void run() {
                // Added on the render thread, where the boss loop walks this array.
                lades.add(lade);
            }
        });
        GameRunner.seconds(1);
        // contains with true compares by identity, so only this lade counts.
        assertFalse(lades.contains(lade, true));
        killAndComplete(play, play.loadmap.bossBlockHouse, "sung1", "sung2", "sung3", "sung4", "sung5");
    }

    @Test
    public void theFlyingBossTakesBulletsAndOneRocketHit() throws Exception {
        final PlayScreenV3 play = bossArrives(3);
        assertNotNull(play.loadmap.bossFly);
        rocketAt(play, play.loadmap.bossFly);
        // After one rocket hit, the flying boss is at 1500.
        assertEquals(1500, play.loadmap.bossFly.blood, 0.01f);
        PlayDriver.fire(play, true);
        GameRunner.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until bullets have lowered the boss's blood and the boss has fired.
                return play.loadmap.bossFly.blood < 1500 && play.loadmap.arrbulletbossFly.size > 0;
            }
        }, 10);
        play.loadmap.bossFly.blood = 0;
        // With blood already 0, no guns need zeroing.
        killAndComplete(play, play.loadmap.bossFly);
        PlayDriver.fire(play, false);

        // Replay frees the old screen's fonts, effects, cover and boss font.
        GameRunner.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return play.condauwinactor;
            }
        }, 10);
        ScreenDriver.settle();
        // Settles first so that Replay is tapped where the panel rests.
        ScreenDriver.tap(play.replay);
        GameRunner.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return GameRunner.screen() != play;
            }
        }, 5);
        for (BitmapFont font : new BitmapFont[]{play.font_score, play.font_note, play.font_skill, play.font_mission,
                (BitmapFont) GameRunner.get(play.loadmap.bossFly, "font")}) {
            // Handle 0 shows each font's texture was disposed with the old screen.
            assertEquals(0, font.getRegion().getTexture().getTextureObjectHandle());
        }
        // The smoke effect's sprite texture is checked through its first emitter.
        assertEquals(0, play.effectsmoke.getEmitters().first().getSprite().getTexture().getTextureObjectHandle());
        assertEquals(0, MenuTest.texture(play.movescreen.bg).getTextureObjectHandle());
    }

    @Test
    public void theBalloonsBulletCostsItsDamageOnceAndTheBalloonDiesWithItsGuns() throws Exception {
        // Progress for level 10, mission 9 is 98.
        final PlayScreenV3 play = bossArrives(10);
        final BossV3 balloon = play.loadmap.bossBalloon;
        assertNotNull(balloon);
        final float max = play.player.blood;
        final float[] before = new float[1];
        GameRunner.run(new Runnable() {
            @SuppressWarnings("unchecked")
            public void run() {
                try {
                    play.checkbaove = true;
                    play.timebaove = 0;
                    before[0] = play.bloodplayer;
                    Array<BulletBossBalloonV3> bullets = (Array<BulletBossBalloonV3>) GameRunner.get(balloon, "arrbulboss");
                    // Cleared, so only the placed bullet can reach the player.
                    bullets.clear();
                    // It falls 10 a frame and meets the player for more than one frame.
                    bullets.add(new BulletBossBalloonV3(play.player.getX() + 10, play.player.getY() + play.player.getHeight() / 2 + 10));
                } catch (Exception e) {
                    // Runnable.run cannot throw checked exceptions, so the reflection failure is
                    // wrapped.
                    throw new RuntimeException(e);
                }
            }
        });
        GameRunner.frames(5);
        // Five frames of contact take blood down by 100 only once, and full blood stays the same.
        assertEquals(before[0] - 100, play.bloodplayer, 0.01f);
        assertEquals(max, play.player.blood, 0.01f);

        // The balloon counts its guns' deaths while player bullets fly.
        PlayDriver.fire(play, true);
        // Eight guns must die with player bullets in flight.
        killAndComplete(play, balloon, "sung1", "sung2", "sung3", "sung4", "sung5", "sung6", "sung7", "sung8");
        PlayDriver.fire(play, false);
    }
}
