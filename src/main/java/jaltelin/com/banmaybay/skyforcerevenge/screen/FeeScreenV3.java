package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.MainGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.other.NoteGameV3;

import java.util.Iterator;

/**
 * An upgrade screen. show() builds the fonts, the sliding UpgradeV3 panel, a NapXuV3 panel and a
 * MoveScreenV3 overlay on the stage. draw() updates them, paints the background, the stage and
 * then any floating notes, and snaps the upgrade scroll to 480-wide pages. page holds the current
 * page, from 0 to 3, and is shared by the arrow listeners and the snapping in draw. The BACK key
 * slides the NapXuV3 panel away if it is up, or else starts a MoveScreenV3 transition.
 */
public class FeeScreenV3 extends BaseScreenV3 {
    public BitmapFont font_fee, font_price;
    public Label.LabelStyle labelStyle, pricestyle;
    TextureRegion backgr;
    public NapXuV3 napxu;
    MoveScreenV3 movescreen;
    Array<NoteGameV3> arrNote;
    UpgradeV3 upgrade;
    int page;

    public FeeScreenV3(Game game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        MainGameV3.handle.sendScreen("Upgrade screen");
        backgr = AssetsV3.atlasUpgrade.findRegion("menuBG");
        font_fee = new BitmapFont(Gdx.files.internal("font/fontskill.fnt"), false);
        font_fee.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_price = new BitmapFont(Gdx.files.internal("font/fontprice.fnt"), false);
        font_price.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        arrNote = new Array<NoteGameV3>();
        labelStyle = new Label.LabelStyle(font_fee, font_fee.getColor());
        pricestyle = new Label.LabelStyle(font_price, font_price.getColor());
        // The fonts and both styles already exist when UpgradeV3 is built with this screen.
        upgrade = new UpgradeV3(this);
        stage.addActor(upgrade);
        upgrade.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.circle));
        page = 0;
        upgrade.left.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The scroll target is the previous page's offset, computed before page is
                // decremented: from page 2 it scrolls to 480 and page becomes 1.
                upgrade.scroll.setScrollX(page * 480 - 480);
                page--;
            }
        });
        upgrade.right.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                upgrade.scroll.setScrollX(page * 480 + 480);
                page++;
            }
        });

        napxu = new NapXuV3();
        stage.addActor(napxu);
        // Added last, so it is drawn over the other stage actors.
        movescreen = new MoveScreenV3();
        stage.addActor(movescreen);
    }


    public void creatnote(float x, float y, String content) {
        // Every note shares font_fee, the same font behind labelStyle, and NoteGameV3 changes its
        // scale while drawing.
        arrNote.add(new NoteGameV3(x, y, content, font_fee));
    }

    /**
     * Must run between batch.begin and batch.end; a note is removed right after the draw call that
     * sets complate.
     */
    private void drawNote(float delta) {
        Iterator<NoteGameV3> iterator = arrNote.iterator();
        while (iterator.hasNext()) {
            NoteGameV3 note = iterator.next();
            note.draw(batch, delta);
            if (note.complate) iterator.remove();
        }
    }

    @Override
    public boolean keyDown(int keycode) {

        if (keycode == Input.Keys.BACK) {
            // A y above -100 counts as on screen; the panel then slides down one screen height
            // over 0.5 s.
            if (napxu.getY() > -100) {
                napxu.addAction(Actions.moveTo(0, -ConfigV3.SCREEN_HEIGHT, 0.5f));
            } else if (movescreen.getY() < -100) {
                movescreen.addAction(Actions.moveTo(0, 0));
                movescreen.typeScreenLoad = 2;
                movescreen.typeScreenUnLoad = 3;
                movescreen.isLoad = true;
            }
        }
        // Returning false reports the key as not handled.
        return false;
    }

    @Override
    void draw(float delta) {
        movescreen.update(game);
        napxu.update();
        upgrade.update();
        // The background gets its own batch pass before the stage, and the notes get a second pass
        // after it, so notes appear above the stage actors.
        batch.begin();
        batch.draw(backgr, 0, 0);
        batch.end();
        stage.act();
        stage.draw();
        batch.begin();
        drawNote(delta);
        batch.end();

        // Once the scroll is neither flinging nor panning, any offset past the current page snaps
        // one page on and any offset short of it snaps one page back. From page 1 (480), a release
        // at 500 moves the scroll to 960 and page to 2.
        if (!upgrade.scroll.isFlinging() && !upgrade.scroll.isPanning()) {
            if (page * 480 < upgrade.scroll.getScrollX()) {
                upgrade.scroll.setScrollX(page * 480 + 480);
                page++;
            }
            if (page * 480 > upgrade.scroll.getScrollX()) {
                upgrade.scroll.setScrollX(page * 480 - 480);
                page--;
            }
        }
        // Left hides on page 0 and right hides on page 3, which limits the arrows to four pages.
        if (page <= 0) {
            upgrade.left.setVisible(false);
        } else upgrade.left.setVisible(true);
        if (page >= 3) {
            upgrade.right.setVisible(false);
        } else upgrade.right.setVisible(true);

    }

    @Override
    protected void release() {
        font_fee.dispose();
        font_price.dispose();
        movescreen.dispose();
    }
}
