package jaltelin.com.banmaybay.skyforcerevenge.map;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import jaltelin.com.banmaybay.skyforcerevenge.boss.BossBalloonV3;
import jaltelin.com.banmaybay.skyforcerevenge.boss.BossBlockHouseV3;
import jaltelin.com.banmaybay.skyforcerevenge.boss.BossFlyV3;
import jaltelin.com.banmaybay.skyforcerevenge.boss.BossShipV3;
import jaltelin.com.banmaybay.skyforcerevenge.boss.BossV3;
import jaltelin.com.banmaybay.skyforcerevenge.boss.BulletBossFlyV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletPlayerV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.RocketBossV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;
import jaltelin.com.banmaybay.skyforcerevenge.screen.PlayScreenV3;
import jaltelin.com.banmaybay.skyforcerevenge.screen.SelectMapV3;

/**
 * The level script. Sort spawns each map's waves and ends the mission by the map's last digit:
 * 1, 3, 4, 5, 7 and 8 end at the level length, 2 and 6 when every kill target is met, and 9 when
 * the boss of the map's band has been destroyed.
 */
public class LoadMapV3 {
    /**
     * Mission 9 stops the planes and brings in the boss at this time; PlayScreenV3 fades into the
     * boss music from the same moment.
     */
    public static final float BOSS_TIME = 120;
    /**
     * The first wave starts when the 4 s countdown ends, and each wave lasts WAVE_TIME seconds.
     */
    static final float START_TIME = 4, WAVE_TIME = 10;
    /**
     * One wave a row: path type, enemy kind, seconds between planes, planes, path speed, bullet
     * type, fires (1) or not (0).
     */
    static final float[][] WAVES = {
            {10, 1, 1.2f, 5, 0.12f, 1, 0},
            {201, 2, 0.6f, 4, 0.15f, 1, 1},
            {204, 2, 0.6f, 4, 0.15f, 1, 1},
            {12, 3, 1.5f, 4, 0.1f, 2, 1},
            {401, 4, 0.5f, 5, 0.12f, 1, 1},
            {405, 4, 0.5f, 5, 0.12f, 1, 1},
            {901, 5, 1f, 4, 0.08f, 2, 1},
            {13, 3, 1.5f, 4, 0.1f, 2, 1},
            {202, 1, 0.6f, 5, 0.15f, 1, 1},
            {902, 5, 1f, 4, 0.08f, 2, 1},
            {402, 2, 0.7f, 5, 0.12f, 1, 1},
            {406, 2, 0.7f, 5, 0.12f, 1, 1},
            {1, 5, 1.2f, 4, 0.07f, 3, 1},
            {11, 1, 1f, 5, 0.12f, 1, 0},
            {301, 3, 1.2f, 4, 0.06f, 2, 1},
            {203, 4, 0.6f, 5, 0.15f, 1, 1},
            {205, 4, 0.6f, 5, 0.15f, 1, 1},
            {6, 5, 1.5f, 3, 0.05f, 3, 1},
            {403, 1, 0.6f, 5, 0.12f, 1, 1},
            {407, 1, 0.6f, 5, 0.12f, 1, 1},
            {8, 3, 1.5f, 3, 0.06f, 2, 1},
            {404, 2, 0.7f, 5, 0.12f, 1, 1},
            {408, 2, 0.7f, 5, 0.12f, 1, 1},
            {302, 5, 1.5f, 3, 0.07f, 3, 1},
            {206, 3, 0.6f, 5, 0.15f, 1, 1},
    };

    public BossFlyV3 bossFly;
    public BossShipV3 bossShip;
    public BossBlockHouseV3 bossBlockHouse;
    public BossBalloonV3 bossBalloon;
    public Array<BulletBossFlyV3> arrbulletbossFly = new Array<BulletBossFlyV3>();
    public Array<RocketBossV3> arrRocketBoss = new Array<RocketBossV3>();
    boolean bossScored;
    float time_bomb, time_rocket;

