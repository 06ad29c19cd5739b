/*
 * A ground gun that scrolls down with the background, aims at the player and shows an explosion
 * when killed. The constructor picks one of two looks at random: type 1 has a separate barrel that
 * turns toward the player's centre, type 2 is a single sprite with a fixed gun point in vecG. Each
 * draw call both renders and advances the fire and removal timers, but only when running is true.
 * The caller is expected to switch state to DIE and to read fire, vecG and timeremove.
 */
package jaltelin.com.banmaybay.skyforcerevenge.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;

public class CannonV3 extends GameObjectV3 {
    float anglegun;
    TextureRegion region;
    TextureRegion sung;
    TextureRegion locot2die;
    /**
     * Both timers add Gdx.graphics.getDeltaTime() in draw, only while running: time_fire counts
     * seconds alive, timeremove seconds since death.
     */
    public float time_fire, timeremove;
    public boolean fire = false;
    public Vector2 vecP, vecG, getG;

    public enum CannonState {
        LIFE, DIE
    }

    public int type;
    public int score;
    public CannonState state = CannonState.LIFE;
    public float blood;


    public CannonV3(float x, float y, float blood) {
        this.x = x;
        this.y = y;
        this.blood = blood;
        // Inclusive, so 1 and 2 each have an even chance.
        type = MathUtils.random(1, 2);
        score = MathUtils.random(30, 40);
        if (type == 1) {
            region = LoadAnimationTextureV3.phao;
        } else {
            region = AssetsV3.atlasMap.findRegion("locot2");
            locot2die = AssetsV3.atlasMap.findRegion("locot2die");
        }
        width = region.getRegionWidth();
        height = region.getRegionHeight();
        vecP = new Vector2();
        vecG = new Vector2();
        getG = new Vector2();
    }

    public void draw(SpriteBatch batch, PlayerV3 player, boolean running) {
        switch (state) {
            case LIFE:
                batch.draw(region, x, y);
                if (running) {
                    time_fire += Gdx.graphics.getDeltaTime();
                    // After 3 running seconds fire turns true; nothing in this class sets it back.
                    if (time_fire > 3) {
                        fire = true;
                    }
                }

                if (fire) {
                    sung = LoadAnimationTextureV3.daudanphao;
                } else {
                    sung = LoadAnimationTextureV3.sungphao;
                }


                if (type == 1) {
                    vecP.set(player.getX() + player.getWidth() / 2, player.getY() + player.getHeight() / 2);
                    vecG.set(x + LoadAnimationTextureV3.sungphao.getRegionWidth() / 2, y + region.getRegionHeight() / 2 - 10);
                    // sub changes vecP in place into the direction from gun to player. Player
                    // straight below gives angle 270, plus 90 is 360, the same as a rotation of 0.
                    anglegun = vecP.sub(vecG).angle() + 90;
                    // Size comes from sungphao even when daudanphao is drawn, so both barrel
                    // textures fill the same box, turned about (29, 50) from the corner (x + 7, y
                    // - 20).
                    batch.draw(sung, 7 + x, y - 20, 29.0f, 50.0f, LoadAnimationTextureV3.sungphao.getRegionWidth(), LoadAnimationTextureV3.sungphao.getRegionHeight(), 1, 1, anglegun);
                } else {
                    // Type 2 has no turning barrel; only its fixed gun point (62, 64) from the
                    // corner is kept in vecG.
                    vecG.set(x + 62, y + 64);
                }
                break;
            case DIE:
                if (running) {
                    timeremove += Gdx.graphics.getDeltaTime();
                }
                if (type == 1) {
                    batch.draw(region, x, y);
                    if (timeremove < 1) {
                        batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(timeremove, true), x - 30, y - 34);
                    }
                } else {
                    batch.draw(locot2die, x, y);
                    if (timeremove < 1) {
                        batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(timeremove, true), x, y);
                    }
                }
                break;
        }
    }

    public void update(float delta) {

        // Moves one background step per call, not scaled by delta, so the gun stays fixed to the
        // scrolling ground.
        y -= AssetsV3.speedBackground;
    }
}
