/*
 * A boss projectile that starts at a given point, deals 100 damage and is drawn as one fixed
 * texture.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;

public class BulletBossBalloonV3 extends BulletV3 {
    TextureRegion region;
    public BulletBossBalloonV3(float x,float y)
    {
        this.x=x;
        this.y=y;
        damge=100;
        region=LoadAnimationTextureV3.tenluakkc;
    }
    @Override
    public void update(float delta) {
        super.update(delta);
        // Moves by a fixed 10 units per call, not scaled by delta, so its speed follows the frame
        // rate.
        y=y-10;
    }
    public void draw(SpriteBatch batch)
    {
        batch.draw(region,x,y);
    }
}
