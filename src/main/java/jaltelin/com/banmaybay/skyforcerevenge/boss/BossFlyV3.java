/*
 * Drives a flying boss that descends to y 600 and then patrols sideways between x 0 and 280. It is
 * drawn with a health bar, damage overlays and a sinking death effect. update moves it and records
 * the anchor for the fire effects before each step. draw reads boss_state and the public blood
 * field, neither of which is changed here.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;

public class BossFlyV3 extends BossV3 {

	TextureRegion region;
	boolean moveleft = true;
	float statetime;
	public boolean addparticle = true;
	/**
	 * Full health, used as the denominator for the health bar.
	 */
	float defaulBlood = 1600;
	float widthblood;
	public float blood;

	/**
	 * Each instance loads its own font, which dispose releases.
	 */
	BitmapFont font = new BitmapFont(Gdx.files.internal("font/score.fnt"),
			false);

	public float time_remove;

	/**
	 * Frees the font this boss made; the play screen calls it as it goes.
	 */
	public void dispose() {
		font.dispose();
	}

	public BossFlyV3() {
		font.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		score = MathUtils.random(200, 300);
		blood = defaulBlood;
		x = 100;
		y = 810;
		width = 350;
		height = 230;
		dx = 0;
		dy = -2;

	}

	@Override
	public void update(float delta) {

		super.update(delta);
		// At y 600 the vertical speed drops to 0. moveleft starts true, so the first patrol update
		// sets dx to 1 and clears it. Passing x 280 reverses the boss, and going below 0 sets dx
		// to 1 and sets moveleft again.
		if (y <= 600) {
			dy = 0;
			if (moveleft) {
				dx = 1;
				moveleft = false;
			}
			if (x > 280 && !moveleft) {
				dx = -1;
			}
			if (x < 0 && !moveleft) {
				dx = 1;
				moveleft = true;
			}
		}

		// xf and yf keep the position from before the move, 15 units up, as the anchor for the
		// death fires.
		xf = x;
		yf = y + 15;

		x += dx;
		y += dy;
	}

	float time_effects;
	float xf, yf;

	public void draw(SpriteBatch batch, boolean running, float delta) {

		// The bar scales blood against 1600 over 52 px, so 800 blood gives 26 px.
		widthblood = blood / defaulBlood * 52;
		if (running) {
			statetime += Gdx.graphics.getDeltaTime();
		}
		if (boss_state == BossV3.BOSS_STATE.DIE) { 
			// time_remove is not advanced here. While it is at most 2, the wreck sinks 2 px and
			// shrinks 1 px per draw, and the fires drift along with it.
			if (time_remove <= 2) {
				y -= 2;
				width -= 1;
				height -= 1;
				xf -= 0.4;
				yf -= 2.1;
				batch.draw(LoadAnimationTextureV3.boss1.getKeyFrame(0.3f, false), x, y, width, height);
				batch.draw(LoadAnimationTextureV3.fire1.getKeyFrame(statetime, true), xf + 100, yf + 33,
						width / 6.8f, height / 1.7f);
				batch.draw(LoadAnimationTextureV3.fire1.getKeyFrame(statetime, true), 200 + xf, yf + 33,
						width / 6.8f, height / 1.7f);
			}
		} else {

			batch.draw(LoadAnimationTextureV3.bossShadow.getKeyFrame(statetime, true), x + 40, y - 30);
			batch.draw(LoadAnimationTextureV3.boss1.getKeyFrame(statetime, true), x, y);

			batch.draw(LoadAnimationTextureV3.nonBloodboss, x + 127, y + 100);
			batch.draw(LoadAnimationTextureV3.bloodBoss, x + 128, y + 101, widthblood, 8);
			font.draw(batch, (int) blood + "/" + (int) defaulBlood, x + 128, y + 120);
			// The scale set here applies to the text from the next draw on.
			font.setScale(0.5f);
			// Damage overlays stack: cracks appear at 1000 blood or less, one fire at 800 and a
			// second fire at 300.
			if (blood <= 1000) {
				batch.draw(LoadAnimationTextureV3.vetbanboss, x, y);
			}
			if (blood <= 800) {
				batch.draw(LoadAnimationTextureV3.fire1.getKeyFrame(statetime, true), x + 100, y + 33);
			}
			if (blood <= 300) {
				batch.draw(LoadAnimationTextureV3.fire1.getKeyFrame(statetime, true), x + 200, y + 33);
			}

		}
	}
}
