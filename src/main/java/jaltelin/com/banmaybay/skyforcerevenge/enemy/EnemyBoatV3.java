/*
 * A boat enemy that drifts down, keeps its gun turned toward the player and turns into a wreck
 * with an explosion when killed. draw renders wave sprites, hull and rotating gun, and also
 * recomputes the gun pivot vecG and gun tip getG for the caller to use. The caller sets state to
 * DIE and reads blood, bullet, timeremove and the two gun points. update moves the boat down at a
 * speed that depends on state.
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

public class EnemyBoatV3 extends GameObjectV3 {
    float anglegun;
    public Vector2 vecP, vecG, getG;

    public enum STATEENEMYBOAT {
        LIFE, DIE
    }

    public STATEENEMYBOAT state;
    /**
     * time_bullet_enemy is not used here; timeremove counts running seconds since death.
     */
    public float blood, timeremove, time_bullet_enemy;
    float time_wave;
    public boolean isKilled, particle;
    TextureRegion region;
    public boolean bullet;
    public int score;

    public EnemyBoatV3(float x, float y, float blood, boolean bullet) {
        this.x = x;
        this.y = y;
        state = STATEENEMYBOAT.LIFE;
        this.blood = blood;
        this.bullet = bullet;
        score = MathUtils.random(50, 70);
        region = LoadAnimationTextureV3.thuyen1;
        width = region.getRegionWidth();
        height = region.getRegionHeight();
        vecP = new Vector2();
        vecG = new Vector2();
        getG = new Vector2();
    }


    public void draw(SpriteBatch batch, float delta, boolean running, PlayerV3 player) {
        switch (state) {
            case LIFE:
                // Grows by the delta argument on every LIFE draw, whether running is true or not.
                time_wave += delta;
                vecP.set(player.getX() + player.getWidth() / 2, player.getY() + player.getHeight() / 2);
                vecG.set(x + LoadAnimationTextureV3.gunBoat.getRegionWidth() / 2, y + region.getRegionHeight() / 2 - 10);
                // Same aiming rule as the cannon: vecP becomes the direction to the player, and
                // +90 makes a target straight below a rotation of 0. The gun tip lies 68 along
                // that direction, anglegun - 90 degrees.
                anglegun = vecP.sub(vecG).angle() + 90;
                // Player straight below gives anglegun 360, so anglegun - 90 is 270: cos is 0 and
                // sin is -1, which puts getG at vecG plus (0, -68).
                getG.set(vecG.x + (float) Math.cos(Math.toRadians(anglegun - 90)) * 68, vecG.y + (float) Math.sin(Math.toRadians(anglegun - 90)) * 68);
                // Negative sizes flip the frame: the first wave covers x + 3 to x + 70 mirrored,
                // the second x - 40 to x + 27, and both hang down from y + 90.
                batch.draw(LoadAnimationTextureV3.wave1.getKeyFrame(time_wave, true), 70 + x, 90 + y, -67, -104);
                batch.draw(LoadAnimationTextureV3.wave1.getKeyFrame(time_wave, true), x - 40, 90 + y, 67, -104);
                // Hull comes after the waves so it covers them, and the gun after the hull so it
                // sits on top.
                batch.draw(region, x, y);
                batch.draw(LoadAnimationTextureV3.gunBoat, x + width / 2 - LoadAnimationTextureV3.gunBoat.getRegionWidth() / 2, y + height / 2 - LoadAnimationTextureV3.gunBoat.getRegionHeight(),
                        LoadAnimationTextureV3.gunBoat.getRegionWidth() / 2, region.getRegionHeight() / 2 - 10, LoadAnimationTextureV3.gunBoat.getRegionWidth(),
                        LoadAnimationTextureV3.gunBoat.getRegionHeight(), 1, 1, anglegun);
                break;
            case DIE:
                if (running) {
                    timeremove += Gdx.graphics.getDeltaTime();
                }
                // For the first second the explosion plays over the wreck; after that only the
                // wreck is drawn.
                if (timeremove < 1) {
                    batch.draw(LoadAnimationTextureV3.thuyen1die, x, y);
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(timeremove), x - 50, y - 40);
                } else {
                    batch.draw(LoadAnimationTextureV3.thuyen1die, x, y);
                }
                break;
        }
    }

    public void update(float delta) {
        super.update(delta);
        // Per call, not scaled by delta: a wreck sinks 1 unit, a live boat 1.5.
        if (this.state == STATEENEMYBOAT.DIE) {
            y -= 1;
        } else {
            y -= 1.5;
        }
    }
}
