/*
 * A game object that starts below the screen at y -100 with an 81 by 60 size, state CREAT and 20
 * blood. draw puts the given region at its position, and drawShadow draws a region at a point the
 * caller chooses.
 */
package jaltelin.com.banmaybay.skyforcerevenge.player;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;

public class KidsV3 extends GameObjectV3 {
    public enum STATE{CREAT,RUNNING,DIE}
    public STATE state = STATE.CREAT;
    public int blood = 20;


    public KidsV3() {
        this.y = -100;
        this.width=81;
        this.height=60;
    }

    @Override
    public void draw(SpriteBatch batch, TextureRegion region) {
        super.draw(batch, region);
        batch.draw(region, this.x, this.y);
    }

    public void drawShadow(SpriteBatch batch, TextureRegion region, float x, float y) {
        // The region is stretched to a fixed 40 by 29 box whatever its own size.
        batch.draw(region, x, y,40,29);
    }

    @Override
    public void update(float delta) {
        super.update(delta);

    }



}
