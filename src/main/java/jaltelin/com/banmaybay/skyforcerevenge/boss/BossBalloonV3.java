/*
 * Runs the balloon boss: a body that slides down from y 810 and carries eight guns in arrSung at
 * fixed offsets. update moves the body and guns, runs two fire timers while playscreen.running,
 * and moves the boss's own bullets, which hurt the player. draw renders the body, bullets and guns
 * and also checks the player's bullets and rockets against each gun. Guns are counted dead in
 * draw, and when all eight are down the boss switches to DIE, so draw must run for the boss to
 * die.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletPlayerV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.RocketV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.screen.PlayScreenV3;

public class BossBalloonV3 extends BossV3 {
	TextureRegion region;
	TextureRegion regiondie;
	/**
	 * Holds bullets from guns 3 to 6 only; guns 1 and 2 fire through
	 * playscreen.creatbulletBossShip instead.
	 */
	Array<BulletBossBalloonV3> arrbulboss;
	float time_creat_bul_r;
	float time_creat_bul_12;
	float time_boss_exp;
	public float time_boss_balloon_die;
	Array<BossBalloonObjectV3> arrSung;
	/**
	 * Number of guns that have died; reaching 8 ends the boss.
	 */
	float count_die;
	BossBalloonObjectV3 sung1, sung2, sung3, sung4, sung5, sung6, sung7, sung8;

	public BossBalloonV3() {
		boss_state = BOSS_STATE.LIFE;
		x = 150;
		// Starts above the 800-high screen so that dy -1 brings it in.
		y = 810;
		dy = -1;
		score = 300;
		region = AssetsV3.atlasMap.findRegion("quacau");
		regiondie = AssetsV3.atlasMap.findRegion("quacaudie");
		arrSung = new Array<BossBalloonObjectV3>();
		arrbulboss = new Array<BulletBossBalloonV3>();
		// These offsets place the guns until the first update, which then uses its own offsets,
		// different for guns 3 to 6.
		sung1 = new BossBalloonObjectV3(x + 5, y + 5, 1, AssetsV3.atlasMap.findRegion("sung4"),
				AssetsV3.atlasMap.findRegion("sung4d"), AssetsV3.atlasMap.findRegion("sung4s"), 100);
		sung2 = new BossBalloonObjectV3(x + 163, y + 5, 2, AssetsV3.atlasMap.findRegion("sung3"),
				AssetsV3.atlasMap.findRegion("sung3d"), AssetsV3.atlasMap.findRegion("sung3s"), 150);
		sung3 = new BossBalloonObjectV3(x + 17, y + 105, 3, AssetsV3.atlasMap.findRegion("sungtrai"),
				AssetsV3.atlasMap.findRegion("sungtraid"), AssetsV3.atlasMap.findRegion("sungtrais"), 200);
		sung4 = new BossBalloonObjectV3(x + 47, y + 105, 4, AssetsV3.atlasMap.findRegion("sungtrai"),
				AssetsV3.atlasMap.findRegion("sungtraid"), AssetsV3.atlasMap.findRegion("sungtrais"), 200);
		sung5 = new BossBalloonObjectV3(x + 77, y + 100, 5, AssetsV3.atlasMap.findRegion("sungphai"),
				AssetsV3.atlasMap.findRegion("sungphaid"), AssetsV3.atlasMap.findRegion("sungphais"), 200);
		sung6 = new BossBalloonObjectV3(x + 97, y + 100, 6, AssetsV3.atlasMap.findRegion("sungphai"),
				AssetsV3.atlasMap.findRegion("sungphaid"), AssetsV3.atlasMap.findRegion("sungphais"), 200);
		sung7 = new BossBalloonObjectV3(x - 70, y + 125, 7, AssetsV3.atlasMap.findRegion("sung1"),
				AssetsV3.atlasMap.findRegion("sung1d"), AssetsV3.atlasMap.findRegion("sung1s"), 300);
		sung8 = new BossBalloonObjectV3(x + 177, y + 125, 8, AssetsV3.atlasMap.findRegion("sung2"),
				AssetsV3.atlasMap.findRegion("sung2d"), AssetsV3.atlasMap.findRegion("sung2s"), 300);
		arrSung.add(sung1);
		arrSung.add(sung2);
		arrSung.add(sung3);
		arrSung.add(sung4);
		arrSung.add(sung5);
		arrSung.add(sung6);
		arrSung.add(sung7);
		arrSung.add(sung8);
	}

	private void creatbulletboss(BossBalloonObjectV3 sung) {
		arrbulboss.add(new BulletBossBalloonV3(sung.getX() + 5, sung.getY()));
	}

	public void update(float delta, PlayScreenV3 playscreen) {
		// One unit per call whatever delta is; the move comes before the check, so from 810 the
		// body stops at 419.
		y += dy;
		if (playscreen.running) {
			// Both timers freeze while not running, but movement and bullet updates go on.
			time_creat_bul_r += delta;
			time_creat_bul_12 += delta;
		}
		if (y < 420)
			dy = 0;
		sung1.update(delta, x + 5, y + 5);
		sung2.update(delta, x + 163, y + 5);
		sung7.update(delta, x - 70, y + 125);
		sung8.update(delta, x + 177, y + 125);
		sung3.update(delta, x + 37, y + 82);
		sung4.update(delta, x + 55, y + 98);
		sung5.update(delta, x + 126, y + 98);
		sung6.update(delta, x + 142, y + 86);
		// After more than 3 s, each living gun among 3 to 6 adds one bullet 5 right of its corner;
		// the timer resets even if all four are dead.
		if (time_creat_bul_r > 3) {
			if (sung3.state == BossBalloonObjectV3.BalloonGun.LIFE) {
				creatbulletboss(sung3);
			}
			if (sung4.state == BossBalloonObjectV3.BalloonGun.LIFE) {
				creatbulletboss(sung4);
			}
			if (sung5.state == BossBalloonObjectV3.BalloonGun.LIFE) {
				creatbulletboss(sung5);
			}
			if (sung6.state == BossBalloonObjectV3.BalloonGun.LIFE) {
				creatbulletboss(sung6);
			}
			time_creat_bul_r = 0;
		}
		if (time_creat_bul_12 > 0.5f) {
			if (sung1.state == BossBalloonObjectV3.BalloonGun.LIFE) {
				// Fires from fixed points beside the body, with a third argument drawn at random
				// between 0 and SCREEN_WIDTH.
				playscreen.creatbulletBossShip(x - 36, y + 135, MathUtils.random(0f, ConfigV3.SCREEN_WIDTH), 0);
			}
			if (sung2.state == BossBalloonObjectV3.BalloonGun.LIFE) {
				playscreen.creatbulletBossShip(x + 216, y + 135, MathUtils.random(0f, ConfigV3.SCREEN_WIDTH), 0);
			}
			time_creat_bul_12 = 0;
		}
		// Over a copy, so a bullet removed below does not make the next one skip this frame.
		for (BulletBossBalloonV3 bull : new Array<BulletBossBalloonV3>(arrbulboss)) {
			bull.update(delta);
			// A bullet that meets the player costs its damage once and goes.
			if (bull.Bounds().overlaps(playscreen.player.Bounds())) {
				playscreen.bloodplayer -= bull.damge;
				arrbulboss.removeValue(bull, false);
			}
			// Bullets at or below y -20 are off the bottom of the screen and are dropped.
			if (bull.getY() <= -20) {
				arrbulboss.removeValue(bull, false);
			}
		}

	}

	public void draw(SpriteBatch batch, PlayScreenV3 playscreen) {
		switch (boss_state) {
		case LIFE:
			batch.draw(region, x, y, 1, 1, region.getRegionWidth(), region.getRegionHeight(), 1, 1, 0);
			break;
		case DIE:

			// The wreck is drawn at the living region's size.
			batch.draw(regiondie, x, y, 1, 1, region.getRegionWidth(), region.getRegionHeight(), 1, 1, 0);
			time_boss_exp += Gdx.graphics.getDeltaTime();
			// For 1.5 s after death, three explosions play and the bullet list is emptied each
			// frame, so any bullets still flying vanish.
			if (time_boss_exp < 1.5f) {
				batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_boss_exp, false), x + 69, y + 74);
				batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_boss_exp, true), x - 50, y + 100);
				batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_boss_exp, false), x + 32, y + 290);
				arrbulboss.clear();
			}
			break;
		}

		for (BulletBossBalloonV3 bull : arrbulboss) {
			bull.draw(batch);
		}
		for (BossBalloonObjectV3 sung : arrSung) {
			// A rocket costs the gun 100 on each frame it overlaps while exploding with timeremove
			// above 0.99; unlike bullets, this check does not look at the gun's state.
			for (RocketV3 rocket : playscreen.arrRocket) {
				if (rocket.Bounds().overlaps(sung.Bounds())) {
					if (rocket.rocket_state == RocketV3.ROCKET_STATE.EXPLOSION && rocket.timeremove > 0.99f) {
						sung.blood -= 100;
						sung.isoverlaps = true;
					}
				}
			}
			for (BulletPlayerV3 bullet : playscreen.arrBulletPlayer) {
				if (bullet.Bounds().overlaps(sung.Bounds())) {
					if (bullet.state == BulletV3.STATE.LIFE) {
						if (sung.state == BossBalloonObjectV3.BalloonGun.LIFE) {
							sung.blood -= bullet.damge;
							sung.isoverlaps = true;
							// Only LIFE bullets deal damage, so switching this one to EXPLOSION
							// makes it hit a single time.
							bullet.state = BulletV3.STATE.EXPLOSION;
						}
					}
				}
			}
			// Each gun is counted once, on its change from LIFE to DIE, whether a bullet or a
			// rocket took its blood.
			if (sung.blood <= 0 && sung.state == BossBalloonObjectV3.BalloonGun.LIFE) {
				sung.state = BossBalloonObjectV3.BalloonGun.DIE;
				count_die++;
			}
			// Checked inside the loop, so the boss goes to DIE on the same frame the eighth gun
			// dies.
			if (count_die >= 8) {
				boss_state = BOSS_STATE.DIE;
			}
			sung.draw(batch, 1, 1);
		}

	}
}
