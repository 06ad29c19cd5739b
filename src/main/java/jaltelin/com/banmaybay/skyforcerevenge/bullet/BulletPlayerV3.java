/*
 * Player bullet that moves along its own angle in update, at a rate scaled by its height, speed1
 * and the frame delta. Its draw method plays a looping animation, and the current frame's size
 * becomes the bullet's width and height.
 */
package jaltelin.com.banmaybay.skyforcerevenge.bullet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;

public class BulletPlayerV3 extends BulletV3 {
    float timetexture;
    public Animation anim;
    public float speed1;
    public float time_bullet_player_remove;//thời gian bay

    {
        // Damage is copied from AssetsV3.damage_bullet when the bullet is created.
        damge = AssetsV3.damage_bullet;

        state = STATE.LIFE;
    }

    @Override
    public void update(float delta) {
        // The heading is angle + 90 degrees, so angle 0 moves straight up. With angle 0, height
        // 20, speed1 30 and delta 0.016, y grows by 9.6. Until draw has set height, it is zero and
        // the bullet does not move.
        x = (float) (x + Math.cos(Math.toRadians(angle + 90)) * height * delta * speed1);
        y = (float) (y + Math.sin(Math.toRadians(angle + 90)) * height * delta * speed1);
    }

    public void draw(SpriteBatch batch) {
        timetexture += Gdx.graphics.getDeltaTime();
        width = anim.getKeyFrame(timetexture, true).getRegionWidth();
        height = anim.getKeyFrame(timetexture, true).getRegionHeight();
        batch.draw(anim.getKeyFrame(timetexture, true), x, y, anim.getKeyFrame(timetexture, true).getRegionWidth() / 2, anim.getKeyFrame(timetexture, true).getRegionHeight() / 2, anim.getKeyFrame(timetexture, true).getRegionWidth(), anim.getKeyFrame(timetexture, true).getRegionHeight(), 1.0f, 1.0f, angle);
    }
}
