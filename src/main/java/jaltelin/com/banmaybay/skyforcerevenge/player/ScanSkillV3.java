package jaltelin.com.banmaybay.skyforcerevenge.player;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;

/**
 * A sweep as wide as the screen and 60 tall. It starts below the screen at y -431, climbs 6 units
 * per update (not scaled by delta), and is drawn with a shadow offset from it.
 */
public class ScanSkillV3 extends GameObjectV3 {
    TextureRegion shadow;

    public ScanSkillV3() {
        this.x = 0;
        this.y = -431;
        this.width = ConfigV3.SCREEN_WIDTH;
        this.height = 60;
        shadow=AssetsV3.atlastPlay.findRegion("huydietshadow");
    }


    @Override
    public void update(float delta) {
        super.update(delta);
        this.y += 6;

    }

    public void draw(SpriteBatch batch) {
        batch.draw(shadow,this.x+200,this.y-100);
        batch.draw(LoadAnimationTextureV3.scanskill, x, y);

    }

    public Rectangle Bound() {
        this.bounds.x = this.x;
        // The hit box sits 250 above y: after 100 updates y is 169 and the box bottom is at 419.
        // It fills the inherited bounds field and returns it.
        this.bounds.y = this.y+250;
        this.bounds.width = this.width;
        this.bounds.height = this.height;
        return bounds;
    }
}
