/*
 * A boss rocket that flies along a three-point BenzierV3 curve from a launch point on the
 * blockhouse boss, then plays an explosion. The constructor chooses the three points by type (1 to
 * 5): a launch offset from the boss, a control point, and an end point. The end point is a fixed
 * screen coordinate, except for type 3, which ends at the player's horizontal centre. While the
 * game runs, draw places the rocket on the curve at the caller's pathTime. Nothing here sets
 * EXPLOSION; rocket_state is public so a caller can switch it.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.BenzierV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;

public class RocketBossBlockhouseV3 extends GameObjectV3{

	
	public enum ROCKETBOSSBLOCKHOUSE_STATE{
		LIFE,
		EXPLOSION
	}
	public float speed;
	public ROCKETBOSSBLOCKHOUSE_STATE rocket_state;
	public float time_draw,
				 time_exp,
				 timeremove;
	public BenzierV3 benzier;
	Vector2[] points;
	float damage;
	TextureRegion region;
	public int type;
	/**
	 * Each type starts at a different offset on the boss, so five rockets fired together leave
	 * from five separate spots.
	 */
	public RocketBossBlockhouseV3(PlayerV3 player,BossBlockHouseV3 boss,int type) {
		this.type = type;
		rocket_state = ROCKETBOSSBLOCKHOUSE_STATE.LIFE;
		switch (type) {
		case 1:
			points = new Vector2[]{
					new Vector2(boss.getX()+94,boss.getY()+224),
					new Vector2(boss.getX()-200,boss.getY()-300),
					new Vector2(200,0)
			};
			break;
		case 2:
			points = new Vector2[]{
					new Vector2(boss.getX()+106,boss.getY()+181),
					new Vector2(boss.getX()-200,boss.getY()-300),
					new Vector2(240,0)
			};
			break;
		case 3:
			points = new Vector2[]{
					new Vector2(boss.getX()+184,boss.getY()+153),
					new Vector2(boss.getX()	   ,boss.getY()),
					new Vector2(player.getX()+player.getWidth()/2, player.getY())
			};
			break;
		case 4:
			points = new Vector2[]{
					new Vector2(boss.getX()+249,boss.getY()+180),
					new Vector2(boss.getX()+250,boss.getY()-300),
					new Vector2(240,0)
			};
			break;
		case 5:
			points = new Vector2[]{
					new Vector2(boss.getX()+268,boss.getY()+226),
					new Vector2(boss.getX()+250,boss.getY()-300),
					new Vector2(380,0)
			};
			break;
		}

		benzier = new BenzierV3(points);
		damage = 100;
		speed = 0.1f;
	}
	public void draw(SpriteBatch batch,float pathTime,boolean running){
		switch (rocket_state) {
		case LIFE:
			if(running){
				time_draw += Gdx.graphics.getDeltaTime();
				// pathTime comes from the caller, so the caller decides where along the curve the
				// rocket is. When the game is not running, x and y stay frozen but the rocket is
				// still drawn.
				benzier.update(pathTime);
				x = benzier.x;
				y = benzier.y;
			}
			// time_draw drives only the frame animation, not the movement.
			region = LoadAnimationTextureV3.rocketbossblockhouse1.getKeyFrame(time_draw, true);
			batch.draw(region
					,x
					,y
					,region.getRegionWidth()/2,region.getRegionHeight()/2
					,region.getRegionWidth(),region.getRegionHeight()
					,1,1
					,benzier.getAngle());
			break;
		case EXPLOSION:
			if(running){
				time_exp += Gdx.graphics.getDeltaTime();
			}
			// The explosion is drawn 250 by 250, and width and height are set to the same size.
			batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_exp, true), x - 150, y - 150, 250, 250);
			width = 250;
			height = 250;
			break;
		}
		
	}
}
