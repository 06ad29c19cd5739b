/*
 * A boss projectile that travels along its angle and draws its animation while alive, or an
 * explosion frame otherwise.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;

public class BulletBossFlyV3  extends BulletV3
{

	/**
	 * Never set in this class; it must be assigned before draw runs while in LIFE.
	 */
	public Animation anim;
	TextureRegion region;
	public int type;
	public float blood=35;
	float sttime;
	public int gift;
	public float time_remove;
	
	public void set()
	{
		type=1;
		damge=10;
		state=BulletV3.STATE.LIFE;
		width=25;
		height=39;
		// The reward kind is drawn from 1 to 4 inclusive.
		gift = MathUtils.random(1, 4);
	}
	 
	@Override
	public void update(float delta)
	{
		super.update(delta);

		// The heading is -90 - angle degrees, so angle 0 moves straight toward lower y; the speed
		// is height * 5 per second, which is 195 units per second with height 39.
		x += Math.cos(Math.toRadians(-90 - angle)) * height * delta * 5;
		y += Math.sin(Math.toRadians(-90 - angle)) * height * delta * 5;

	}
	public void draw(SpriteBatch batch,boolean running,BossFlyV3 boss)
	{
		// The animation clock advances only while running, so it freezes when paused.
		if(running) sttime+= Gdx.graphics.getDeltaTime();
		if(state==STATE.LIFE)
		{
		region=anim.getKeyFrame(sttime, true);
			// Rotates the frame about its centre by -angle to match the heading used in update.
			batch.draw(region,x,y,region.getRegionWidth()/2,region.getRegionHeight()/2,region.getRegionWidth()
					,region.getRegionHeight(),1,1,-angle);
		}
		else {
			// time_remove is not advanced here, so it must be driven elsewhere for the explosion
			// to play.
			region=LoadAnimationTextureV3.explosion.getKeyFrame(time_remove,true);
			batch.draw(region,x-30,y-40);
		}
	}
}
