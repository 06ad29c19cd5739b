/*
 * Wraps one Image in a Group that shows the down drawable while pressed and the up drawable on
 * release. It calls the listener's onUp only when the release point still lies inside the image,
 * so a press that slides off the button does nothing.
 */
package jaltelin.com.banmaybay.skyforcerevenge.hs;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * An image button that shows its down picture while pressed and calls onUp when a touch is
 * released on it.
 */
public class MyButtonV3 extends Group {
    public Image background;
    public Drawable up, down;
    onClickListener listener;

    public MyButtonV3(TextureRegion up, TextureRegion down, float width, float height, float x, float y, onClickListener listener) {
        this.up = new TextureRegionDrawable(up);
        this.down = new TextureRegionDrawable(down);
        background = new Image(up);
        background.setSize(width, height);
        addActor(background);
        setBounds(x, y, width, height);
        // Centred origin, so the scale pulses grow the button in place.
        setOrigin(width / 2, height / 2);
        this.listener = listener;
        setlistener();
    }

    /**
     * The same region serves both states, so pressing shows no change; the button takes the
     * region's pixel size and sits at 0,0.
     */
    public MyButtonV3(TextureRegion region, onClickListener listener) {
        this(region, region, region.getRegionWidth(), region.getRegionHeight(), 0, 0, listener);
    }

    private void setlistener() {
        background.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                background.setDrawable(down);
                // Returning super's result keeps this ClickListener as the press's target, so
                // touchUp still arrives when the finger is lifted outside the image.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                background.setDrawable(up);
                // x and y are local to the image: for a 100-wide image, a release at x=100 or x=-1
                // is outside and onUp is skipped, though the up picture is still restored.
                if (x >= 0 && x < background.getWidth() && y >= 0 && y < background.getHeight()) {
                    listener.onUp();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    public interface onClickListener {
        void onUp();
    }
}
