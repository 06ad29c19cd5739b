package jaltelin.com.banmaybay.skyforcerevenge.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * Base of every game object: position, size, a step (dx, dy) and a hit box. update and draw are
 * hooks; each subclass moves and draws itself.
 */
public class GameObjectV3 {
    public float x, y, width, height, dx, dy;
    public Rectangle bounds = new Rectangle();

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setPos(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void update(float delta) {
    }

    public void draw(SpriteBatch batch, TextureRegion region) {
    }

    /**
     * The hit box is the object's own rectangle. The same Rectangle is returned on every call.
     */
    public Rectangle Bounds() {
        bounds.set(x, y, width, height);
        return bounds;
    }
}
