/*
 * Builds a full-screen libGDX upgrade panel. It shows four plane entries in a scroll pane that
 * only scrolls sideways, plus a money button, left and right arrow buttons and a close button. The
 * money and close buttons act on actors held by the passed FeeScreenV3: the money button slides
 * its napxu actor into place, and the close button reconfigures its movescreen. Calling update()
 * refreshes each entry and the money label.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.GroupButtonV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.HStringV3;

public class UpgradeV3 extends Group {
    public UpgradeV3(final FeeScreenV3 feescreen) {
        setWidth(ConfigV3.SCREEN_WIDTH);
        setHeight(ConfigV3.SCREEN_HEIGHT);
        // A y of minus one screen height puts the whole group just below the visible area, so it
        // stays hidden until something moves it up, for example to y = 0.
        setPosition(0, -ConfigV3.SCREEN_HEIGHT);
        background = new Image(AssetsV3.atlasUpgrade.findRegion("upgradeBG"));
        background.setPosition(14, 67);
        addActor(background);

        // The entries are numbered 1 to 4 and get ascending third arguments: 0, 8000, 20000 and
        // 50000.
        upgradeObject1 = new UpgradeObjectV3(1, AssetsV3.atlasUpgrade.findRegion("name1"), 0, AssetsV3.atlasUpgrade.findRegion("plane1s"), feescreen);
        upgradeObject2 = new UpgradeObjectV3(2, AssetsV3.atlasUpgrade.findRegion("name2"), 8000, AssetsV3.atlasUpgrade.findRegion("plane2s"), feescreen);
        upgradeObject3 = new UpgradeObjectV3(3, AssetsV3.atlasUpgrade.findRegion("name3"), 20000, AssetsV3.atlasUpgrade.findRegion("plane3s"), feescreen);
        upgradeObject4 = new UpgradeObjectV3(4, AssetsV3.atlasUpgrade.findRegion("name4"), 50000, AssetsV3.atlasUpgrade.findRegion("plane4s"), feescreen);

        // No row() call is made, so all four entries sit in one row wider than the screen. That is
        // what gives the pane something to scroll horizontally.
        table = new Table();
        table.add(upgradeObject1);
        table.add(upgradeObject2);
        table.add(upgradeObject3);
        table.add(upgradeObject4);
        scroll = new ScrollPane(table);
        scroll.setBounds(0, 0, ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT);
        // The arguments are (x, y): horizontal scrolling stays on and vertical scrolling is
        // disabled.
        scroll.setScrollingDisabled(false, true);
        // A 0.1 second fling makes momentum after a swipe die out almost at once.
        scroll.setFlingTime(0.1f);
        addActor(scroll);

        mymoney = new GroupButtonV3(AssetsV3.atlasUpgrade.findRegion("money1"), AssetsV3.atlasUpgrade.findRegion("money2"), "", new GroupButtonV3.onClickListener() {
            @Override
            public void onUp() {


                // Slides the napxu actor to the origin over half a second with circular easing.
                feescreen.napxu.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.circle));
            }
        }, feescreen.pricestyle); mymoney.setPosition(80, 90); mymoney.name.setPosition(34, 25); addActor(mymoney);

        left = AssetsV3.createImageButton("btnleft", "btnleft", AssetsV3.skinUpgrade);
        left.setPosition(43, 455);
        addActor(left);
        right = AssetsV3.createImageButton("btnright", "btnright", AssetsV3.skinUpgrade);
        right.setPosition(415, 455);
        addActor(right);

        // nut Close
        close = new GroupButtonV3(AssetsV3.atlasUpgrade.findRegion("x2"), AssetsV3.atlasUpgrade.findRegion("x1"), new GroupButtonV3.onClickListener() {
            @Override
            public void onUp() {

                // moveTo with no duration moves movescreen to the origin instantly. The flags
                // below then choose the screen types to load (2) and unload (3), with isLoad set
                // last.
                feescreen.movescreen.addAction(Actions.moveTo(0, 0));
                feescreen.movescreen.typeScreenLoad = 2;
                feescreen.movescreen.typeScreenUnLoad = 3;
                feescreen.movescreen.isLoad = true;

            }
        }); close.setPosition(434, 720);
        addActor(close);
    }

     Image background;
    UpgradeObjectV3 upgradeObject1;
    UpgradeObjectV3 upgradeObject2;
    UpgradeObjectV3 upgradeObject3;
    UpgradeObjectV3 upgradeObject4;
    Table table;
    ScrollPane scroll;
    GroupButtonV3 mymoney;
    ImageButton left;
    ImageButton right;
    GroupButtonV3 close;
    float width_bardam1;

    @Override
    public void draw(SpriteBatch spriteBatch, float parentAlpha) {
        super.draw(spriteBatch, parentAlpha);

    }

    public void update() {

        // update refreshes the labels itself, so the draw(SpriteBatch, float) override above only
        // delegates to the default group drawing.
        upgradeObject1.draw();
        upgradeObject2.draw();
        upgradeObject3.draw();
        upgradeObject4.draw();
        // The leading space pads the formatted balance inside the money button's label.
        mymoney.name.setText(" " + HStringV3.MoneyFomat(SettingGameV3.getmoney()));


    }

}
