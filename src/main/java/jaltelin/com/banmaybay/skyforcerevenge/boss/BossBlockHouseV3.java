/*
 * Runs a fortress boss that slides down the screen until it settles, then serves as a base for
 * five guns that the player must shoot apart. update moves the hull and places every gun relative
 * to it, cycles the fifth gun through raising, firing and lowering, and applies damage from player
 * bullets and rockets. draw renders the hull, the guns and the boss rockets, and it also moves and
 * collides those rockets. The boss switches to DIE once its count of destroyed guns reaches five.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletPlayerV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.RocketV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.screen.PlayScreenV3;

import java.util.Iterator;

public class BossBlockHouseV3 extends BossV3 {

	public float time_boss_blockhouse_die;
	float time_boss_exp;
	TextureRegion region;
	TextureRegion regiondie;

	Array<GunBlockHouseV3> arrGun;
	Array<RocketBossBlockhouseV3> arrrocketboss;
	GunBlockHouseV3 sung1, sung2, sung3, sung4, sung5;
	/**
	 * Set once the hull has settled. Until then guns 1 to 4 ignore bullet hits and the gun-5 cycle
	 * does not run.
	 */
	boolean drawlade;

	boolean sung5_fire;
	float time_sung5_readly;
	float time_sung5fire;
	float y_sung5;
	boolean down_sung5;
	float anim_sung5;
	/**
	 * Counts guns that went from LIFE to DIE. The LIFE check at that transition lets each gun add
	 * one at most.
	 */
	int countdie;

	float time_rungmanhinh;

	/**
	 * Starts above the visible area at y 810 and moves down 1 unit per update. The guns are all
	 * built at the hull origin and get their real offsets in the first update.
	 */
	public BossBlockHouseV3() {
		boss_state = BOSS_STATE.LIFE;
		x = 80;
		y = 810;
		dy = -1;

		score = MathUtils.random(200, 300);

		region = AssetsV3.atlasMap.findRegion("locot");
		regiondie = AssetsV3.atlasMap.findRegion("locotdie");
		arrGun = new Array<GunBlockHouseV3>();
		arrrocketboss = new Array<RocketBossBlockhouseV3>();

		sung1 = new GunBlockHouseV3(x, y, 1,
				AssetsV3.atlasMap.findRegion("sunglocot1"), AssetsV3.atlasMap
						.findRegion("sunglocot1d"), AssetsV3.atlasMap
						.findRegion("sunglocot1s"), 200);
		sung2 = new GunBlockHouseV3(x, y, 2,
				AssetsV3.atlasMap.findRegion("sunglocot2"), AssetsV3.atlasMap
						.findRegion("sunglocot2d"), AssetsV3.atlasMap
						.findRegion("sunglocot2s"), 300);
		sung3 = new GunBlockHouseV3(x, y, 3,
				AssetsV3.atlasMap.findRegion("sunglocot3"), AssetsV3.atlasMap
						.findRegion("sunglocot3d"), AssetsV3.atlasMap
						.findRegion("sunglocot3s"), 400);
		sung4 = new GunBlockHouseV3(x, y, 4,
				AssetsV3.atlasMap.findRegion("sunglocot4"), AssetsV3.atlasMap
						.findRegion("sunglocot4d"), AssetsV3.atlasMap
						.findRegion("sunglocot4s"), 200);
		sung5 = new GunBlockHouseV3(x, y, 5,
				AssetsV3.atlasMap.findRegion("sunglocot5"), AssetsV3.atlasMap
						.findRegion("sunglocot5d"), AssetsV3.atlasMap
						.findRegion("sunglocot5s"), 700);

		arrGun.add(sung1);
		arrGun.add(sung2);
		arrGun.add(sung3);
		arrGun.add(sung4);
		arrGun.add(sung5);
	}

	/**
	 * Spawns nothing unless the boss is still LIFE.
	 */
	private void creatrocketboss(int type, PlayScreenV3 playscreen) {
		if (boss_state == BossV3.BOSS_STATE.LIFE) {
			arrrocketboss.add(new RocketBossBlockhouseV3(
					playscreen.player, this, type));
		}
	}

	/**
	 * Advances, draws, culls and collides every boss rocket. Because draw calls it, rockets move
	 * only while the boss is drawn. time_draw grows only while running, but the explosion timer
	 * uses the Gdx frame delta, so exploding rockets still vanish after about 1 s while paused.
	 */
	public void rocketboss(SpriteBatch batch, float delta, boolean running,
			PlayScreenV3 playscreen) {

		for (Iterator<RocketBossBlockhouseV3> iterator = arrrocketboss
				.iterator(); iterator.hasNext();) {
			RocketBossBlockhouseV3 rocket = iterator.next();
			if (running) {
				rocket.time_draw += rocket.speed * delta;
			}
			rocket.draw(batch, rocket.time_draw, running);
			// Rockets that leave the box x -100..680, y -100..800 are set to EXPLOSION, so they go
			// through the same removal delay as hits.
			if (rocket.getY() <= -100 || rocket.getY() >= 800
					|| rocket.getX() < -100 || rocket.getX() > 680) {
				rocket.rocket_state = RocketBossBlockhouseV3.ROCKETBOSSBLOCKHOUSE_STATE.EXPLOSION;
			}
			if (rocket.rocket_state == RocketBossBlockhouseV3.ROCKETBOSSBLOCKHOUSE_STATE.EXPLOSION) {
				rocket.timeremove += Gdx.graphics.getDeltaTime();
				if (rocket.timeremove > 0.99f) {
					iterator.remove();
				}
			}

			// Only a LIFE rocket hurts the player, costing 50 blood. The state change stops it
			// from hitting again in later frames.
			if (rocket.Bounds().overlaps(playscreen.player.Bounds())
					&& rocket.rocket_state == RocketBossBlockhouseV3.ROCKETBOSSBLOCKHOUSE_STATE.LIFE) {
				playscreen.bloodplayer -= 50;
				rocket.rocket_state = RocketBossBlockhouseV3.ROCKETBOSSBLOCKHOUSE_STATE.EXPLOSION;
			}

		}

	}

	public void update(float delta, PlayScreenV3 playScreen) {
		playScreen.creatlocot = false;
		if (playScreen.running) {
			time_rungmanhinh += delta;
		}
		y += dy;
		// With y starting at 810 and dy at -1, the hull drops below 380 after 431 updates (810 -
		// 431 = 379). There dy becomes 0 and the background stops scrolling.
		if (y < 380) {
			drawlade = true;
			if (playScreen.running) {
				time_sung5_readly += delta;
			}
			dy = 0;
			AssetsV3.speedBackground = 0;
			// After 5 s of running time, the fifth gun rises 1 unit per update from y + 43 to y +
			// 100, which takes 57 updates, and only then arms.
			if (time_sung5_readly > 5 && sung5.state == GunBlockHouseV3.BlockHouseGun.LIFE) {
				y_sung5 += 1;
				if (y_sung5 > y + 100) {
					y_sung5 = y + 100;
					sung5_fire = true;
				}
			}
			if (sung5_fire) {
				time_sung5fire += delta;
				// One second after arming it fires one rocket of each type 1 to 5, resets the
				// cycle timers and starts lowering. The cycle then repeats while gun 5 is alive.
				if (time_sung5fire > 1 && sung5.state == GunBlockHouseV3.BlockHouseGun.LIFE) {
					creatrocketboss(1, playScreen);
					creatrocketboss(2, playScreen);
					creatrocketboss(3, playScreen);
					creatrocketboss(4, playScreen);
					creatrocketboss(5, playScreen);
					sung5_fire = false;
					anim_sung5 = 0;
					time_sung5fire = 0;
					time_sung5_readly = 0;
					down_sung5 = true;
				}
			}
			if (down_sung5) {
				y_sung5 -= 1;
				if (y_sung5 < y + 43) {
					y_sung5 = y + 43;
					down_sung5 = false;
				}
			}
		} else {
			// Before the hull settles, the fifth gun rides retracted at y + 43.
			y_sung5 = y + 43;
		}
		// Gun positions are offsets from the hull and are recomputed on each update, so the guns
		// follow the descent.
		sung1.update(delta, x - 16, y - 5, playScreen, drawlade);
		sung2.update(delta, x + 16 + 168, y - 2, playScreen, drawlade);
		sung3.update(delta, x, y + 180, playScreen, drawlade);
		sung4.update(delta, x + 32 + 247, y + 180, playScreen, drawlade);
		sung5.update(delta, x + 32 + 61, y_sung5, playScreen, drawlade);

		for (GunBlockHouseV3 gun : arrGun) {
			for (BulletPlayerV3 bullet : playScreen.arrBulletPlayer) {
				// Guns 1 to 4 take bullet damage only once the hull has settled, and gun 5 only
				// while raised and armed. A bullet that hits is set to EXPLOSION so it counts
				// once.
				if (gun.Bounds().overlaps(bullet.Bounds())
						&& bullet.state == BulletV3.STATE.LIFE
						&& gun.state == GunBlockHouseV3.BlockHouseGun.LIFE && gun.type != 5
						&& drawlade) {
					bullet.state = BulletV3.STATE.EXPLOSION;
					gun.blood -= bullet.damge;
					gun.isoverlaps = true;
				}
				if (gun.Bounds().overlaps(bullet.Bounds())
						&& bullet.state == BulletV3.STATE.LIFE
						&& gun.state == GunBlockHouseV3.BlockHouseGun.LIFE && gun.type == 5
						&& sung5_fire) {
					bullet.state = BulletV3.STATE.EXPLOSION;
					gun.blood -= bullet.damge;
					gun.isoverlaps = true;
				}
			}
			// This takes 100 off the gun on the one update in which an exploding player rocket past
			// 0.99 s of explosion still overlaps it.
			for (RocketV3 rocket : playScreen.arrRocket) {
				if (rocket.Bounds().overlaps(gun.Bounds())
						&& rocket.rocket_state == RocketV3.ROCKET_STATE.EXPLOSION
						&& rocket.timeremove > 0.99f) {
					gun.blood -= 100;
				}
			}
			if (gun.blood <= 0 && gun.state == GunBlockHouseV3.BlockHouseGun.LIFE) {
				gun.state = GunBlockHouseV3.BlockHouseGun.DIE;
				countdie++;
			}
		}

		// Five recorded gun deaths switch the boss to DIE.
		if (countdie >= 5) {
			boss_state = BOSS_STATE.DIE;

		}
	}
	public void draw(SpriteBatch batch,PlayScreenV3 playScreen, float delta) {
		switch (boss_state) {
		case LIFE:
			batch.draw(region, x, y);
			break;
		case DIE:
			// The wreck is drawn at the intact hull's size, with scale 1 and no rotation.
			batch.draw(regiondie, x, y, 1, 1, region.getRegionWidth(),
					region.getRegionHeight(), 1, 1, 0);
			// This timer uses the raw frame delta, so the three blasts play for 1.5 s even while
			// paused.
			time_boss_exp += Gdx.graphics.getDeltaTime();
			if (time_boss_exp < 1.5f) {
				batch.draw(
						LoadAnimationTextureV3.explosion.getKeyFrame(
								time_boss_exp, true), x + 69, y + 74);
				batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(
						time_boss_exp, true), x + 50, y + 100);
				batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(
						time_boss_exp, true), x + 32, y + 290);
			}
			break;
		}
		// Gun 5 is drawn before the other guns so that they overlap it.
		sung5.draw(batch, playScreen, delta);
		sung1.draw(batch, playScreen, delta);
		sung2.draw(batch, playScreen, delta);
		sung3.draw(batch, playScreen, delta);
		sung4.draw(batch, playScreen, delta);
		
			rocketboss(batch, delta, playScreen.running, playScreen);
			// The firing glow shows only while gun 5 is armed. anim_sung5 is reset on each volley,
			// so the effect restarts.
			if (sung5_fire) {

				anim_sung5 += delta;
				batch.draw(LoadAnimationTextureV3.hieuungsunglocot5.getKeyFrame(
						anim_sung5, true), x + 32, y + 94);

			}

	}

}
