/*
 * A pickup that falls down the screen and draws itself with a sprite chosen by its numeric type.
 * update runs the base update and then moves the pickup down. draw maps type 1 to 8 to a region
 * from LoadAnimationTextureV3, sizes the object to that region and draws it at x, y.
 */
package jaltelin.com.banmaybay.skyforcerevenge.gift;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;

public class GiftV3 extends GameObjectV3 {
    /*
    1:hp
    2:detu
    3:bulletM
    4:bulletS
     */
    public int type;
    TextureRegion region;

    @Override
    public void update(float delta) {
        super.update(delta);
        // Falls at 130 units per second whatever the frame rate; at a delta of 0.016 it moves
        // about 2.08 units.
        y -= 130*delta;
    }

    public void draw(SpriteBatch batch) {
        switch (type) {
            case 1:
                region = LoadAnimationTextureV3.giftHP;
                break;
            case 2:
                region = LoadAnimationTextureV3.giftDetu;
                break;
            case 3:
                region = LoadAnimationTextureV3.giftbulletM;
                break;
            case 4:
                region = LoadAnimationTextureV3.giftbulletS;
                break;
            case 5:
                region = LoadAnimationTextureV3.giftUSD;
                break;
            case 6:
                region = LoadAnimationTextureV3.giftBom;
                break;
            case 7:
                region = LoadAnimationTextureV3.giftBaove;
                break;
            case 8:
                region = LoadAnimationTextureV3.giftTenlua;
                break;
        }
       // Width and height are taken from the region chosen on each draw, so the object's size
       // tracks its current sprite.
       width= region.getRegionWidth();
       height= region.getRegionHeight();

        batch.draw(region,x,y,width,height);
    }
}
