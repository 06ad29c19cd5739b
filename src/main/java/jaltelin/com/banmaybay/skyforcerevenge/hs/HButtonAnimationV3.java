/*
 * An actor that plays an HAnimationV3, takes its size from the animation's first frame and
 * advances its own clock only while it is drawn. The first two constructors set LOOP play and
 * attach a ClickListener whose clicked calls the listener, if one was given, and resets the
 * actor's scale to 1.
 */
package jaltelin.com.banmaybay.skyforcerevenge.hs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class HButtonAnimationV3 extends Actor {

    HAnimationV3 animation;
    boolean loop;
    private float stateTime;
    private onClickListener listener;

    /**
     * With no animation the actor has zero size, and draw renders nothing until setAnimation is
     * called.
     */
    public HButtonAnimationV3() {
        loop = true;
        setWidth(0);
        setHeight(0);
    }

    public HButtonAnimationV3 (HAnimationV3 animation, onClickListener listener) {
        this.animation = animation;
        this.loop = true;
        // loop was just set to true, so this always selects LOOP.
        if (loop)
            animation.setPlayMode(Animation.LOOP);

        setWidth(animation.getWidth());
        setHeight(animation.getHeight());
        this.listener = listener;


        setListener();
    }

    public HButtonAnimationV3 (HAnimationV3 animation) {
        this.animation = animation;
        this.loop = true;
        if (loop)
            animation.setPlayMode(Animation.LOOP);

        setWidth(animation.getWidth());
        setHeight(animation.getHeight());

        // The listener is still registered, but with listener null neither clicked nor touchUp
        // changes anything.
        listener = null;


        setListener();
    }

    /**
     * Registers no touch listener, so this button never calls back. Ping-pong play is set only
     * when loop is true.
     */
    public HButtonAnimationV3 (HAnimationV3 animation, boolean loop) {
        this.animation = animation;
        this.loop = loop;
        if (loop)
            animation.setPlayMode(Animation.LOOP_PINGPONG);

        setWidth(animation.getWidth());
        setHeight(animation.getHeight());


    }

    /**
     * Forces ping-pong play whatever loop says, and keeps the current stateTime.
     */
    public void setAnimation(HAnimationV3 animation) {
        this.animation = animation;
        setWidth(animation.getWidth());
        setHeight(animation.getHeight());
        animation.setPlayMode(Animation.LOOP_PINGPONG);

    }

    public HAnimationV3 getAnimation() {
        return this.animation;
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
    }

    private void setListener() {
        addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (    x >= 0
                        && x < getWidth()
                        && y >= 0
                        && y < getHeight()) {

                    // A release inside the bounds resets the scale only when a listener exists.
                    if (listener != null)
                        setScale(1);
                }
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // ClickListener calls clicked only when a press is released over the actor, so
                // listener.clicked runs once for each such tap.
                super.clicked(event, x, y);

                if (listener != null) {
                    listener.clicked();
                    setScale(1f);
                }
            }
        });
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {

        if (animation != null) {
            // stateTime grows only while draw runs, so the animation pauses when the actor is not
            // drawn and resumes where it stopped.
            stateTime += Gdx.graphics.getDeltaTime();

            Color c = getColor();
            // Tints the frame with the actor colour and fades it by parentAlpha; the batch colour
            // stays set after this call.
            batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);

            // Draws with the actor's scale and rotation about its origin; getKeyFrame without a
            // looping flag follows the play mode set earlier.
            batch.draw(animation.getKeyFrame(stateTime), getX(), getY(),
                    getOriginX(), getOriginY(),
                    getWidth(), getHeight(),
                    getScaleX(), getScaleY(),
                    getRotation());
        }


    }

    public void debugRender(ShapeRenderer shapeRenderer) {
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(0, 1, 0, 1);
        shapeRenderer.rect(getX(),getY(),getWidth(),getHeight());
        shapeRenderer.setColor(1,0,0,1);
        // The red box is the bounds after scaling about the origin: x 10, originX 50, scaleX 2 and
        // width 100 give a box that starts at -40 and is 200 wide. The green box is the unscaled
        // bounds, and a 3 by 3 square marks the origin.
        shapeRenderer.rect(getX()+ getOriginX() - getOriginX()*getScaleX(),
                getY()+getOriginY()-getOriginY()*getScaleY(),
                getWidth()*getScaleX(),
                getHeight()*getScaleY());
        shapeRenderer.rect(getX()+getOriginX(),getY()+getOriginY(),3,3);

        shapeRenderer.end();
    }

    public interface onClickListener {
        void clicked();
    }

}
