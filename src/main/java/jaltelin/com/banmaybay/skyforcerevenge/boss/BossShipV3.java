/*
 * Models a boss hull whose y grows by dy each update until it passes 358, then stops and arms its
 * turrets. It owns seven GunShipV3 turrets at fixed offsets from the hull, which are moved with it
 * on every update. Six of them sit in arrGunship, take hits from the play screen's player bullets
 * and rockets, and count toward countdie. Live turrets fire aimed shots through
 * playscreen.creatbulletBossShip at staggered times within a repeating 2-second cycle. When six
 * turrets have died the boss enters DIE, and draw then shows a 1.5-second explosion in place of
 * gun7.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletPlayerV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.RocketV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;
import jaltelin.com.banmaybay.skyforcerevenge.screen.PlayScreenV3;

public class BossShipV3 extends BossV3
{
    /**
     * Hull texture; replaced by the bossshipdie frame once the boss is dead.
     */
    TextureRegion region;
  public  float time_bossshipdie;
    /**
     * Turrets that collision checks can damage; holds gun1 to gun6 only and is emptied on death.
     */
    Array<GunShipV3> arrGunship;
    GunShipV3 gun1;
    GunShipV3 gun2;
    GunShipV3 gun3;
    GunShipV3 gun4;
    GunShipV3 gun5;
    GunShipV3 gun6;
    GunShipV3 gun7;
    /**
     * Seconds into the current firing cycle; it advances only while running and after the turrets
     * are armed.
     */
    float time_bullet;
    /**
     * Set once the hull has stopped; it gates firing and is passed to each turret's draw.
     */
    boolean gunreadly;
    /**
     * Seconds since death, used to pick explosion frames in draw.
     */
    float time_boss_exp;
    float time_explosion2;
    /**
     * Number of turrets in arrGunship that have reached DIE; six ends the boss.
     */
    int countdie;
    /**
     * The turret offsets here must match the ones used in update, or turrets would jump on the
     * first update; gun5 and gun6 get 300 blood, and the others keep GunShipV3's default.
     */
    public BossShipV3()
    {
        boss_state=BOSS_STATE.LIFE;
        x=133;
        y=-358;
        dy=2;
        score=300;
        region=AssetsV3.atlasMap.findRegion("bossship");
        arrGunship=new Array<>();
        gun1=new GunShipV3(x+14,y+213,AssetsV3.atlasMap.findRegion("gunship2"),
                AssetsV3.atlasMap.findRegion("gun2shipdie"),
                AssetsV3.atlasMap.findRegion("gunship2overlaps"));
        gun2=new GunShipV3(x+181,y+213,AssetsV3.atlasMap.findRegion("gunship2"),
                AssetsV3.atlasMap.findRegion("gun2shipdie"),
                AssetsV3.atlasMap.findRegion("gunship2overlaps"));
        gun3=new GunShipV3(x+14,y+288,AssetsV3.atlasMap.findRegion("gunship2"),
                AssetsV3.atlasMap.findRegion("gun2shipdie"),
                AssetsV3.atlasMap.findRegion("gunship2overlaps"));
        gun4=new GunShipV3(x+179,y+288,AssetsV3.atlasMap.findRegion("gunship2"),
                AssetsV3.atlasMap.findRegion("gun2shipdie"),
                AssetsV3.atlasMap.findRegion("gunship2overlaps"));
        gun5=new GunShipV3(x+92,y+35,AssetsV3.atlasMap.findRegion("gunship1"),
                AssetsV3.atlasMap.findRegion("gun1shipdie")
                ,AssetsV3.atlasMap.findRegion("gunship1overlaps"));
        gun5.blood=300;
        gun6=new GunShipV3(x+90,y+106,AssetsV3.atlasMap.findRegion("gunship1"),
                AssetsV3.atlasMap.findRegion("gun1shipdie"),
                AssetsV3.atlasMap.findRegion("gunship1overlaps"));
        gun6.blood=300;
        gun7=new GunShipV3(x+81,y+252,AssetsV3.atlasMap.findRegion("gunship3"),
                AssetsV3.atlasMap.findRegion("gunship2"),
                AssetsV3.atlasMap.findRegion("gunship1overlaps"));

        // gun7 is left out, so it never takes damage and countdie can reach at most 6.
        arrGunship.add(gun1);
        arrGunship.add(gun2);
        arrGunship.add(gun3);
        arrGunship.add(gun4);
        arrGunship.add(gun5);
        arrGunship.add(gun6);
    }
    public void update(float delta,boolean running,PlayScreenV3 playscreen)
    {
        // Runs even when not running; from y = -358 at dy = 2, the 359th call gives y = 360 > 358,
        // and dy then stays 0.
        y+=dy;
        if(y>358) {
            dy = 0;
            gunreadly=true;
        }
        if(running) {
            time_explosion2+= Gdx.graphics.getDeltaTime();
            for (GunShipV3 gun : arrGunship) {
                for (BulletPlayerV3 bullet : playscreen.arrBulletPlayer) {
                    // A bullet hurts only while in LIFE and is switched to EXPLOSION at once, so
                    // it deals damage a single time; dead turrets ignore bullets.
                    if (gun.Bounds().overlaps(bullet.Bounds()) && bullet.state == BulletV3.STATE.LIFE && gun.state==GunShipV3.Gunship.LIFE) {
                        bullet.state = BulletV3.STATE.EXPLOSION;
                        gun.blood -= bullet.damge;
                        gun.isoverlaps = true;
                    }
                }
                for (RocketV3 rocket : playscreen.arrRocket) {
                    // A rocket deals 100 on the one update in which it is exploding with timeremove
                    // above 0.99 and overlapping the turret.
                    if (gun.Bounds().overlaps(rocket.Bounds()) && rocket.rocket_state == RocketV3.ROCKET_STATE.EXPLOSION && rocket.timeremove>0.99f) {

                        gun.blood -= 100;
                        gun.isoverlaps = true;
                    }
                }
                // The LIFE check makes each turret add to countdie once, even though rockets can
                // keep lowering the blood of a dead turret.
                if (gun.blood <= 0&&gun.state==GunShipV3.Gunship.LIFE) {
                    gun.state = GunShipV3.Gunship.DIE;
                    countdie++;
                }
            }
        }
        // Re-anchors every turret to the hull after it moves, using the constructor's offsets.
        gun1.update(x+14,y+213);
        gun2.update(x+181,y+213);
        gun3.update(x+14,y+288);
        gun4.update(x+179,y+288);
        gun5.update(x+92,y+35);
        gun6.update(x+90,y+106);
        gun7.update(x+81,y+252);
        if(running&&gunreadly) time_bullet+=delta;
        // Within each cycle gun1 fires past 0.5 s, gun3 past 0.7, gun4 past 0.9, gun2 past 1.2,
        // gun6 past 1.3 and gun5 past 1.5; the creatbullet flag stops a second shot in the same
        // cycle; shots aim at the player's centre.
        if(time_bullet>0.5f&&gun1.state==GunShipV3.Gunship.LIFE&&!gun1.creatbullet)
        {
            playscreen.creatbulletBossShip(x+25,y+228,playscreen.player.getX()+playscreen.player.getWidth()/2,
                    playscreen.player.getY()+playscreen.player.getHeight()/2);
            gun1.creatbullet=true;
        }
        if(time_bullet>1.2f&&gun2.state==GunShipV3.Gunship.LIFE&&!gun2.creatbullet)
        {
            playscreen.creatbulletBossShip(x+190,y+228,playscreen.player.getX()+playscreen.player.getWidth()/2,
                    playscreen.player.getY()+playscreen.player.getHeight()/2);
            gun2.creatbullet=true;
        }
        if(time_bullet>0.7f&&gun3.state==GunShipV3.Gunship.LIFE&&!gun3.creatbullet)
        {
            playscreen.creatbulletBossShip(x+25,y+299,playscreen.player.getX()+playscreen.player.getWidth()/2,
                    playscreen.player.getY()+playscreen.player.getHeight()/2);
            gun3.creatbullet=true;
        }
        if(time_bullet>0.9f&&gun4.state==GunShipV3.Gunship.LIFE&&!gun4.creatbullet)
        {
            playscreen.creatbulletBossShip(x+190,y+299,playscreen.player.getX()+playscreen.player.getWidth()/2,
                    playscreen.player.getY()+playscreen.player.getHeight()/2);
            gun4.creatbullet=true;
        }
        if(time_bullet>1.5&&gun5.state==GunShipV3.Gunship.LIFE&&!gun5.creatbullet)
        {
            // Fires two shots from side-by-side muzzles, aimed 16 units left and right of the
            // player's centre; draw_creat_bullet tells the turret's draw that it has fired.
            gun5.draw_creat_bullet=true;
            playscreen.creatbulletBossShip(x+87,y+52,playscreen.player.getX()+playscreen.player.getWidth()/2-16,
                    playscreen.player.getY()+playscreen.player.getHeight()/2);
            playscreen.creatbulletBossShip(x+116,y+52,playscreen.player.getX()+playscreen.player.getWidth()/2+16,
                    playscreen.player.getY()+playscreen.player.getHeight()/2);
            gun5.creatbullet=true;
        }
        if(time_bullet>1.3&&gun6.state==GunShipV3.Gunship.LIFE&&!gun6.creatbullet)
        {
            gun6.draw_creat_bullet=true;
            playscreen.creatbulletBossShip(x+90,y+132,playscreen.player.getX()+playscreen.player.getWidth()/2-16,
                    playscreen.player.getY()+playscreen.player.getHeight()/2);
            playscreen.creatbulletBossShip(x+120,y+132,playscreen.player.getX()+playscreen.player.getWidth()/2+16,
                    playscreen.player.getY()+playscreen.player.getHeight()/2);
            gun6.creatbullet=true;
        }
        // Ends the cycle; time_bullet returns to 0 rather than carrying the overshoot, and every
        // fire flag is cleared so all live turrets can fire again.
        if(time_bullet>2) {
            time_bullet=0;
            gun1.creatbullet=false;
            gun2.creatbullet=false;
            gun3.creatbullet=false;
            gun4.creatbullet=false;
            gun5.creatbullet=false;
            gun5.draw_creat_bullet=false;
            gun6.creatbullet=false;
            gun6.draw_creat_bullet=false;
        }
        // Once DIE is set, the cleared list stops all further hit checks, and the dead hull frame
        // is assigned on every update.
        if(countdie>=6) boss_state=BOSS_STATE.DIE;
        if(boss_state==BOSS_STATE.DIE)
        {
            region=LoadAnimationTextureV3.bossshipdie;
            arrGunship.clear();
        }
    }
    /**
     * Draws the hull first so that the turrets and explosions appear on top of it.
     */
    public void draw(SpriteBatch batch,PlayerV3 player,boolean running)
    {
        batch.draw(region,x,y);
        gun1.draw(batch, 16, 25, player,gunreadly);
        gun2.draw(batch, 16, 25, player,gunreadly);
        gun3.draw(batch, 16, 25, player,gunreadly);
        gun4.draw(batch, 16, 25, player,gunreadly);
        gun5.draw(batch, 19, 30, player,gunreadly);

        gun6.draw(batch, 19, 30, player,gunreadly);
        // gun7 is drawn only while the boss lives; after death the explosions take its place.
        if(boss_state==BOSS_STATE.LIFE)
        gun7.draw(batch, 27, 26, player,gunreadly,running);
        else
        {
            // Advances by the frame delta whether or not the game is running; after 1.5 s no
            // explosions are drawn and only the dead hull and turrets remain.
            time_boss_exp+= Gdx.graphics.getDeltaTime();
            if(time_boss_exp<1.5f)
            {
                batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_boss_exp, false),x+69,y+74);
                // This middle explosion loops, while the other two play once and hold on their
                // last frame.
                batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_boss_exp, true),x-50,y+100);
                batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_boss_exp, false),x+32,y+290);

            }

        }

    }

}
