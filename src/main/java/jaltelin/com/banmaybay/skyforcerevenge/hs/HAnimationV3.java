/*
 * Extends the libGDX Animation with an anchor point (cx, cy) and a scale, so each frame is drawn
 * offset from the given position by the scaled anchor. Every draw call fetches the key frame for
 * stateTime and recomputes width and height from it, so the getters report the last frame drawn.
 * The two draw methods call begin and end on the batch themselves. drawForActor draws into a batch
 * that is already begun.
 */
package jaltelin.com.banmaybay.skyforcerevenge.hs;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class HAnimationV3 extends Animation {
    /**
     * The field initialiser runs before every constructor body, so constructors without a scale
     * argument size the first frame at a scale of 1.
     */
    float scale = 1;
    TextureRegion region;
    float width, height;
    /**
     * The anchor is in unscaled frame pixels. draw subtracts it from both x and y, while
     * drawForActor measures cy down from the top of the frame.
     */
    float cx, cy;
    int size;

    public HAnimationV3(float frameDuration, Array<TextureAtlas.AtlasRegion> keyFrames) {
        super(frameDuration, keyFrames);
        // The first key frame sets the initial width and height, so keyFrames needs at least one
        // entry.
        this.region = keyFrames.get(0);
        this.size = keyFrames.size;
        width = region.getRegionWidth() * scale;
        height = region.getRegionHeight() * scale;

    }

    public HAnimationV3(float frameDuration, Array<TextureAtlas.AtlasRegion> keyFrames, float cx, float cy) {
        super(frameDuration, keyFrames);
        this.region = keyFrames.get(0);
        this.cx = cx;
        this.cy = cy;
        this.size = keyFrames.size;
        width = region.getRegionWidth() * scale;
        height = region.getRegionHeight() * scale;
    }

    public HAnimationV3(float frameDuration, Array<TextureAtlas.AtlasRegion> keyFrames, float cx, float cy, float scale) {
        super(frameDuration, keyFrames);
        this.region = keyFrames.get(0);
        this.cx = cx;
        this.cy = cy;
        this.size = keyFrames.size;
        this.scale = scale;
        width = region.getRegionWidth() * scale;
        height = region.getRegionHeight() * scale;
    }

    public HAnimationV3(float frameDuration, TextureRegion... keyFrames) {
        super(frameDuration, keyFrames);
        this.region = keyFrames[0];
        this.size = keyFrames.length;
        width = region.getRegionWidth() * scale;
        height = region.getRegionHeight() * scale;

    }

    public HAnimationV3(float frameDuration, TextureRegion[] keyFrames, float scale) {
        super(frameDuration, keyFrames);
        this.region = keyFrames[0];
        this.size = keyFrames.length;
        this.scale = scale;
        width = region.getRegionWidth() * scale;
        height = region.getRegionHeight() * scale;
    }

    public HAnimationV3(float frameDuration, TextureRegion[] keyFrames, float cx, float cy) {
        super(frameDuration, keyFrames);
        this.cx = cx;
        this.cy = cy;
        this.region = keyFrames[0];
        this.size = keyFrames.length;
        width = region.getRegionWidth() * scale;
        height = region.getRegionHeight() * scale;
    }

    public HAnimationV3(float frameDuration, TextureRegion[] keyFrames, float cx, float cy, float scale) {
        super(frameDuration, keyFrames);
        this.cx = cx;
        this.cy = cy;
        this.region = keyFrames[0];
        this.size = keyFrames.length;
        this.scale = scale;
        width = region.getRegionWidth() * scale;
        height = region.getRegionHeight() * scale;
    }


    public void draw(SpriteBatch batch, float stateTime, boolean isLooping, boolean isFlip, float x, float y) {
        this.region = getKeyFrame(stateTime, isLooping);
        width = region.getRegionWidth() * scale;
        height = region.getRegionHeight() * scale;

        // libGDX throws IllegalStateException when begin is called on a batch that is already
        // drawing, so this method must not run between another begin and end.
        batch.begin();
        // A negative width mirrors the frame horizontally, and adding cx instead of subtracting it
        // keeps the anchor at x. Example: a 100 by 50 frame with scale 2, cx 10, cy 5, x 200 and y
        // 300 is drawn unflipped at (180, 290) at 200 by 100. Flipped, it runs leftward from 220.
        if (isFlip)
            batch.draw(region, x + cx * scale, y - cy * scale, -width, height);
        else
            batch.draw(region, x - cx * scale, y - cy * scale, width, height);

        batch.end();

    }

    /**
     * Rotates about the frame centre. Same begin and end rule as the other draw. width and height
     * already hold the scale, so the frame is drawn at a scale of 1.
     */
    public void draw(SpriteBatch batch, float stateTime, boolean isLooping, boolean isFlip, float x, float y, float angle) {
        this.region = getKeyFrame(stateTime, isLooping);
        width = region.getRegionWidth() * scale;
        height = region.getRegionHeight() * scale;

        batch.begin();
        if (isFlip)
            batch.draw(region, x + cx * scale, y - cy * scale,
                    width / 2, height / 2, -width, height,
                    1, 1, angle);
        else
            batch.draw(region, x - cx * scale, y - cy * scale,
                    width / 2, height / 2, width, height,
                    1, 1, angle);

        batch.end();

    }

    //draw for ActorGame
    public void drawForActor(SpriteBatch batch, float stateTime, boolean isLooping, boolean isFlip, float x, float y,
                             float scaleX, float scaleY) {
        // The actor's scaleX and scaleY are folded into width and height, but the anchor offset
        // uses only the animation scale. Subtracting height minus cy*scale puts the anchor,
        // counted from the top, at y; with a height of 100 and cy*scale of 10, the frame's bottom
        // sits at y minus 90.
        this.region = getKeyFrame(stateTime, isLooping);
        width = region.getRegionWidth() * scale * scaleX;
        height = region.getRegionHeight() * scale * scaleY;

        if (isFlip)
            batch.draw(region, x + cx * scale, y - (height - cy * scale), -width, height);
        else
            batch.draw(region, x - cx * scale, y - (height - cy * scale), width, height);

    }


    /**
     * Anchor x in scaled pixels, the distance from the frame's left edge to the draw point.
     */
    public float getCx() {
        return cx * scale;
    }

    /**
     * Anchor y counted up from the bottom of the last computed height; with a height of 100, cy 5
     * and scale 2 it returns 90.
     */
    public float getCy() {
        return height - cy * scale;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Number of key frames given at construction.
     */
    public int getSize() {
        return size;
    }
}