    public void Sort(int mapID, float timegame, float delta, PlayScreenV3 playscreen) {
        int mission = mapID % 10;
        if (mission != 9 || timegame < BOSS_TIME) {
            wave(mapID / 10, timegame, delta, playscreen);
        }
        if (playscreen.gameState != PlayScreenV3.GAME_STATE.RUNNING) {
            return;
        }
        switch (mission) {
            case 2:
            case 6:
                if (playscreen.numEnemy[0] >= SelectMapV3.numfly && playscreen.numEnemy[1] >= SelectMapV3.numtank
                        && playscreen.numEnemy[2] >= SelectMapV3.numboat && playscreen.numEnemy[3] >= SelectMapV3.numcannon) {
                    playscreen.gameState = PlayScreenV3.GAME_STATE.COMPLATED;
                }
                break;
            case 9:
                if (timegame > BOSS_TIME - 5) {
                    playscreen.warning(90, 400, BOSS_TIME);
                }
                if (timegame >= BOSS_TIME && boss() == null) {
                    creatBoss(mapID);
                    playscreen.boss = false;
                }
                BossV3 boss = boss();
                if (boss != null && boss.boss_state == BossV3.BOSS_STATE.DIE) {
                    if (!bossScored) {
                        PlayScreenV3.SCORE += boss.score;
                        playscreen.scoreEnemy[4] += boss.score;
                        playscreen.numEnemy[4]++;
                        bossScored = true;
                    }
                    if (dieTime(delta) > 2) {
                        playscreen.gameState = PlayScreenV3.GAME_STATE.COMPLATED;
                    }
                }
                break;
            default:
                // The level length that PlayScreenV3.blood() draws its time bar for.
                if (timegame >= (mission <= 3 ? 90 : 160)) {
                    playscreen.gameState = PlayScreenV3.GAME_STATE.COMPLATED;
                }
                break;
        }
    }

    /**
     * Each wave has its own spawn slot, so the planes keep coming for as long as the level runs.
     * Higher bands fly faster and fire heavier bullets; AssetsV3.loadMapinfo already raises their
     * blood, damage and numbers.
     */
    private void wave(int band, float timegame, float delta, PlayScreenV3 playscreen) {
        if (timegame < START_TIME) {
            return;
        }
        int slot = (int) ((timegame - START_TIME) / WAVE_TIME) % 1000;
        float[] wave = WAVES[(slot + band * 3) % WAVES.length];
        playscreen.creatEnemy((int) wave[0], slot, 10 + band * 2, 5 + band, (int) wave[5], 20, (int) wave[1],
                wave[2], (int) wave[3], wave[4] * (1 + band * 0.05f), wave[6] == 1, delta);
    }

    /**
     * The boss of the map's band: the ship on ocean maps, the blockhouse, the flying boss, and the
     * balloon on the last map.
     */
    private void creatBoss(int mapID) {
        switch (mapID) {
            case 9:
            case 79:
            case 89:
                bossShip = new BossShipV3();
                break;
            case 19:
            case 39:
            case 49:
                bossBlockHouse = new BossBlockHouseV3();
                break;
            case 29:
            case 59:
            case 69:
                bossFly = new BossFlyV3();
                break;
            case 99:
                bossBalloon = new BossBalloonV3();
                break;
        }
    }

    private BossV3 boss() {
        if (bossShip != null) return bossShip;
        if (bossBlockHouse != null) return bossBlockHouse;
        if (bossBalloon != null) return bossBalloon;
        return bossFly;
    }

    /**
     * Counts the dead boss's own death timer and returns it.
     */
    private float dieTime(float delta) {
        if (bossShip != null) return bossShip.time_bossshipdie += delta;
        if (bossBlockHouse != null) return bossBlockHouse.time_boss_blockhouse_die += delta;
        if (bossBalloon != null) return bossBalloon.time_boss_balloon_die += delta;
        return bossFly.time_remove += delta;
    }

    public void boss(float delta, PlayScreenV3 playscreen, boolean running) {
        if (bossShip != null) bossShip.update(delta, running, playscreen);
        if (bossBlockHouse != null) bossBlockHouse.update(delta, playscreen);
        if (bossBalloon != null) bossBalloon.update(delta, playscreen);
        if (bossFly != null) {
            if (running) bossFly.update(delta);
            // The flying boss has no guns of its own: player bullets hit the hull.
            if (bossFly.boss_state == BossV3.BOSS_STATE.LIFE) {
                for (BulletPlayerV3 bullet : playscreen.arrBulletPlayer) {
                    if (bullet.state == BulletV3.STATE.LIFE && bullet.Bounds().overlaps(bossFly.Bounds())) {
                        bullet.state = BulletV3.STATE.EXPLOSION;
                        bossFly.blood -= bullet.damge;
                    }
                }
                if (bossFly.blood <= 0) bossFly.boss_state = BossV3.BOSS_STATE.DIE;
            }
            if (bossFly.boss_state == BossV3.BOSS_STATE.DIE && bossFly.addparticle) {
                playscreen.addParticle(playscreen.poolparticleSmoke, bossFly);
                bossFly.addparticle = false;
            }
        }
    }

