/*
 * Shows a map object that scrolls with the background: drawn whole while blood is above 0, then as
 * a wreck. Once blood is at or below 0, draw keeps its own timer and shows three overlapping
 * explosions for the first second. Its hit box is offset from the drawn corner.
 */
package jaltelin.com.banmaybay.skyforcerevenge.background;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.screen.PlayScreenV3;

public class HD981V3 extends GameObjectV3 {
	TextureRegion region;
	TextureRegion regiondie;
	public float blood = 100;
	float time_die;

	public HD981V3(float x, float y) {
		this.x = x;
		this.y = y;
		width = 321;
		height = 50;
		region = AssetsV3.atlasMap.findRegion("hd981");
		regiondie = AssetsV3.atlasMap.findRegion("hddie");
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		// Moving at the background speed keeps it fixed against the map, on top of whatever the
		// parent update does.
		y -= AssetsV3.speedBackground;
	}

	public void draw(SpriteBatch batch, PlayScreenV3 playscreen) {

		if (blood > 0) {
			batch.draw(region, x, y);
		} else {
			batch.draw(regiondie, x, y);
			// Uses the frame delta from Gdx rather than a passed delta, so it advances only on
			// frames where draw runs.
			time_die += Gdx.graphics.getDeltaTime();
			if (time_die < 1) {
				batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_die, true), x + 50, y, 400,
						400);
				batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_die, true), x + 100, y + 50, 400,
						400);
				batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_die, true), x + 150, y + 100,
						400, 400);
			}
		}
	}

	@Override
	public Rectangle Bounds() {

		// The box sits 96 right of and 140 above x,y, with the 321 by 50 size set in the
		// constructor.
		bounds.x = x + 96;
		bounds.y = y + 140;

		bounds.height = height;
		bounds.width = width;
		return bounds;
	}
}
