/*
 * Represents a ground enemy that follows a curved path and turns its gun toward the player while
 * alive, then shows a wreck and an explosion once dead and slides down the screen. Every frame the
 * owner calls draw with the path time and a running flag, and that flag gates both the path
 * movement and the death timer. It also calls update, which moves only dead tanks. The state field
 * chooses between the two drawing branches. blood, bullet, score, isKilled and the timers are
 * public so other code can read and change them.
 */
package jaltelin.com.banmaybay.skyforcerevenge.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;

public class TankV3 extends GameObjectV3 {
    float anglegun;
    public enum STATEENEMYTANK {LIFE, DIE}
    public STATEENEMYTANK state;
    public float blood;
    public boolean bullet;
    AirLineV3 airline;
    public int score;
    TextureRegion region;
    public boolean isKilled;
    public float timeremove;
    public boolean particle;
    public float time_bullet_enemy;
    public Vector2 vecP, vecG;
    public float time_draw;

    public TankV3(float x, float y, float blood, boolean bullet) {
        this.x = x; this.y = y;
        state = STATEENEMYTANK.LIFE;
        this.blood = blood;
        this.bullet = bullet;
        airline = new AirLineV3(10);
        // The score is a random integer from 50 to 70 inclusive, fixed when the tank is built.
        score = MathUtils.random(50, 70);
        region = LoadAnimationTextureV3.tankmini;
        width = region.getRegionWidth(); height = region.getRegionHeight();
        vecP = new Vector2(); vecG = new Vector2();
    }
    public void draw(SpriteBatch batch, float pathTime, boolean isRunning,PlayerV3 playerV3) {
        switch (state) {
            case LIFE:
                if (isRunning) {
                    airline.benzier.update(pathTime);
                    x = airline.benzier.x; y = airline.benzier.y;
                }
                vecP.set(playerV3.getX() + playerV3.getWidth()/2, playerV3.getY() + playerV3.getHeight()/2);
/**
 * vẽ súng
 */
                //chú ý đặt kích thước gốc xoay angle
                vecG.set(x + 16, y + 11);
                // sub changes vecP in place, so vecP is set again from the player's centre each
                // frame before this. The angle is in degrees counterclockwise from +x, plus 90;
                // for example, a player straight to the right gives 0 + 90 = 90.
                anglegun = vecP.sub(vecG).angle() + 90;
                batch.draw(region, x, y, region.getRegionWidth()/2, region.getRegionHeight()/2
                        , region.getRegionWidth(), region.getRegionHeight(), 1, 1, airline.benzier.getAngle());
                batch.draw(LoadAnimationTextureV3.guntankmini, x + 3, y - 7, 8, 28, LoadAnimationTextureV3.guntankmini.getRegionWidth(), LoadAnimationTextureV3.guntankmini.getRegionHeight(), 1, 1, anglegun);
            break;
            case DIE:
                // The death timer advances only while running, so a paused game freezes the
                // explosion. After one second only the wreck is drawn.
                if (isRunning)timeremove += Gdx.graphics.getDeltaTime();
                if (timeremove < 1) {
                    batch.draw(LoadAnimationTextureV3.tankminidie, x, y);
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(timeremove), x - 50, y - 40);
                } else {
                    batch.draw(LoadAnimationTextureV3.tankminidie, x, y);
                }
                break;
        }
    }


    public void update(float deltaTime, boolean isRunning) {
        // A dead tank moves down one unit per call whatever deltaTime is, so its speed depends on
        // how often update is called.
        if(state == STATEENEMYTANK.DIE){
            y -= 1;
        }
    }
}
