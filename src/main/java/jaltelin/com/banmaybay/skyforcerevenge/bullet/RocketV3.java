/*
 * Player rocket that flies along a three-point curve from BenzierV3. The curve starts at the
 * player's top centre and bends through a control point above the player. For type 1 the control
 * point is 200 to the left and the curve ends at the fixed point (100, 600). For type 2 it is 250
 * to the right and the curve ends at (300, 700). draw both moves and renders the rocket. In LIFE
 * it follows the curve with the curve's angle. In EXPLOSION it plays a 400-unit explosion. Callers
 * switch rocket_state.
 */
package jaltelin.com.banmaybay.skyforcerevenge.bullet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.BenzierV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;

public class RocketV3 extends GameObjectV3 {
    Vector2[] p;
    public BenzierV3 benzier;
    public float speed;
    public int type;
    public float time_draw;
    public float timeremove;
    public float time_exp;
    /**
     * Fixed at 100 by the constructor. Unlike RocketBossV3, this field is package-private.
     */
    float damage;
    public ROCKET_STATE rocket_state;
    public enum ROCKET_STATE{LIFE,EXPLOSION}
    TextureRegion region;

    public RocketV3(PlayerV3 player, int type) {
        this.type=type;
        rocket_state=ROCKET_STATE.LIFE;
        // For a type other than 1 or 2, p stays null when it is passed to BenzierV3.
        switch (type)
        {
            case 1:
            {
                p = new Vector2[]{
                        new Vector2(player.getX()+player.getWidth()/2, player.getY()+player.getHeight()),
                        new Vector2(player.getX()-200, player.getY()+300),
                        new Vector2(100,600)
                };
            }
            break;
            case 2:
            {
                p = new Vector2[]{
                        new Vector2(player.getX()+player.getWidth()/2, player.getY()+player.getHeight()),
                        new Vector2(player.getX()+250, player.getY()+300),
                        new Vector2(300,700)
                };

            }
            break;

        }
        benzier = new BenzierV3(p);
        damage = 100;
        speed = 0.1f;
    }



    /**
     * Movement and animation advance only while running. time_draw uses the frame delta, while the
     * curve uses the path time passed in.
     */
    public void draw(SpriteBatch batch, float pathTime, boolean running) {
        switch (rocket_state) {
            case LIFE: {
                if (running) {
                    time_draw += Gdx.graphics.getDeltaTime();
                    // The curve position comes from pathTime alone, so the caller decides how far
                    // along the curve the rocket is.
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
                batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_exp, true), x - 150,
                        y - 150, 400, 400);
                // While exploding, width and height match the 400 explosion instead of the rocket
                // sprite.
                width = 400;
                height = 400;
            }
        }

    }
}