    /**
     * The flying boss drops a fan of three bombs every 1.5 s and fires a pair of rockets at the
     * player every 5 s. A bomb that meets the player costs its damage unless the shield is up.
     */
    public void bulletboss(PlayScreenV3 playscreen, float delta) {
        if (bossFly != null && bossFly.boss_state == BossV3.BOSS_STATE.LIFE && playscreen.running) {
            time_bomb += delta;
            if (time_bomb > 1.5f) {
                for (int angle = -20; angle <= 20; angle += 20) {
                    BulletBossFlyV3 bomb = new BulletBossFlyV3();
                    bomb.set();
                    bomb.anim = LoadAnimationTextureV3.bulletboss1;
                    bomb.setPos(bossFly.getX() + bossFly.getWidth() / 2, bossFly.getY());
                    bomb.angle = angle;
                    arrbulletbossFly.add(bomb);
                }
                time_bomb = 0;
            }
            time_rocket += delta;
            if (time_rocket > 5) {
                arrRocketBoss.add(new RocketBossV3(playscreen.player, bossFly, 1));
                arrRocketBoss.add(new RocketBossV3(playscreen.player, bossFly, 2));
                time_rocket = 0;
            }
        }
        Iterator<BulletBossFlyV3> iterator = arrbulletbossFly.iterator();
        while (iterator.hasNext()) {
            BulletBossFlyV3 bomb = iterator.next();
            if (bomb.state == BulletV3.STATE.LIFE) {
                bomb.update(delta);
                if (bomb.Bounds().overlaps(playscreen.player.Bounds())) {
                    bomb.state = BulletV3.STATE.EXPLOSION;
                    if (!playscreen.checkbaove) {
                        playscreen.bloodplayer -= bomb.damge;
                    }
                }
            } else {
                bomb.time_remove += delta;
            }
            if (bomb.time_remove > 0.5f || bomb.getY() < -100 || bomb.getX() < -100 || bomb.getX() > 580) {
                iterator.remove();
            }
        }
    }

    public void drawboss(SpriteBatch batch, boolean running, float delta, PlayerV3 player, PlayScreenV3 playscreen) {
        if (bossShip != null) bossShip.draw(batch, player, running);
        if (bossBlockHouse != null) bossBlockHouse.draw(batch, playscreen, delta);
        if (bossBalloon != null) bossBalloon.draw(batch, playscreen);
        if (bossFly != null) bossFly.draw(batch, running, delta);
    }

    public void drawbulletboss(SpriteBatch batch, boolean running) {
        for (BulletBossFlyV3 bomb : arrbulletbossFly) {
            bomb.draw(batch, running, bossFly);
        }
    }

    /**
     * Boss rockets advance along their curve as the player's do, explode on the player or at the
     * end of the curve, cost the player their damage once and go after the explosion.
     */
    public void rocketboss(SpriteBatch batch, float delta, boolean running, PlayScreenV3 playscreen) {
        Iterator<RocketBossV3> iterator = arrRocketBoss.iterator();
        while (iterator.hasNext()) {
            RocketBossV3 rocket = iterator.next();
            if (running) {
                rocket.time_draw += rocket.speed * delta;
            }
            rocket.draw(batch, rocket.time_draw, running);
            if (rocket.rocket_state == RocketBossV3.ROCKETBOSS_STATE.LIFE) {
                if (rocket.Bounds().overlaps(playscreen.player.Bounds())) {
                    playscreen.bloodplayer -= rocket.damage;
                    rocket.rocket_state = RocketBossV3.ROCKETBOSS_STATE.EXPLOSION;
                } else if (rocket.time_draw >= 1) {
                    rocket.rocket_state = RocketBossV3.ROCKETBOSS_STATE.EXPLOSION;
                }
            } else {
                rocket.timeremove += delta;
                if (rocket.timeremove > 0.99f) {
                    iterator.remove();
                }
            }
        }
    }
}
