/*
 * A scene2d button built as a group whose background image swaps between an up and a down drawable
 * as a touch moves in and out of it, calling the listener's onUp when the touch is released over
 * it. Hit tests scale the local touch point by ConfigV3.RATE_X and RATE_Y before comparing it with
 * the background size. The constructor that takes no listener reacts to nothing. The five-argument
 * one overlays a block image and up to three stars, and uses the second listener type, whose
 * handler accepts touches from any pointer.
 */
package jaltelin.com.banmaybay.skyforcerevenge.hs;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;

public class GroupButtonV3 extends Group {

    /**
     * Only the five-argument constructor sets it, and there its value decides whether imgClose is
     * added.
     */
    public boolean close = true;
    public boolean isChecked;
    public Image background;
    public Label name;
    public Drawable up;
    public Drawable down;
    onClickListener listener;
    Image imgClose;
    Image star1;
    Image star2;
    Image star3;
    /**
     * Star count; only the values 1 to 3 show stars, and any other value shows none.
     */
    int numstar;

    onClickListener2 listener2;

    /**
     * The background starts with the up texture; setlistener then attaches the pointer-0 handler
     * that calls listener.onUp.
     */
    public GroupButtonV3(TextureRegion textureDown, TextureRegion textureUp, onClickListener listener) {
        this.down = new TextureRegionDrawable(textureDown);
        this.up = new TextureRegionDrawable(textureUp);
        background = new Image(textureUp);
        addActor(background);

        this.listener = listener;
        setlistener();
    }

    public GroupButtonV3(TextureRegion textureDown, TextureRegion textureUp, String name, onClickListener listener, Label.LabelStyle labelstyle) {

        this.down = new TextureRegionDrawable(textureDown);
        this.up = new TextureRegionDrawable(textureUp);
        background = new Image(textureUp);
        addActor(background);
        this.name = new Label(name, labelstyle);
        // The label sits at a fixed offset of (45, 10) inside the group, independent of the
        // background size.
        this.name.setPosition(45, 10);
        addActor(this.name);

        this.listener = listener;
        setlistener();
    }

    public GroupButtonV3(TextureRegion textureDown, TextureRegion textureUp, boolean tb, onClickListener listener) {
        this.down = new TextureRegionDrawable(textureDown);
        this.up = new TextureRegionDrawable(textureUp);
        background = new Image(textureUp);
        addActor(background);

        this.listener = listener;
        setlistener();
    }

    /**
     * Registers no listener, so touching this button changes nothing; up and down wrap the same
     * texture, and the name label sits at (40, 20).
     */
    public GroupButtonV3(TextureRegion texture, String name, Label.LabelStyle labelstyle) {

        this.down = new TextureRegionDrawable(texture);
        this.up = new TextureRegionDrawable(texture);
        background = new Image(up);
        addActor(background);

        this.name = new Label(name, labelstyle);
        this.name.setPosition(40, 20);
        addActor(this.name);
    }

    public GroupButtonV3(TextureRegion textureDown, TextureRegion textureUp, boolean close, int numstar, onClickListener2 listener) {

        this.close = close;
        this.numstar = numstar;
        this.down = new TextureRegionDrawable(textureDown);
        this.up = new TextureRegionDrawable(textureUp);
        background = new Image(textureUp);
        addActor(background);

        // The block image is sized 81 by 105 and is added on top of the background only when close
        // is true; it is created either way.
        imgClose = new Image(AssetsV3.atlasSelectmap.findRegion("block"));
        imgClose.setSize(81, 105);

        if (close)
            addActor(imgClose);

        //star
        star1 = new Image(AssetsV3.atlasSelectmap.findRegion("star"));
        // The stars sit at x 1, 28 and 54, two units up. All three are created, but only the first
        // numstar of them are added.
        star1.setPosition(1, 2);

        star2 = new Image(AssetsV3.atlasSelectmap.findRegion("star"));
        star2.setPosition(28, 2);

        star3 = new Image(AssetsV3.atlasSelectmap.findRegion("star"));
        star3.setPosition(54, 2);

        // Each case adds stars from the left, so numstar 2 adds star1 and star2.
        if (numstar == 1)
            addActor(star1);
        if (numstar == 2) {
            addActor(star1);
            addActor(star2);
        }
        if (numstar == 3) {
            addActor(star1);
            addActor(star2);
            addActor(star3);
        }

        listener2 = listener;
        setlistener2();

    }

