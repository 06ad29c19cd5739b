/*
 * A turret attached to a boss: it follows a position supplied each frame, charges, fires in timed
 * bursts, flashes when hit, and burns once dead. update moves it and builds up charge while the
 * caller's flag is true. Once the charge passes 2 seconds, draw opens a firing window of about 3
 * seconds; inside it, drawlade spawns shots that match the type, then the cycle restarts. The type
 * number (1 to 5) picks the drawing offsets, the shot pattern and the hit rectangle. The turret's
 * own LadeV3 shots move and collide only through drawlade, which draw calls only in the LIFE
 * state.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.screen.PlayScreenV3;

public class GunBlockHouseV3 extends GameObjectV3{
	public enum BlockHouseGun{
		LIFE,
		DIE;
	}
	public BlockHouseGun state;
	public TextureRegion region;
	public boolean isoverlaps;
	public TextureRegion overlaps;
	public TextureRegion tenluakkc;
	public TextureRegion die;
	/**
	 * Types 1 to 5 have their own cases. Any other value draws no muzzle effects, fires nothing,
	 * and leaves bounds as it was last set.
	 */
	public int type;
	public float time_fire;
	/**
	 * Charge time. It grows only in update, and only while the caller's flag is set; once it
	 * passes 2 seconds, draw opens the firing window.
	 */
	public float time_readly;
	float time_die;
	float timeoverlaps;
	float blood;
	/**
	 * Shots owned by this turret. Only types 1 and 2 add to this list; types 3 and 4 fire through
	 * the play screen instead.
	 */
	Array<LadeV3> arrLade;
	float lade1 = -180,
		  lade2 = -180,
		  lade3 = -180,
		  lade4 = -180;
	boolean lade1L,
			lade2L,
			lade3L,
			lade4L,
			drawlade;
	/**
	 * One timer per type. All four grow on every firing frame, but only the one matching type is
	 * checked and reset.
	 */
	float time_bullet1,
		  time_bullet2,
		  time_bullet3,
		  time_bullet4;
	
	public float goc_canhquat;
	
	public GunBlockHouseV3(float x,float y,int type,TextureRegion region,TextureRegion die,TextureRegion overlaps,float blood) {
		this.x = x;
		this.y = y;
		this.type = type;
		this.region = region;
		this.die = die;
		this.overlaps = overlaps;
		this.blood = blood;
		state = BlockHouseGun.LIFE;
		width = region.getRegionWidth(); 
		height = region.getRegionHeight();
		arrLade = new Array<LadeV3>();
	}
	
	/**
	 * The drawlade parameter hides the field here. The parameter gates charging, while the field
	 * marks the firing window that draw opens and closes.
	 */
	public void update(float delta,float x, float y,PlayScreenV3 playscreen,boolean drawlade){
		this.x = x;
		this.y = y;
		if(playscreen.running){
			if(drawlade){
				time_readly+=delta;
			}
		}
	}
	public void draw(SpriteBatch batch,PlayScreenV3 playscreen,float delta){
		switch (state) {
		case LIFE:
			batch.draw(region,x,y);
			// This runs before the ready check below, so on the frame the window opens, spawning
			// starts only on the next draw. Lades already in flight still move on every LIFE
			// frame.
			drawlade(batch,drawlade,playscreen,delta);
			if(isoverlaps){
				batch.draw(overlaps,x,y);
				// The 0.2 second flash is timed with the frame time, not with the delta passed in.
				timeoverlaps+=Gdx.graphics.getDeltaTime();
				if(timeoverlaps > 0.2f){
					isoverlaps = false;
					timeoverlaps = 0.0f;
				}
			}
			// Example: charging takes 2 seconds and firing lasts until time_fire passes 3 seconds,
			// so one running cycle takes about 5 seconds. time_fire grows only while the game is
			// running.
			if(time_readly > 2.0f){
				drawlade = true;
				if(playscreen.running){
					time_fire += Gdx.graphics.getDeltaTime();
					switch (type) {
					case 1:
						batch.draw(LoadAnimationTextureV3.locot_vongdo,x+23,y+155);
						batch.draw(LoadAnimationTextureV3.bullet5.getKeyFrame(time_fire, true),x-10,y+130);
						break;
					case 2:
						batch.draw(LoadAnimationTextureV3.locot_vongdo,x+135,y+150);
						batch.draw(LoadAnimationTextureV3.bullet5.getKeyFrame(time_fire, true),x+102,y+127);
						break;
					case 3:
						batch.draw(LoadAnimationTextureV3.locot_vongdo,x+24,y+108);
						batch.draw(LoadAnimationTextureV3.bullet5.getKeyFrame(time_fire, true),x-10,y+82);
						break;
					case 4:
						batch.draw(LoadAnimationTextureV3.locot_vongdo,x+24,y+107);
						batch.draw(LoadAnimationTextureV3.bullet5.getKeyFrame(time_fire, true),x-10,y+82);
						break;
					default:
						break;
					}
				}
					
				// Clearing all three values ends the window and restarts charging from zero.
				if(time_fire > 3.0f){
					time_readly = 0;
					time_fire = 0;
					drawlade = false;
				}
			}
			break;
		case DIE:
			// drawlade is not called in this state, so lades still in arrLade are neither moved
			// nor drawn after death.
			time_die += Gdx.graphics.getDeltaTime();
			batch.draw(die,x,y);
			switch (type) {
			case 1:
				batch.draw(LoadAnimationTextureV3.fire1.getKeyFrame(time_die, true),x+23,y+155);
				break;
			case 2:
				batch.draw(LoadAnimationTextureV3.fire1.getKeyFrame(time_die, true),x+135,y+150);
				break;
			case 3:
				batch.draw(LoadAnimationTextureV3.fire1.getKeyFrame(time_die, true),x+24,y+108);
				break;
			case 4:
				batch.draw(LoadAnimationTextureV3.fire1.getKeyFrame(time_die, true),x+24,y+107);
				break;
			case 5:
				batch.draw(LoadAnimationTextureV3.fire1.getKeyFrame(time_die, true),x+67,y+122);
				break;
			default:
				break;
			}
			
			break;
		default:
			break;
		}
	}
	
	private void creatbullet(float x,float y, float angle){
		LadeV3 lade = new LadeV3();
		lade.state = BulletV3.STATE.LIFE;
		lade.setPos(x, y);
		lade.angle = angle;
		arrLade.add(lade);
	}
	
	public void drawlade(SpriteBatch batch,boolean drawlade,PlayScreenV3 playScreen,float delta){
		// When called from draw, both operands read the field, so shots spawn only inside the
		// firing window.
		if(drawlade && this.drawlade){
			time_bullet3+=delta;
			time_bullet4+=delta;
			time_bullet1+=delta;
			time_bullet2+=delta;
			switch (type) {
			case 1:
				if(time_bullet1 >0.2f)	{
					// An angle of -180 makes LadeV3 fly straight down, starting 100 below the
					// turret, with one shot every 0.2 seconds.
					creatbullet(x+32,y-100,-180);
						time_bullet1 = 0;
				}
				break;
			case 2:
				if(time_bullet2 >0.2f) {
					creatbullet(x+146,y-100,-180);
					time_bullet2=0;
					}
				break;
			
			case 3:
				if(time_bullet3 > 2.0f) {
					// Types 3 and 4 hand firing to the play screen every 2 seconds, aiming at the
					// player's horizontal centre and y.
					playScreen.creatbulletBossShip(x+32,y+100,playScreen.player.getX()+playScreen.player.getWidth()/2, playScreen.player.getY());
					time_bullet3 = 0.0f;
				}
				
				break;
			case 4:
				if(time_bullet4 > 2.0f) {
					playScreen.creatbulletBossShip(x+32,y+100,playScreen.player.getX()+playScreen.player.getWidth()/2, playScreen.player.getY());
					time_bullet4 = 0.0f;
				}
				
				break;
			default:
				break;
			}
		}
		
			// Over a copy, so a lade removed below does not make the next one skip this frame.
			for(LadeV3 lade:new Array<LadeV3>(arrLade)){
				switch (lade.state) {
				case LIFE:
					lade.update(delta);
					lade.draw(batch);
						// Each hit takes 5 from the player's blood and turns the lade into an
						// explosion, so it cannot hit twice.
						if(lade.Bounds().overlaps(playScreen.player.Bounds())
					      && lade.state == BulletV3.STATE.LIFE){
							lade.state = BulletV3.STATE.EXPLOSION;
							playScreen.bloodplayer -= 5;
						}
					break;
				case EXPLOSION:
					lade.time_bullet_player_remove += Gdx.graphics.getDeltaTime();
					// The lade is dropped from the list about 0.39 seconds after it starts
					// exploding.
					if(lade.time_bullet_player_remove > 0.39f){
						arrLade.removeValue(lade, false);
						lade.time_bullet_player_remove = 0.0f;
					}
					break;
				}
				// Lades past x -150 or 680, or above y 810 or below y -150, are switched to
				// EXPLOSION and removed later.
				if(    lade.getX()   < -150
				|| lade.getX()   > 680
				|| lade.getY() > 810
				|| lade.getY() < -150)
					lade.state =  BulletV3.STATE.EXPLOSION;
		}
	}
	
	/**
	 * Each type uses fixed offsets and sizes from the sprite origin, independent of the region's
	 * size.
	 */
	@Override
	public Rectangle Bounds() {
		switch (type) {
		case 1:
			bounds.x = x;
			bounds.y = y + 110;
			bounds.width = 76;
			bounds.height = 81;
			break;
		case 2:
			bounds.x = x + 113;
			bounds.y = y + 93;
			bounds.width = 76;
			bounds.height = 93;
			break;
		case 3:
			bounds.x = x;
			bounds.y = y + 63;
			bounds.width = 76;
			bounds.height = 77;
			break;
		case 4:
			bounds.x = x;
			bounds.y = y + 63;
			bounds.width = 76;
			bounds.height = 77;
			break;
		case 5:
			bounds.x = x + 20;
			bounds.y = y + 68;
			bounds.width = 144;
			bounds.height = 112;
			break;
		default:
			break;
		}
		return bounds;
	}

}
