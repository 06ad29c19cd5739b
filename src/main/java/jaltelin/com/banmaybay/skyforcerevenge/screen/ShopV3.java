/*
 * Builds the in-game shop panel as a full-screen Group that starts parked one screen height below
 * view and is slid in and out by actions. Purchases read and debit the saved coin balance through
 * SettingGameV3 and raise the static rocket and support counters in AssetsV3, or set the player's
 * blood on the play screen. Whenever funds are short, the playscreen.napxu panel is slid to the
 * origin instead. The home, replay and continue buttons hand control back to the owning
 * PlayScreenV3. update() must be called to bring the labels in line after a purchase.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.MainGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.HStringV3;

/**
 * Class Shop hien thi man hinh shop in game
 * 
 */
public class ShopV3 extends Group {
    Image background;
    public ImageButton addxu;
    Label yourmoney;
    Label numrocket;
    Label numkid;
    ImageButton buyrocket, buykid, buyHP;
    ImageButton home, replay, continu;

    public ShopV3(final PlayScreenV3 playscreen) {
        setWidth(ConfigV3.SCREEN_WIDTH);
        setHeight(ConfigV3.SCREEN_HEIGHT);
        // Placing it at y = -SCREEN_HEIGHT keeps the whole panel off screen until an action moves
        // it to y = 0.
        setPosition(0, -ConfigV3.SCREEN_HEIGHT);

        background = new Image(AssetsV3.atlastPlay.findRegion("pauseBG"));
        background.setPosition(12, 153);
        addActor(background);

        addxu = AssetsV3.createImageButton("addxu1", "addxu2", AssetsV3.skinPlay);
        addxu.setPosition(37, 165);
        addActor(addxu);

        addxu.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Slides playscreen.napxu to (0, 0) over 0.5 s with circle easing. The same move
                // is used by every buy button when the balance is too low.
                playscreen.napxu.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.circle));
            }
        });
        // This first text says "Your money : ... $ ", but update() rewrites it as "Your Coins :
        // ..." without the trailing "$".
        yourmoney = new Label("Your money : " + HStringV3.MoneyFomat(SettingGameV3.getmoney()) + " $ ", playscreen.labelStyle);
        yourmoney.setPosition(90, 172);
        addActor(yourmoney);

        // Counts are read once here, so they only change on screen when update() runs.
        numrocket = new Label("" + AssetsV3.countTenLua, playscreen.labelStyle);
        numrocket.setPosition(50, 560);
        addActor(numrocket);
        numkid = new Label("" + AssetsV3.countDETU, playscreen.labelStyle);
        numkid.setPosition(50, 415);
        addActor(numkid);

        buyrocket = AssetsV3.createImageButton("buy1", "buy2", AssetsV3.skinPlay);
        buyrocket.setPosition(310, 528);
        addActor(buyrocket);
        buyrocket.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The balance is checked before anything changes. With 1500 coins, countTenLua
                // goes up by one and 500 coins remain. With 999 coins, nothing changes and the
                // recharge panel slides in.
                if (SettingGameV3.getmoney() >= 1000) {
                    AssetsV3.countTenLua++;
                    MainGameV3.handle.sendEvent("shop screen", "buy rocket", "price " + 1000);
                    SettingGameV3.addMoney(-1000);
                } else
                    playscreen.napxu.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.circle));
            }
        });
        buykid = AssetsV3.createImageButton("buy1", "buy2", AssetsV3.skinPlay);
        buykid.setPosition(310, 390);
        addActor(buykid);
        buykid.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (SettingGameV3.getmoney() >= 1000) {
                    AssetsV3.countDETU++;
                    MainGameV3.handle.sendEvent("shop screen", "buy support", "price " + 1000);
                    SettingGameV3.addMoney(-1000);

                } else
                    playscreen.napxu.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.circle));
            }
        });
        buyHP = AssetsV3.createImageButton("buy1", "buy2", AssetsV3.skinPlay);
        buyHP.setPosition(310, 250);
        addActor(buyHP);
        buyHP.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Health costs 2000 rather than 1000. It sets playscreen.bloodplayer to
                // player.blood, and the toast shows that same blood value as the HP gained.
                if (SettingGameV3.getmoney() >= 2000) {
                    playscreen.bloodplayer = playscreen.player.blood;
                    MainGameV3.handle.showToast("+ " + playscreen.player.blood + " HP", 0);
                    MainGameV3.handle.sendEvent("shop screen", "buy health", "price " + 2000);
                    SettingGameV3.addMoney(-2000);

                } else
                    playscreen.napxu.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.circle));
            }
        });

        home = AssetsV3.createImageButton("home", "home2", AssetsV3.skinPlay);
        home.setPosition(76, 87);
        addActor(home);
        home.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Snaps movescreen to the origin with no duration and sets its load type 1, unload
                // type 4 and isLoad flag before the ad call.
                playscreen.movescreen.addAction(Actions.moveTo(0, 0));
                playscreen.movescreen.typeScreenLoad = 1;
                playscreen.movescreen.typeScreenUnLoad = 4;
                playscreen.movescreen.isLoad = true;
                MainGameV3.handle.showStartAppAds();
            }
        });
        replay = AssetsV3.createImageButton("restart", "restart2", AssetsV3.skinPlay);
        replay.setPosition(209, 87);
        addActor(replay);
        replay.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The current play screen is disposed before a fresh PlayScreenV3 is built on the
                // same game and set as the screen.
                playscreen.dispose();
                playscreen.game.setScreen(new PlayScreenV3(playscreen.game));
            }
        });
        continu = AssetsV3.createImageButton("play", "play2", AssetsV3.skinPlay);
        continu.setPosition(338, 87);
        addActor(continu);
        continu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Slides playscreen.shop back to y = -SCREEN_HEIGHT over 0.5 s. The run action
                // fires only after that move, so gameState becomes RUNNING once the panel has left
                // the view.
                playscreen.shop.addAction(Actions.sequence(Actions.moveTo(0, -ConfigV3.SCREEN_HEIGHT, 0.5f), Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        playscreen.gameState = PlayScreenV3.GAME_STATE.RUNNING;
                    }
                })));
            }
        });
    }

    /**
     * Rereads both static counters and the saved balance, so the labels show the state after any
     * purchase made since the last call.
     */
    public void update() {
        numrocket.setText("" + AssetsV3.countTenLua);
        numkid.setText("" + AssetsV3.countDETU);
        yourmoney.setText("Your Coins : " + HStringV3.MoneyFomat(SettingGameV3.getmoney()));

    }
}
