/*
 * A flying enemy whose position and heading come from an AirLineV3 path. set() prepares a new
 * life: path, health, damage, score, look and whether it carries a gift, which is a 1 in 8 chance.
 * Each draw overload both moves the enemy along the path, but only while running is true, and
 * renders it, with the gift sprite and the screen's in and on overlays when it carries one. The
 * play-screen version also draws a shadow, the help-screen version does not. After state becomes
 * DIE, draw plays the explosion on timeremove.
 */
package jaltelin.com.banmaybay.skyforcerevenge.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.screen.HelpScreenV3;
import jaltelin.com.banmaybay.skyforcerevenge.screen.PlayScreenV3;

public class EnemyV3 extends GameObjectV3 {
    /**
     * Replaced on every set(), so a new life always starts a new path.
     */
    AirLineV3 airline;
    public float blood;
    public int score;
    public float damge;
    public float speed;
    public int typebulletenemy; // Kieu dan cua enemy
    TextureRegion region;
    public boolean isKilled;
    public boolean creatbul;
    public float time_bullet_enemy, time_draw, time_remove;
    public int gift;
    public int playsound;
    public int enemytype;
    public boolean creatGift = false;
    public boolean creatNote = true;
    public boolean playsounddie = false;

    public enum STATEENEMY {
        LIFE, DIE
    }

    public STATEENEMY state;
    /**
     * timeremove is the explosion clock, advanced in draw only while running.
     */
    float timeupdate, timeremove;

    /**
     * Must run before any draw, since draw reads airline and region.
     */
    public void set(int typeairline, float blood, float damge, int typeBulletenemy, int score, int enemytype, boolean creatbul) {
        state = STATEENEMY.LIFE;
        // A new life's explosion starts from its first frame.
        timeremove = 0;
        // Inclusive 1 to 8; only 2 gives the gift look and the overlays in draw.
        gift = MathUtils.random(1, 8);
        airline = new AirLineV3(typeairline);
        // The AssetsV3 factors are added to the given blood and damage, with half of HESODAMGE
        // used.
        this.blood = AssetsV3.HESOMAU + blood;
        this.damge = AssetsV3.HESODAMGE / 2 + damge;
        this.typebulletenemy = typeBulletenemy;
        // Score is rolled anew from 20 to 30 on each set().
        this.score = MathUtils.random(20, 30);
        this.enemytype = enemytype;
        if (gift == 2) {
            region = LoadAnimationTextureV3.enemygift;
        } else {
            // An enemytype outside 1 to 5 leaves region as it was before this call.
            switch (this.enemytype) {
                case 1:
                    region = LoadAnimationTextureV3.enemy1;
                    break;
                case 2:
                    region = LoadAnimationTextureV3.enemy2;
                    break;
                case 3:
                    region = LoadAnimationTextureV3.enemy3;
                    break;
                case 4:
                    region = LoadAnimationTextureV3.enemy4;
                    break;
                case 5:
                    region = LoadAnimationTextureV3.enemy5;
                    break;
            }
        }
        // Size follows whichever region was picked, so gift enemies take the gift sprite's size.
        width = region.getRegionWidth();
        height = region.getRegionHeight();
        this.creatbul = creatbul;
    }

    /**
     * pathTime goes straight to benzier.update, which sets the point that x and y copy.
     */
    public void draw(SpriteBatch batch, float pathTime, boolean running, PlayScreenV3 playscreen) {
        switch (state) {
            case LIFE:
                if (running) {
                    // When running is false the enemy is drawn where it last stood.
                    airline.benzier.update(pathTime);
                    x = airline.benzier.x;
                    y = airline.benzier.y;
                }
                // A 50 by 29 shadow 60 to the right of and 30 below the enemy, turned by the same
                // path angle.
                batch.draw(LoadAnimationTextureV3.enemyshadow, 60 + airline.benzier.x, airline.benzier.y - 30, region.getRegionWidth() / 2,
                        region.getRegionHeight() / 2, 50, 29, 1, 1, airline.benzier.getAngle());
                batch.draw(region, x, y, region.getRegionWidth() / 2,
                        region.getRegionHeight() / 2, region.getRegionWidth(), region.getRegionHeight(), 1, 1, airline.benzier.getAngle());

                if (gift == 2) {
                    playscreen.in.setPosition(x-26, y-28);
                    playscreen.on.setPosition(x-26, y-28);
                    // The overlays advance a fixed 0.05 per call, whether running or not.
                    playscreen.in.act(0.05f);
                    playscreen.on.act(0.05f);
                    playscreen.in.draw(batch, 1);
                    playscreen.on.draw(batch, 1);
                }
                break;
            case DIE:
                if (running) {
                    this.timeremove += Gdx.graphics.getDeltaTime();
                }
                // Drawn at (x - 60, y - 64) to centre the larger explosion frame over the enemy.
                batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(timeremove), x - 60, y - 64);
                break;
        }
    }

    /**
     * Same as the play-screen draw, without the shadow and with the help screen's in and on
     * overlays.
     */
    public void draw(SpriteBatch batch, float pathTime, boolean running, HelpScreenV3 helpscreen) {
        switch (state) {
            case LIFE:
                if (running) {
                    airline.benzier.update(pathTime);
                    x = airline.benzier.x;
                    y = airline.benzier.y;
                }
                batch.draw(region, x, y, region.getRegionWidth() / 2,
                        region.getRegionHeight() / 2, region.getRegionWidth(), region.getRegionHeight(), 1, 1, airline.benzier.getAngle());

                if (gift == 2) {
                    helpscreen.in.setPosition(x-26, y-28);
                    helpscreen.on.setPosition(x-26, y-28);
                    helpscreen.in.act(0.05f);
                    helpscreen.on.act(0.05f);
                    helpscreen.in.draw(batch, 1);
                    helpscreen.on.draw(batch, 1);
                }
                break;
            case DIE:
                if (running) {
                    this.timeremove += Gdx.graphics.getDeltaTime();
                }
                batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(timeremove), x - 60, y - 64);
                break;
        }
    }

    /**
     * Movement is done in draw along the path; this only calls GameObjectV3.update.
     */
    public void update(float delta) {
        super.update(delta);
    }
}
