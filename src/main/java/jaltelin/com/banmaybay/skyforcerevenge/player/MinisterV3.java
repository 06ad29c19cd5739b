package jaltelin.com.banmaybay.skyforcerevenge.player;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.screen.PlayScreenV3;

/**
 * A scene2d actor that spawns 100 units below the player and takes its size from the atlas region
 * it draws. It draws itself with a shadow and a health bar scaled by its remaining blood, and
 * bound() gives its box for hit checks.
 */
public class MinisterV3 extends Actor {
    float widthblood ;
    public float defaulblood = AssetsV3.HESO_BLOOD_MINISTER + 300;
    /**
     * Set from defaulblood when the object is built; later changes to defaulblood don't refill it.
     */
    public float blood = defaulblood;
    Rectangle bounds;
    TextureRegion region, shadow;

    public MinisterV3(PlayerV3 player) {
        this.setX(player.getX());
        this.setY(player.getY() - 100);
        bounds = new Rectangle();
        region = AssetsV3.atlastPlay.findRegion("hotong");
        shadow = AssetsV3.atlastPlay.findRegion("hotongshadow");
        this.setHeight(region.getRegionHeight());
        this.setWidth(region.getRegionWidth());
    }

    /**
     * Refills and returns the same Rectangle on each call, so a caller holding an earlier result
     * sees it change.
     */
    public Rectangle bound() {
        bounds.x = this.getX();
        bounds.y = this.getY();
        bounds.width = this.getWidth();
        bounds.height = this.getHeight();
        return bounds;
    }

    public void draw(SpriteBatch batch, PlayScreenV3 playscreen) {
    	// Bar width is the blood fraction of 52: with defaulblood 400 and blood 100 the bar is 13
    	// wide.
    	widthblood = (blood/defaulblood)*52;
        batch.draw(region, this.getX(), this.getY());
        batch.draw(shadow, this.getX() + 40, this.getY() - 25);
        batch.draw(LoadAnimationTextureV3.nonBloodboss, getX() + 29, getY() + 10);
        batch.draw(LoadAnimationTextureV3.bloodBoss,30 + this.getX(), 11 + this.getY(), widthblood, 8);

    }


}
