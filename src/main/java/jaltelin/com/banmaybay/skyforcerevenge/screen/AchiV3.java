package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.GroupButtonV3;

/**
 * An achievement panel that builds one row for each ten-map milestone from SettingGameV3.getMap().
 * Each row is marked opened, in progress or locked with matching artwork, and shows a claim button
 * where the reward hasn't been taken. The rows sit in a vertical scroll pane with a close button
 * that fades the panel out. thongbao ends true when any row still has an unclaimed reward.
 */
public class AchiV3 extends Group {
    Image bg;
    Table table;
    GroupAchiV3[] achi;
    ScrollPane scroll;
    GroupButtonV3 close;
    public boolean thongbao;


    public AchiV3(MenuV3 menu) {
        setBounds(0, 0, ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT);
        bg = new Image(AssetsV3.atlasMenu.findRegion("achiBG"));
        addActor(bg);
        table = new Table();
        // Only slots 1 to 10 are filled and slot 0 stays null, so any code indexing achi must
        // start at 1.
        achi = new GroupAchiV3[11];
        for (int i = 1; i < 11; i++) {
            achi[i] = new GroupAchiV3(AssetsV3.atlasMenu.findRegion("0" + i), menu);
            // Reward grows by 200 per row: row 1 pays 1200 and row 10 pays 3000.
            achi[i].money = i * 200 + 1000;
            achi[i].id = i;
            achi[i].bonus.name.setText(achi[i].money + "");
            // getMap()/10 counts finished blocks of ten. With map 23, rows 1 and 2 open with a
            // full 180-wide bar, row 3 is in progress, and the rest get an empty bar.
            if (i <= SettingGameV3.getMap() / 10) {
                achi[i].isOpened = true;
                achi[i].bar1.setWidth(180);
            } else {
                achi[i].isOpened = false;
                if (i == SettingGameV3.getMap() / 10 + 1) {
                    // For map 23 the in-progress row shows 3*100/9 = 33 % with a bar 60 wide, and
                    // the label sits at the bar's end; a remainder of 9 gives 100 % and the full
                    // 180.
                    achi[i].percen.setText(SettingGameV3.getMap() % 10 * 100 / 9 + " %");
                    achi[i].bar1.setWidth((SettingGameV3.getMap() % 10) * 20);
                    achi[i].percen.setX(achi[i].bar1.getX()+achi[i].bar1.getWidth());
                } else achi[i].bar1.setWidth(0);
            }
            if (achi[i].isOpened) {
                achi[i].bg.setDrawable(new TextureRegionDrawable(AssetsV3.atlasMenu.findRegion("0" + i)));
                achi[i].bonus.background.setDrawable(new TextureRegionDrawable(AssetsV3.atlasMenu.findRegion("bonuspriced")));
                achi[i].close.setVisible(false);
            } else {
                achi[i].bg.setDrawable(new TextureRegionDrawable(AssetsV3.atlasMenu.findRegion("0" + i + "s")));
                achi[i].bonus.background.setDrawable(new TextureRegionDrawable(AssetsV3.atlasMenu.findRegion("bonusprices")));
                achi[i].close.setVisible(true);
            }
            // The claim state is checked for locked rows too, where the row's close image sits at
            // the same spot as the button.
            if(!SettingGameV3.getNhanxu(i)) {
                achi[i].bonus.setVisible(true);
                thongbao=true;
            }
            else achi[i].bonus.setVisible(false);
            table.row();
            table.add(achi[i]);
        }
        scroll = new ScrollPane(table);
        scroll.setBounds(42, 50, 399, 550);
        // Horizontal scrolling is turned off, so the list only scrolls vertically.
        scroll.setScrollingDisabled(true, false);
        addActor(scroll);
        close = new GroupButtonV3(AssetsV3.atlasMenu.findRegion("x2"), AssetsV3.atlasMenu.findRegion("x1"), new GroupButtonV3.onClickListener() {
            @Override
            public void onUp() {

                // Alpha is left at 0 after hiding, so showing the panel again needs its alpha
                // restored as well as setVisible(true).
                AchiV3.this.addAction(Actions.sequence(Actions.alpha(0, 0.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        AchiV3.this.setVisible(false);
                    }
                })));
            }
        });
        close.setPosition(434, 720);
        addActor(close);
    }


}
