package jaltelin.com.banmaybay.skyforcerevenge.hs;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * One effect taken from a pool. type tells PlayScreenV3 how to place and draw it.
 */
public class ParticleV3 {
    public int type;
    ParticleEffectPool.PooledEffect effect;
    float x, y;

    public ParticleV3(ParticleEffectPool pool) {
        effect = pool.obtain();
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        effect.setPosition(x, y);
    }

    public float getY() {
        return y;
    }

    public void update(float delta) {
        effect.update(delta);
    }

    public void draw(SpriteBatch batch) {
        effect.draw(batch);
    }

    public boolean isFinish() {
        return effect.isComplete();
    }

    /**
     * Returns the effect to its pool.
     */
    public void dispose() {
        effect.free();
    }
}
