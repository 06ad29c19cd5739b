/*
 * A gun turret drawn rotated around an origin given by the caller, either aimed at the player or
 * spinning on its own. update pushes in the position. The first draw overload turns the gun toward
 * the player's centre while gunreadly is set, and also handles the hit flash and the death
 * explosion. The second overload ignores state and the player and only advances a spin angle.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;

public class GunShipV3 extends GameObjectV3{
	public enum Gunship{
		LIFE,
		DIE;
	}
	public Gunship state;
	float blood;
	/**
	 * Kept from the last aimed frame, so the gun holds its heading while gunreadly is false.
	 */
	public float anglegun;
	public float autoangle;
	public TextureRegion region;
	public TextureRegion die;
	public boolean isoverlaps = false;
	public TextureRegion overlaps;
	float timeoverlaps;
	public Vector2 vecP;
	public Vector2 vecG;
	public boolean draw_creat_bullet;
	public boolean creatbullet;
	float time_gun_die; 
	public GunShipV3(float x, float y,TextureRegion region,TextureRegion die,TextureRegion overlaps) {
		state = Gunship.LIFE;
		blood = 200;
		this.x = x;
		this.y = y;
		this.region = region;
		this.die = die;
		this.overlaps = overlaps;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
		
		vecP = new Vector2();
		vecG = new Vector2();
	}
	
	public void update(float x, float y){
		this.x = x;
		this.y = y;
	}
	public void draw(SpriteBatch batch,float originX,float originY,PlayerV3 player,boolean gunreadly){
		
		if(gunreadly){
			vecP.set(player.getX()+player.getWidth()/2, player.getY()+player.getHeight()/2);
			vecG.set(x+getWidth()/2, y+getHeight()/2);
			// The angle is the direction from the gun's centre to the player's centre, in degrees,
			// plus 90. Example: with the player straight below, the difference is (0, -100),
			// giving 270 + 90 = 360. sub changes vecP, which is why both vectors are set again on
			// every aimed frame.
			anglegun = vecP.sub(vecG).angle() + 90;
		}
		
		switch (state) {
		case LIFE:	
			// Per SpriteBatch, originX and originY are measured from x and y; they are the point
			// the sprite rotates around.
			batch.draw(region, x, y, originX, originY, region.getRegionWidth(), region.getRegionHeight(), 1, 1, anglegun);	
				if(isoverlaps){
					batch.draw(overlaps, x, y, originX, originY, region.getRegionWidth(), region.getRegionHeight(), 1, 1, anglegun);
					timeoverlaps+=Gdx.graphics.getDeltaTime();
					if(timeoverlaps > 0.2f){
						isoverlaps = false;
						timeoverlaps = 0.0f;
					}
				}
			break;
		case DIE:
			time_gun_die += Gdx.graphics.getDeltaTime();
			batch.draw(die,x,y);
			// The 100 by 100 explosion shows for only the first second; after that, only the die
			// texture remains.
			if(time_gun_die < 1.0f){
				batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_gun_die, true), x-35, y-35,100,100);
			}
			break;

		}
	}
	
	public void draw(SpriteBatch batch,float originX,float originY,PlayerV3 player,boolean gunreadly,boolean running){
		if(running){
			// The angle goes up 4 degrees per running call and returns to 0 on reaching 360, so
			// one turn takes 90 calls.
			autoangle += 4.0f;
			if(autoangle >= 360)
				autoangle = 0;
		}
		batch.draw(region, x, y, originX, originY, region.getRegionWidth(), region.getRegionHeight(), 1, 1, autoangle);
	}
}
