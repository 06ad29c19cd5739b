/*
 * Shows one aircraft card on the upgrade screen: the plane's name and image, a price or " EQUIPED
 * " label, buy and start buttons, and three stat bars, each with its own upgrade button. A plane
 * counts as owned when its id is not above SettingGameV3.getplayer(). Buying is allowed only for
 * the next plane in order. Stat upgrades cost level * 450 + 1000 and stop at level 4. The start
 * button folds this plane's saved levels into the static AssetsV3 stats and triggers a movescreen
 * transition. Visibility, bar widths and button captions only follow the saved state when draw()
 * is called.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.MainGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.GroupButtonV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.HStringV3;

/**
 * Class UpgradeObject hien thi cac bullet vu khi ma gamer co The
 * 
 */
public class UpgradeObjectV3 extends Group {
    public Image name, maybay, block, non1, non2, non3, bardam, barheal, bartime, banner;
    public ImageButton buy;
    ImageButton btnstart;
    /**
     * id is the plane's index, compared against the owned-plane count. pricetag is its purchase
     * cost in coins.
     */
    public int id, pricetag;
    /**
     * Health multiplier chosen per plane id in the start handler. It is a float field that keeps
     * its last value, and it starts at 0.
     */
    float hesocongmau;
    public Label price, damage, health, time_use, des;
    public GroupButtonV3 adddamage, addhealth, addtime;
    /**
     * Set from the saved owned count. draw() may only switch it to true, never back to false.
     */
    public boolean isBought;
    Label notification;

    public UpgradeObjectV3(int id, TextureRegion name, int price, TextureRegion maybay, final FeeScreenV3 feescreen) {
        this.id = id;
        setPosition(0, 180);
        setWidth(480);
        setHeight(450);
        pricetag = price;
        banner = new Image(AssetsV3.atlasUpgrade.findRegion("upgradebanner"));
        banner.setPosition(40, 162);
        addActor(banner);

        this.maybay = new Image(maybay);
        this.maybay.setPosition(120, 146);
        addActor(this.maybay);
        this.name = new Image(name);
        this.name.setPosition(50, 413);
        addActor(this.name);

        // For example, if getplayer() returns 2, cards with id 1 and 2 start as bought and id 3
        // does not.
        if (id <= SettingGameV3.getplayer())
            isBought = true;
        else
            isBought = false;

        if (isBought)
            this.price = new Label(" EQUIPED ", feescreen.pricestyle);
        else
            this.price = new Label(" " + HStringV3.MoneyFomat(pricetag) + "$", feescreen.pricestyle);
        this.price.setPosition(70, 181);
        addActor(this.price);

        // buy and btnstart sit over almost the same spot. draw() shows exactly one of them,
        // depending on isBought.
        buy = AssetsV3.createImageButton("buy1", "buy2", AssetsV3.skinUpgrade);
        buy.setBounds(320, 172, 80, 40);
        addActor(buy);

        btnstart = AssetsV3.createImageButton("start1", "start2", AssetsV3.skinUpgrade);
        btnstart.setBounds(330, 172, 100, 50);
        addActor(btnstart);

        damage = new Label("damage", feescreen.labelStyle);
        damage.setPosition(45, 112);
        addActor(damage);
        health = new Label("health", feescreen.labelStyle);
        health.setPosition(45, 62);
        addActor(health);
        time_use = new Label("time bullet", feescreen.labelStyle);
        time_use.setPosition(35, 8);
        addActor(time_use);

        // The onUp callbacks are empty. The actual purchase logic comes from the ClickListener
        // added in clickListener(). The initial "1000" equals the level-0 cost, and draw()
        // replaces it through setName.
        adddamage = new GroupButtonV3(AssetsV3.atlasUpgrade.findRegion("add2"), AssetsV3.atlasUpgrade.findRegion("add1"), "1000",
                        new GroupButtonV3.onClickListener() {

                            @Override
                            public void onUp() {
                            }
                        }, feescreen.pricestyle);
        adddamage.setPosition(325, 100);
        addActor(adddamage);
        addhealth = new GroupButtonV3(AssetsV3.atlasUpgrade.findRegion("add2"), AssetsV3.atlasUpgrade.findRegion("add1"), "1000",
                        new GroupButtonV3.onClickListener() {

                            @Override
                            public void onUp() {
                            }
                        }, feescreen.pricestyle);
        addhealth.setPosition(325, 50);
        addActor(addhealth);
        addtime = new GroupButtonV3(AssetsV3.atlasUpgrade.findRegion("add2"), AssetsV3.atlasUpgrade.findRegion("add1"), "1000",
                        new GroupButtonV3.onClickListener() {

                            @Override
                            public void onUp() {
                            }
                        }, feescreen.pricestyle);
        addtime.setPosition(325, 0);
        addActor(addtime);

        // These grey bar1 tracks are added before the bar2 fills, so the fills draw on top of them
        // at the same positions.
        non1 = new Image(AssetsV3.atlasUpgrade.findRegion("bar1"));
        non1.setPosition(155, 110);
        addActor(non1);
        non2 = new Image(AssetsV3.atlasUpgrade.findRegion("bar1"));
        non2.setPosition(155, 60);
        addActor(non2);
        non3 = new Image(AssetsV3.atlasUpgrade.findRegion("bar1"));
        non3.setPosition(155, 8);
        addActor(non3);

        // The fill width is set in draw() as level * 40. For example, level 3 gives 120 and the
        // cap of level 4 gives 160.
        bardam = new Image(AssetsV3.atlasUpgrade.findRegion("bar2"));
        bardam.setPosition(155, 110);
        addActor(bardam);
        barheal = new Image(AssetsV3.atlasUpgrade.findRegion("bar2"));
        barheal.setPosition(155, 60);
        addActor(barheal);
        bartime = new Image(AssetsV3.atlasUpgrade.findRegion("bar2"));
        bartime.setPosition(155, 8);
        addActor(bartime);

        // Added after the stat widgets so it draws over the whole 410x150 stat area. It is hidden
        // once the plane is bought.
        block = new Image(AssetsV3.atlasUpgrade.findRegion("blockupgrade"));
        block.setPosition(35, -5);
        block.setWidth(410);
        block.setHeight(150);
        addActor(block);

        // Empty at first. The buy handler writes its error messages here and clears it on every
        // tap.
        notification = new Label("", feescreen.labelStyle);
        notification.setPosition(55, 230);
        addActor(notification);
        // Listeners are attached last because their handlers use widgets created above.
        clickListener(feescreen);
    }

