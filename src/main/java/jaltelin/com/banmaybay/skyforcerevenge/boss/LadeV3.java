/*
 * A boss shot that flies straight, with a speed that scales with its texture's height. draw copies
 * the texture size into width and height and draws the shot rotated around its centre by angle.
 * update moves it toward angle + 90 degrees, so an angle of -180 sends it straight down.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;

public class LadeV3 extends BulletV3{
	public TextureRegion anim;
	public float speed1,
				 time_bullet_player_remove;
	public LadeV3() {
		damge = AssetsV3.damage_bullet;
		state = STATE.LIFE;
		speed1 = 25;
		anim = LoadAnimationTextureV3.lade;
	}

	@Override
	public void update(float delta) {
		// Each call moves the shot by height × delta × speed1. For example, a 20-pixel-tall
		// texture at delta 0.016 moves 20 × 0.016 × 25 = 8 pixels. Since height is set only in
		// draw, an update before the first draw uses the earlier height.
		x += Math.cos(Math.toRadians(angle + 90)) * height * delta * speed1;
		y += Math.sin(Math.toRadians(angle + 90)) * height * delta * speed1;
	}
	float timetexture;
	public void draw(SpriteBatch batch){
		timetexture += Gdx.graphics.getDeltaTime();
		width = anim.getRegionWidth();
		height = anim.getRegionHeight();
		batch.draw(anim, x, y, anim.getRegionWidth()/2, anim.getRegionHeight()/2, anim.getRegionWidth(), anim.getRegionHeight(), 1, 1, angle);
	}

}