    /**
     * Records the count only; the star images were added in the constructor, so this call does not
     * change which stars are shown.
     */
    public void setStar(int star) {
        this.numstar = star;
    }

    @Override
    public void setName(String name) {
        this.name.setText(name);
    }

    /**
     * Handles pointer 0 only, so other fingers neither change the image nor trigger onUp. The test
     * scales the local point, so with a RATE_X of 2 a touch at local x 30 counts as 60 and misses
     * a background 50 wide.
     */
    private void setlistener() {
        background.addListener(new ClickListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Dragging out of the bounds restores the up image and dragging back in shows down
                // again, giving press feedback without firing anything.
                if (pointer < 1) {
                    if (x * ConfigV3.RATE_X >= 0
                            && x * ConfigV3.RATE_X < background.getWidth()
                            && y * ConfigV3.RATE_Y >= 0
                            && y * ConfigV3.RATE_Y < background.getHeight()) {
                        background.setDrawable(down);
                        background.setScale(1);
                    } else {
                        background.setDrawable(up);
                        background.setScale(1);
                    }
                }
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer < 1 && x * ConfigV3.RATE_X >= 0
                        && x * ConfigV3.RATE_X < background.getWidth()
                        && y * ConfigV3.RATE_Y >= 0
                        && y * ConfigV3.RATE_Y < background.getHeight()) {
                    background.setDrawable(down);
                    background.setScale(1);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


                // A release inside restores the up image before calling onUp. A release outside
                // leaves the image as touchDragged last set it, and super.touchUp still runs so
                // that ClickListener clears its pressed state.
                if (pointer < 1 && x * ConfigV3.RATE_X >= 0
                        && x * ConfigV3.RATE_X < background.getWidth()
                        && y * ConfigV3.RATE_Y >= 0
                        && y * ConfigV3.RATE_Y < background.getHeight()) {
                    background.setDrawable(up);
                    background.setScale(1);

                    listener.onUp();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Gives the same press feedback as setlistener but has no pointer check, so any pointer can
     * press the button and fire listener2.onUp.
     */
    private void setlistener2() {
        background.addListener(new ClickListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (x * ConfigV3.RATE_X >= 0
                        && x * ConfigV3.RATE_X < background.getWidth()
                        && y * ConfigV3.RATE_Y >= 0
                        && y * ConfigV3.RATE_Y < background.getHeight()) {
                    background.setDrawable(down);
                    background.setScale(1);
                } else {
                    background.setDrawable(up);
                    background.setScale(1);
                }
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (x * ConfigV3.RATE_X >= 0
                        && x * ConfigV3.RATE_X < background.getWidth()
                        && y * ConfigV3.RATE_Y >= 0
                        && y * ConfigV3.RATE_Y < background.getHeight()) {
                    background.setDrawable(down);
                    background.setScale(1);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // onUp runs only for releases inside the scaled bounds. ClickListener's own
                // release runs for every release, so a release outside does not leave it pressed
                // and deaf to later touches.
                if (x * ConfigV3.RATE_X >= 0
                        && x * ConfigV3.RATE_X < background.getWidth()
                        && y * ConfigV3.RATE_Y >= 0
                        && y * ConfigV3.RATE_Y < background.getHeight()) {
                    background.setDrawable(up);
                    background.setScale(1);

                    listener2.onUp();

                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    public interface onClickListener2 {
        void onUp();
    }

    public interface onClickListener {
        void onUp();
    }
}
