/*
 * Boss rocket that flies along a curve from BenzierV3, built from three points fixed in the
 * constructor. The curve starts at the boss's bottom centre, bends through a control point above
 * the boss, and ends at the player's bottom centre. The control point sits to the left for type 1
 * and to the right for type 2. draw both moves and renders the rocket. In LIFE it places the
 * rocket on the curve at the given path time and rotates it by the curve's angle. In EXPLOSION it
 * plays the explosion animation. Callers switch rocket_state and supply pathTime.
 */
package jaltelin.com.banmaybay.skyforcerevenge.bullet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import jaltelin.com.banmaybay.skyforcerevenge.boss.BossFlyV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.BenzierV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;

public class RocketBossV3 extends GameObjectV3 {
    Vector2[] p;
    public BenzierV3 benzier;
    public float speed;
    public int type;
    public float time_draw;
    public float timeremove;
    public float time_exp;
    public float damage;
    public ROCKETBOSS_STATE rocket_state;
    public enum ROCKETBOSS_STATE{LIFE,EXPLOSION}
    TextureRegion region;

    public RocketBossV3(PlayerV3 player,BossFlyV3 boss, int type) {
        this.type=type;
        rocket_state=ROCKETBOSS_STATE.LIFE;
        // For a type other than 1 or 2, p stays null when it is passed to BenzierV3.
        switch (type)
        {
            case 1:
            {
                p = new Vector2[]{
                        new Vector2(boss.getX()+boss.getWidth()/2, boss.getY()),
                        new Vector2(boss.getX()-200, boss.getY()+300),
                        new Vector2(player.getX() + player.getWidth() / 2, player.getY())
                };
            }
            break;
            case 2:
            {
                p = new Vector2[]{
                        new Vector2(boss.getX()+boss.getWidth()/2, boss.getY()),
                        new Vector2(boss.getX()+250, boss.getY()+300),
                        new Vector2(player.getX() + player.getWidth() / 2, player.getY())
                };

            }
            break;

        }
        benzier = new BenzierV3(p);
        damage = 100;
        speed = 0.1f;
    }



    public void draw(SpriteBatch batch, float pathTime, boolean running) {
        switch (rocket_state) {
            case LIFE: {
                // When running is false, the position and animation time stay as they are, and the
                // same frame is drawn again.
                if (running) {
                    time_draw += Gdx.graphics.getDeltaTime();
                    benzier.update(pathTime);
                    x = benzier.x;
                    y = benzier.y;
                }
                region = LoadAnimationTextureV3.bulletboss2.getKeyFrame(time_draw, true);
                batch.draw(region, x, y, region.getRegionWidth() / 2, region.getRegionHeight() / 2, region.getRegionWidth(),
                        region.getRegionHeight(), 1.0f, 1.0f, benzier.getAngle());

            }
            break;
            case EXPLOSION: {
                if (running)time_exp += Gdx.graphics.getDeltaTime();
                // Drawn at (x - 150, y - 150) with size 250, so the box spans from x - 150 to x +
                // 100 on each axis.
                batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_exp, true), x - 150,
                        y - 150, 250, 250);
                // While exploding, width and height become the explosion's 250 square, not the
                // rocket sprite's size.
                width = 250;
                height = 250;
            }
        }

    }
}