    private void clickListener(final FeeScreenV3 feescreen) {
        btnstart.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AssetsV3.playsound(AssetsV3.clicked, 1f);
                // Equips this plane, then adds its saved levels onto the static AssetsV3 stats
                // with +=, so each tap adds to whatever values are already there.
                AssetsV3.type_player = id;

                AssetsV3.setPlayer(id);
                // Plane 1 adds its damage level once; every other id adds it twice. For example,
                // id 3 at damage level 2 adds 4 to damage_bullet.
                if (id == 1) {
                    AssetsV3.damage_bullet += SettingGameV3.getDamage(id);
                } else {
                    AssetsV3.damage_bullet += SettingGameV3.getDamage(id) * 2;
                }

                // Ids 1 and 2 use 20, 3 uses 30 and 4 uses 40. Any other id leaves hesocongmau
                // unchanged from its previous value.
                switch (id) {
                case 1:
                    hesocongmau = 20;
                    break;
                case 2:
                    hesocongmau = 20;
                    break;
                case 3:
                    hesocongmau = 30;
                    break;
                case 4:
                    hesocongmau = 40;
                    break;
                default:
                    break;
                }
                // For example, id 3 at health level 2 adds 2 * 30 = 60 to blood_player, and time
                // level 1 adds 2 to time_bullet.
                AssetsV3.blood_player += SettingGameV3.getHealth(id) * hesocongmau;
                AssetsV3.time_bullet += SettingGameV3.getTime(id) * 2;

                // Snaps movescreen to the origin and requests load type 4, unload type 3.
                feescreen.movescreen.addAction(Actions.moveTo(0, 0));
                feescreen.movescreen.typeScreenLoad = 4;
                feescreen.movescreen.typeScreenUnLoad = 3;
                feescreen.movescreen.isLoad = true;
            }
        });
        buy.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                notification.setText("");
                // Money is checked first, then order. With one plane owned, id 2 may be bought,
                // while id 3 gets the "buy aircraft previously" message and no coins are spent. A
                // successful buy deducts pricetag, hides buy and block, equips the plane and
                // records it with addplayer(id).
                if (SettingGameV3.getmoney() >= pricetag) {
                    if (id <= SettingGameV3.getplayer() + 1) {
                        buy.setVisible(false);
                        SettingGameV3.addMoney(-pricetag);
                        block.setVisible(false);
                        AssetsV3.type_player = id;

                        MainGameV3.handle.sendEvent("upgrade screen", "buy plane " + id, "price " + pricetag);
                        AssetsV3.setPlayer(id);
                        SettingGameV3.addplayer(id);
                        notification.setText("");
                    } else
                        notification.setText("You have to buy aircraft previously");
                } else {
                    notification.setText("You haven't enough money, let's recharge");
                    feescreen.napxu.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.circle));
                }
            }
        });
        adddamage.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // The cost is level * 450 + 1000: 1000 at level 0 and 2350 at level 3. The
                // affordability check comes before the level cap, so at level 4 an affordable tap
                // does nothing while an unaffordable one opens the recharge panel. The cost is
                // recomputed before addDamage, so the event and the "- N $" note show the price
                // that was charged.
                if (SettingGameV3.getmoney() >= (SettingGameV3.getDamage(id) * 450 + 1000)) {
                    if (SettingGameV3.getDamage(id) < 4) {
                        SettingGameV3.addMoney(-(SettingGameV3.getDamage(id) * 450 + 1000));
                        MainGameV3.handle.sendEvent("upgrade screen", "upgrade damage" + id,
                                        "price " + (SettingGameV3.getDamage(id) * 450 + 1000));
                        // The deduction note appears 20 px right of the upgrade screen's money
                        // label, at y = 100.
                        feescreen.creatnote(feescreen.upgrade.mymoney.getX() + feescreen.upgrade.mymoney.getWidth() + 20, 100,
                                        "- " + (SettingGameV3.getDamage(id) * 450 + 1000) + " $");
                        SettingGameV3.addDamage(id);
                    }
                } else {
                    feescreen.napxu.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.circle));
                }
            }

        });
        addhealth.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // The same cost formula and level cap as damage, applied to the health level.
                if (SettingGameV3.getmoney() >= (SettingGameV3.getHealth(id) * 450 + 1000)) {
                    if (SettingGameV3.getHealth(id) < 4) {
                        SettingGameV3.addMoney(-(SettingGameV3.getHealth(id) * 450 + 1000));
                        MainGameV3.handle.sendEvent("upgrade screen", "upgrade health" + id,
                                        "price " + (SettingGameV3.getHealth(id) * 450 + 1000));
                        feescreen.creatnote(feescreen.upgrade.mymoney.getX() + feescreen.upgrade.mymoney.getWidth() + 20, 100,
                                        "- " + (SettingGameV3.getHealth(id) * 450 + 1000) + " $");
                        SettingGameV3.addHealth(id);
                    }
                } else {
                    feescreen.napxu.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.circle));
                }
            }
        });
        addtime.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // The same cost formula and level cap, applied to the bullet time level.
                if (SettingGameV3.getmoney() >= (SettingGameV3.getTime(id) * 450 + 1000)) {
                    if (SettingGameV3.getTime(id) < 4) {
                        SettingGameV3.addMoney(-(SettingGameV3.getTime(id) * 450 + 1000));
                        MainGameV3.handle.sendEvent("upgrade screen", "upgrade time bullet" + id,
                                        "price " + (SettingGameV3.getTime(id) * 450 + 1000));
                        feescreen.creatnote(feescreen.upgrade.mymoney.getX() + feescreen.upgrade.mymoney.getWidth() + 20, 100,
                                        "- " + (SettingGameV3.getTime(id) * 450 + 1000) + " $");
                        SettingGameV3.addTime(id);
                    }
                } else {
                    feescreen.napxu.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.circle));
                }
            }
        });
    }

    /**
     * Recomputes ownership from saved state and toggles the block, buy, start and price widgets to
     * match. It then sizes the three bars and sets each add button's caption to its next cost.
     */
    public void draw() {
        if (id <= SettingGameV3.getplayer())
            isBought = true;
        if (isBought) {
            block.setVisible(false);
            buy.setVisible(false);
            price.setText(" EQUIPED");
            btnstart.setVisible(true);
        } else {
            price.setText(HStringV3.MoneyFomat(pricetag));
            btnstart.setVisible(false);
            buy.setVisible(true);
        }

        // Width grows by 40 per level, so level 2 gives 80.
        bardam.setWidth(SettingGameV3.getDamage(id) * 40);
        barheal.setWidth(SettingGameV3.getHealth(id) * 40);
        bartime.setWidth(SettingGameV3.getTime(id) * 40);

        // For example, damage level 1 gives the caption "1450".
        adddamage.setName("" + (SettingGameV3.getDamage(id) * 450 + 1000));
        addhealth.setName("" + (SettingGameV3.getHealth(id) * 450 + 1000));
        addtime.setName("" + (SettingGameV3.getTime(id) * 450 + 1000));

        // At level 4 or above the cost caption is replaced with "limit", matching the cap in the
        // click handlers.
        if (SettingGameV3.getDamage(id) >= 4) {
            adddamage.setName("limit");
        }
        if (SettingGameV3.getHealth(id) >= 4) {
            addhealth.setName("limit");
        }
        if (SettingGameV3.getTime(id) >= 4) {
            addtime.setName("limit");
        }
    }
}
