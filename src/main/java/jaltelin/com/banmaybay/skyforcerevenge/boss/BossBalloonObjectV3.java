/*
 * Holds one gun mounted on the balloon boss. The boss sets its position each frame through update,
 * lowers its blood, raises isoverlaps and switches its state to DIE. draw advances every timer
 * itself from the frame delta: while alive it spins a propeller and plays a swirl for types 7 and
 * 8, and shows the overlaps picture for 0.2 s after a hit; once dead it shows the wreck with an
 * explosion for one second.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;

public class BossBalloonObjectV3 extends GameObjectV3 {
	public float goc_canhquat;
	public int type;
	public enum BalloonGun {
		LIFE, DIE
	}

	public TextureRegion region;
	public TextureRegion overlaps;
	public TextureRegion die;
	public boolean isoverlaps;
	float timeoverlaps;
	public BalloonGun state;
	public TextureRegion tenluakkc;
	float time_vongxoay;
	float time_gun_die;
	/**
	 * Starts at the constructor value; the owning boss lowers it and makes the change to DIE, not
	 * this class.
	 */
	float blood;

	public BossBalloonObjectV3(float x, float y, int type, TextureRegion region, TextureRegion die,
			TextureRegion overlaps, float blood) {
		this.x = x;
		this.y = y;
		this.type = type;
		this.region = region;
		this.die = die;
		this.overlaps = overlaps;
		this.blood = blood;
		tenluakkc = AssetsV3.atlasMap.findRegion("tenluakkc");
		state = BalloonGun.LIFE;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	/**
	 * Only the position changes; the boss passes the mount point for this gun each frame.
	 */
	public void update(float delta, float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void draw(SpriteBatch batch, float originX, float originY) {
		switch (state) {
		case LIFE:
			time_vongxoay += Gdx.graphics.getDeltaTime();
			// 10 degrees per drawn frame, reset to 0 once past 360, so the spin speed follows the
			// frame rate.
			goc_canhquat += 10;
			if(goc_canhquat>360) goc_canhquat = 0;
			if (type == 7) {
				batch.draw(LoadAnimationTextureV3.canhquat, x - 26, 29+y, 46,58, LoadAnimationTextureV3.canhquat.getRegionWidth(),
						LoadAnimationTextureV3.canhquat.getRegionHeight(), 1, 1, goc_canhquat);
			}
			if (type == 8) {
				batch.draw(LoadAnimationTextureV3.canhquat,23 + x, 29+y, 46, 58, LoadAnimationTextureV3.canhquat.getRegionWidth(),
						LoadAnimationTextureV3.canhquat.getRegionHeight(), 1, 1, goc_canhquat);
			}
			
			// Drawn after the propeller, so the gun covers it, and before the swirl, which sits on
			// top.
			batch.draw(region, x, y, originX, originY, width, height, 1, 1, 0);
			if (type == 7) {
				batch.draw(LoadAnimationTextureV3.vongxoay.getKeyFrame(time_vongxoay, true), 27 + x, 4 + y);
			}
			if (type == 8) {
				batch.draw(LoadAnimationTextureV3.vongxoay.getKeyFrame(time_vongxoay, true), 24 + x, 4 + y);
			}
			if (isoverlaps) {
				batch.draw(overlaps, x, y, originX, originY, width, height, 1, 1, 0);
				timeoverlaps += Gdx.graphics.getDeltaTime();
				// A new hit while showing only keeps isoverlaps true without resetting the timer,
				// so the picture still goes 0.2 s after it first appeared.
				if (timeoverlaps > 0.2f) {
					isoverlaps = false;
					timeoverlaps = 0;
				}
			}
			break;

		case DIE:
			time_gun_die += Gdx.graphics.getDeltaTime();
			batch.draw(die, x, y);
			if (time_gun_die < 1) {
				batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_gun_die, true), x - 35, y - 35, 100,
						100);

			}
			break;
		}
	}

}
