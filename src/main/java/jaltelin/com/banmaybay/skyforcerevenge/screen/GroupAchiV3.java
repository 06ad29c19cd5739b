package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.MainGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.GroupButtonV3;

/**
 * One achievement row, 399 by 110. It holds an artwork image, a progress bar made of a full track
 * with a fill image over it, and a percent label. Its reward button, when clicked, adds money,
 * records the claim under id, hides itself and shows a toast.
 */
public class GroupAchiV3 extends Group {
    public Image bg, bar1, bar2;
    public Label percen;
    Image close;
    /**
     * money and id are read when the button is clicked, so the values set after construction are
     * the ones paid and recorded.
     */
    public int money, id;
    public boolean isOpened;
    public GroupButtonV3 bonus;


    public GroupAchiV3(TextureRegion region, MenuV3 menu) {

        setBounds(0, 20, 399, 110);
        bg = new Image(region);
        addActor(bg);

        // bar2 is added before bar1 at the same spot, so the fill draws on top of the track.
        bar2 = new Image(AssetsV3.atlasMenu.findRegion("barachi2"));
        bar2.setPosition(115, 10);
        addActor(bar2);
        bar1 = new Image(AssetsV3.atlasMenu.findRegion("barachi1"));
        bar1.setPosition(115, 10);
        bar1.setWidth(20);
        addActor(bar1);

        percen = new Label("", menu.labelStyle);
        percen.setPosition(115, 18);
        addActor(percen);

        bonus = new GroupButtonV3(
                AssetsV3.atlasMenu.findRegion("bonusprice"),
                AssetsV3.atlasMenu.findRegion("bonuspriced"),
                "1000",
                new GroupButtonV3.onClickListener() {
                    @Override
                    public void onUp() {
                        SettingGameV3.addMoney(money);
                        SettingGameV3.setNhanxu(id);
                        bonus.setVisible(false);
                        MainGameV3.handle.showToast("Congratulation ! ",0);

                    }
                },
                menu.labelStyle);
        bonus.setPosition(320, 8);
        bonus.name.setPosition(2, 2);
        addActor(bonus);
        // Placed at the reward button's position and added after it, so when visible it draws over
        // the button.
        close = new Image(AssetsV3.atlasMenu.findRegion("bonuspriceclose"));
        close.setPosition(320,8);
        addActor(close);
    }
}
