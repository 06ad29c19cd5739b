/*
 * Runs a small playable demo of the shooter: a looping five-tile background, a player plane
 * steered by dragging, automatic twin shots while a finger is down, and one enemy at a time that
 * dies on the first hit. The touch handlers only record intent: they set the fire flag and queue
 * short moveTo actions on an invisible stage actor. The player is repositioned from that actor
 * every frame. Each draw call first updates background, bullets and enemies, including collisions
 * and removals, then renders everything in one batch pass, and finally acts and draws the stage so
 * the actor's queued moves advance.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.background.BackgroundV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletPlayerV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletV3;
import jaltelin.com.banmaybay.skyforcerevenge.enemy.EnemyV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.MathOptionV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;

import java.util.Iterator;

public class HelpScreenV3 extends BaseScreenV3 {

    Array<BulletPlayerV3> arrBulletPlayer;
    /**
     * Holds at most one enemy, because creatEnemy spawns only while the list is empty.
     */
    Array<EnemyV3> arrEnemy;
    PlayerV3 player;
    float xTouch, yTouch;
    float xMove, yMove;
    /**
     * True from any touchDown or drag until any touchUp; it drives automatic firing.
     */
    boolean fire;
    /**
     * Seconds gathered toward the next pair of shots; it grows only while fire is set and is not
     * cleared on release, so a partial wait carries over to the next press.
     */
    float time_bullet_player;
    float time_add_enemy;
    Array<BackgroundV3> arrBGR;
    /**
     * Invisible actor whose position the player copies each frame; moving it through stage actions
     * gives interpolated motion.
     */
    Actor playerAction;
    float kcMove, timeMove;

    enum HELP_STATE {PAUSE, RUNNING, READLY}

    public Image on, in;
    boolean running = true;

    public HelpScreenV3(Game game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        LoadAnimationTextureV3.loadbackground(AssetsV3.mapID);
        loadBackground();
        arrBulletPlayer = new Array<BulletPlayerV3>();
        arrEnemy = new Array<EnemyV3>();
        player = new PlayerV3();
        player.state = PlayerV3.STATEPlayer.RUNNING;
        playerAction = new Actor();
        playerAction.setPosition(player.getX(), player.getY());
        // Fly-in: over three seconds the actor moves vertically to y 280, and the player follows
        // it.
        playerAction.addAction(Actions.moveTo(player.getX(), 280, 3));
        playerAction.setOrigin(playerAction.getWidth() / 2, playerAction.getY());
        in = new Image(LoadAnimationTextureV3.giftin);
        in.addAction(Actions.forever(Actions.rotateBy(360, 10)));
        in.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 3),
                Actions.scaleTo(0.7f, 0.7f, 3))));
        in.setOrigin(in.getWidth() / 2, in.getHeight() / 2);
        on = new Image(LoadAnimationTextureV3.gifton);
        on.addAction(Actions.forever(Actions.rotateBy(-360, 10)));
        on.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 3),
                Actions.scaleTo(0.7f, 0.7f, 3))));
        on.setOrigin(on.getWidth() / 2, on.getHeight() / 2);

        // Only this actor joins the stage, so stage.act in draw is what advances its moveTo
        // actions.
        stage.addActor(playerAction);
    }

    private void touch(int screenX, int screenY) {
        // Screen pixels are scaled to world units and y is flipped, because touch origin is
        // top-left; for example screenY 0 maps to SCREEN_HEIGHT.
        xTouch = screenX * ConfigV3.RATE_X;
        yTouch = ConfigV3.SCREEN_HEIGHT - screenY * ConfigV3.RATE_Y;
        // Grabbing needs a touch inside the player's touch bounds; once set, istouch stays true
        // until touchUp, so later drags steer even if the finger leaves the plane.
        if (player.BoundTouch().contains(xTouch, yTouch)) {
            player.istouch = true;
        }
        if (player.istouch) {

            xMove = xTouch;
            // The target sits 60 units above the finger.
            yMove = yTouch + 60;

            kcMove = MathOptionV3.distance(player.getX(), player.getY(), xMove, yMove);
            timeMove = 0.1f;
            // Each event queues a 0.1 s move toward the new target, so with frequent drag events
            // the actor trails the finger closely.
            playerAction.addAction(Actions.moveTo(xMove, yMove, timeMove));

        }
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        fire = true;
        // Any pointer enables firing, but only pointer 0 steers the plane.
        if (pointer < 1) {
            touch(screenX, screenY);
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        fire = true;
        if (pointer < 1) {
            touch(screenX, screenY);
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Lifting any pointer stops firing and releases the grab, even if another finger is still
        // down.
        fire = false;
        player.istouch = false;
        return false;
    }

    private void drawplayer() {
        // The actor's x is treated as the plane's center, so half the width is subtracted.
        player.setPos(playerAction.getX() - player.getWidth() / 2, playerAction.getY());

        // Only the plane is capped at 780; the actor is not clamped, so it can sit higher than the
        // drawn plane.
        if (player.getY() > 780) {
            player.setY(780);
        }

        player.drawShadow(batch, player.getX() + player.getWidth() - 20,
                player.getY() - 85);

        player.draw(batch);

    }

    /**
     * Appends a live bullet with the given start point, angle, animation and speed; damage comes
     * from AssetsV3.damage_bullet and the removal timer starts at zero.
     */
    private void creatbullet(float x, float y, float angle,
                             Animation anim, float speed) {
        BulletPlayerV3 bulletPlayer = new BulletPlayerV3();
        bulletPlayer.state = BulletV3.STATE.LIFE;
        bulletPlayer.setPos(x, y);
        bulletPlayer.angle = angle;
        bulletPlayer.anim = anim;
        bulletPlayer.speed1 = speed;
        bulletPlayer.damge = AssetsV3.damage_bullet;
        bulletPlayer.time_bullet_player_remove = 0;
        arrBulletPlayer.add(bulletPlayer);
    }

    private void bulletplayer(float delta) {

        if (fire) {
            time_bullet_player += Gdx.graphics.getDeltaTime();
            // After more than 0.25 s, two shots leave 26 and 66 units right of the plane's left
            // edge and 20 below its top. The reset to 0 drops the overshoot, so at 60 fps a pair
            // fires every 16 frames, a little under four per second.
            if (time_bullet_player > 0.25f) {
                creatbullet(26 + player.getX(), player.getY() + player.getHeight() - 20, 0,
                        LoadAnimationTextureV3.bullet1, 25);
                creatbullet(66 + player.getX(), player.getY() + player.getHeight() - 20, 0,
                        LoadAnimationTextureV3.bullet1, 25);
                time_bullet_player = 0;

            }
        }

        for (BulletPlayerV3 bullet : arrBulletPlayer) {
            switch (bullet.state) {
                case LIFE:
                    bullet.update(delta);
                    break;

                case EXPLOSION:
                    // Exploding bullets stop moving and only advance the timer that picks the
                    // explosion frame and decides removal.
                    bullet.time_bullet_player_remove += Gdx.graphics.getDeltaTime();
                    break;
            }
            // Bullets left of -150, right of 680 or above 810 switch to EXPLOSION, so
            // drawbulletplayer animates and then removes them; there is no lower bound check.
            if (bullet.getX() < -150 || bullet.getX() > 680 || bullet.getY() > 810) {
                bullet.state = BulletV3.STATE.EXPLOSION;
            }

        }
    }

    private void drawbulletplayer(float delta) {
        Iterator<BulletPlayerV3> iterbulletPlayer = arrBulletPlayer.iterator();
        while (iterbulletPlayer.hasNext()) {
            BulletPlayerV3 bullet = iterbulletPlayer.next();

            switch (bullet.state) {
                case LIFE:
                    bullet.draw(batch);

                    break;

                case EXPLOSION:
                    // The explosion is drawn 50 by 50 at the bullet's position, its frame picked
                    // from the removal timer, and the bullet is dropped through the iterator once
                    // that timer passes 0.39 s.
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(bullet.time_bullet_player_remove, true),
                            bullet.getX(), bullet.getY(), 50, 50);
                    if (bullet.time_bullet_player_remove > 0.39f) {
                        iterbulletPlayer.remove();
                        bullet.time_bullet_player_remove = 0f;

                    }
                    break;
            }

        }
    }

    public void creatEnemy(float speed, boolean creatbul, float delta) {

        time_add_enemy += delta;
        // The timer is reset only on spawn and keeps growing while an enemy lives, so the next
        // enemy appears on the first frame after removal once 2 s have passed since the last
        // spawn.
        if (time_add_enemy > 2 && arrEnemy.size < 1) {
            EnemyV3 enemy = new EnemyV3();
            enemy.time_draw = 0;
            enemy.set(10, 0, 0, 1,
                    0, 1, creatbul);
            enemy.state = EnemyV3.STATEENEMY.LIFE;
            enemy.speed = speed;
            enemy.gift = 2;
            arrEnemy.add(enemy);
            time_add_enemy = 0;

        }

    }

    private void enemy(SpriteBatch batch, float delta) {
        /// add enemy
        creatEnemy(0.1f, false, delta);
        /// collide
        Iterator<EnemyV3> iterator = arrEnemy.iterator();
        while (iterator.hasNext()) {
            EnemyV3 enemy = iterator.next();


            for (BulletPlayerV3 bulletPlayer : arrBulletPlayer) {
                if (bulletPlayer == null) {
                    continue;
                }
                // Every enemy is tested against every bullet; a hit counts only when both are
                // alive. One shot kills the enemy and starts the bullet's explosion.
                if (enemy.Bounds().overlaps(bulletPlayer.Bounds())) {
                    if (bulletPlayer.state == BulletV3.STATE.LIFE && enemy.state == EnemyV3.STATEENEMY.LIFE) {
                        bulletPlayer.state = BulletV3.STATE.EXPLOSION;
                        enemy.state = EnemyV3.STATEENEMY.DIE;
                    }

                }
            }
            if (enemy.state == EnemyV3.STATEENEMY.DIE) {

                // A dead enemy passes through this branch every frame until it is removed, so
                // playsounddie limits the sound to one play.
                if (!enemy.playsounddie) {
                    AssetsV3.playsound(AssetsV3.enemydie, 1f);
                    enemy.playsounddie = true;
                }

                enemy.time_remove += Gdx.graphics.getDeltaTime();
                if (enemy.creatNote) {
                    if (enemy.isKilled) {
                        enemy.creatNote = false;

                    }
                }

                if (enemy.time_remove > 0.95f) {
                    iterator.remove();
                    enemy.time_remove = 0;
                }
            }
            // Leaving the area (x at most -200 or at least 680, y at most -200 or at least 1000)
            // also marks the enemy dead, so it takes the shot-down path, including the death
            // sound, from the next frame.
            if (enemy.getX() <= -200) {
                enemy.state = EnemyV3.STATEENEMY.DIE;
            }
            if (enemy.getY() >= 1000) {
                enemy.state = EnemyV3.STATEENEMY.DIE;
            }
            if (enemy.getY() <= -200) {
                enemy.state = EnemyV3.STATEENEMY.DIE;
            }
            if (enemy.getX() >= 680) {
                enemy.state = EnemyV3.STATEENEMY.DIE;
            }


        }

    }

    private void drawEnemy(float delta) {

        for (EnemyV3 enemy : arrEnemy) {
            if (running) {
                // With speed 0.1 from enemy(), time_draw grows by 0.1 per second of delta; while
                // running is false it is frozen, but the enemy is still drawn.
                enemy.time_draw += enemy.speed * delta;
            }
            enemy.draw(batch, enemy.time_draw, running, this);

        }

    }

    private void loadBackground() {
        arrBGR = new Array<BackgroundV3>();
        float y = 0;
        // Stacks five tiles at y 0, 800, 1600, 2400 and 3200, each with an id equal to its index.
        for (int i = 0; i < 5; i++) {
            BackgroundV3 bg = new BackgroundV3(y, i);
            y += 800;

            arrBGR.add(bg);
        }

    }

    private void background(float delta) {
        for (BackgroundV3 back : arrBGR) {
            back.update();
        }

        // Once the first tile reaches -800 or lower, it is replaced by a tile with the same id
        // placed 800 above the current last tile; at most one tile is recycled per frame.
        if (arrBGR.get(0).gety() <= -800) {
            int id = arrBGR.get(0).getid();
            arrBGR.removeIndex(0);
            arrBGR.add(new BackgroundV3(arrBGR.get(arrBGR.size - 1).gety() + 800, id));
        }
    }

    private void drawbackGround(SpriteBatch batch, float delta) {
        for (BackgroundV3 back : arrBGR) {
            back.draw(batch);
        }
    }


    @Override
    void draw(float delta) {
        // State is updated before batch.begin so collisions and removals are settled before
        // drawing; the draw order then layers background, player, bullets and enemies.
        background(delta);
        bulletplayer(delta);
        enemy(batch, delta);
        batch.begin();
        drawbackGround(batch, delta);
        drawplayer();

        drawbulletplayer(delta);
        drawEnemy(delta);


        batch.end();

        // The player drawn above used the actor position from the previous frame's act.
        stage.act();
        stage.draw();


    }


}
