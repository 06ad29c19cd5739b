/*
 * A falling cloud sprite. The constructor picks a random x across the screen width, starts the
 * cloud at y 900 with one of two cloud textures, and each update moves it down by its speedY.
 */
package jaltelin.com.banmaybay.skyforcerevenge.other;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;

public class CloundV3 extends GameObjectV3 {
    int type;
    TextureRegion region;
    float speedX, speedY;

    public CloundV3() {
        this.x = MathUtils.random(0f, ConfigV3.SCREEN_WIDTH);
        this.y = 900;
        // The int overload of random includes both ends, so type is 1 or 2 and one of the two
        // lines below always sets region.
        type = MathUtils.random(1, 2);
        if (type == 1) this.region = LoadAnimationTextureV3.clound1;
        if (type == 2) this.region = LoadAnimationTextureV3.clound2;
        this.speedX = MathUtils.random(-0.5f, 0.5f);
        this.speedY = MathUtils.random(1f, 1.5f);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // The drop is per call and is not scaled by delta, so at 60 updates a second a speedY of
        // 1.2 moves the cloud 72 units.
        this.y -= speedY;
    }

    public void draw(SpriteBatch batch) {
        batch.draw(region, this.x, this.y);
    }
}
