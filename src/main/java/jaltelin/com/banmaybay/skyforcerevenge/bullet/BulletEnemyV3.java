/*
 * Enemy bullet that flies in a straight line toward a point fixed when one of the set overloads is
 * called. Each set overload records a target and a start point cur, and turns the vector between
 * them into the sprite's rotation angle. It also resets the direction, velocity and finish fields,
 * so the next updateMoveTo call works out the heading again. updateMoveTo then moves cur each
 * frame. draw picks a texture and damage by type and renders at getX and getY, rotated by angle.
 */
package jaltelin.com.banmaybay.skyforcerevenge.bullet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import jaltelin.com.banmaybay.skyforcerevenge.enemy.CannonV3;
import jaltelin.com.banmaybay.skyforcerevenge.enemy.EnemyBoatV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;

public class BulletEnemyV3 extends BulletV3 {
    Vector2 dir = new Vector2();
    Vector2 velocity = new Vector2();
    public Vector2 target;
    public Vector2 cur;
    public float speed;
    public int type;
    TextureRegion region;
    /**
     * Set to false by every set overload and to true by the first updateMoveTo after it, so the
     * heading is worked out only once per shot.
     */
    boolean finish;
    public float time_remove_bulletenemy;

    //góc bắn của kẻ địch
    public void set(GameObjectV3 enemy, PlayerV3 player) {
        target = new Vector2(player.getX() + player.getWidth() / 2, player.getY() + player.getHeight() / 2);
        cur = new Vector2(enemy.getX() + enemy.getWidth() / 2, enemy.getY());
        // Vector2.angle() gives degrees counterclockwise from the positive x axis, from 0 up to
        // 360. A target straight below cur gives the vector (0, -100), an angle of 270, and 270 +
        // 90 = 360.
        angle = target.cpy().sub(cur).angle() + 90;
        // New vectors and finish = false make a reused bullet work out its heading again instead
        // of keeping the old one.
        dir = new Vector2();
        velocity = new Vector2();
        finish = false;
    }
    //Góc bắn của thuyền khi lên dầm
    public void set(EnemyBoatV3 boat, PlayerV3 player) {
        target = new Vector2(player.getX() + player.getWidth() / 2, player.getY() + player.getHeight() / 2);
        // Starts at the boat's vecG point instead of the enemy's bottom centre used by the
        // overload above.
        cur = new Vector2(boat.vecG.x, boat.vecG.y);
        angle = target.cpy().sub(cur).angle() + 90;
        dir = new Vector2();
        velocity = new Vector2();
        finish = false;
    }
    //Thuyền canô bắn lên dầm
    public void set(float vtx1, float vty1, float vtx2, float vty2) {
        // The start point and the target are given directly as coordinates, so nothing here
        // depends on the player.
        target = new Vector2(vtx2, vty2);
        cur = new Vector2(vtx1, vty1);
        angle = target.cpy().sub(cur).angle() + 90;
        dir = new Vector2();
        velocity = new Vector2();
        finish = false;
    }

    public void set(CannonV3 cannon, PlayerV3 player, int type) {
        // Type 1 aims 10 units left of the player's centre and type 2 aims 10 units right of it.
        // Any other value changes nothing. This argument is not stored in the type field that draw
        // reads.
        if (type == 1) {
            target = new Vector2(player.getX() + player.getWidth() / 2 - 10, player.getY() + player.getHeight() / 2);
            cur = new Vector2(cannon.vecG.x, cannon.vecG.y);
            angle = target.cpy().sub(cur).angle() + 90;
            dir = new Vector2();
            velocity = new Vector2();
            finish = false;
        }
        if (type == 2) {
            target = new Vector2(player.getX() + player.getWidth() / 2 + 10, player.getY() + player.getHeight() / 2);
            cur = new Vector2(cannon.vecG.x, cannon.vecG.y);
            angle = target.cpy().sub(cur).angle() + 90;
            dir = new Vector2();
            velocity = new Vector2();
            finish = false;
        }
    }

    /**
     * The direction is worked out only on the first call after set; each frame then steps 350
     * units a second along it, using that frame's delta. If target equals cur, nor() leaves a
     * zero vector and the bullet stays still.
     */
    public void updateMoveTo() {
        speed = 350;
        if (!finish) {
            dir.set(target).sub(cur).nor();
            finish = true;
        }
        velocity.set(dir).scl(speed * Gdx.graphics.getDeltaTime());
        cur.add(velocity);
    }

    {
        // Each new enemy bullet starts in the LIFE state.
        state = STATE.LIFE;
    }


    public void draw(SpriteBatch batch) {

        // Types 1, 3 and 4 use bulletEnemy2 and type 2 uses bulletEnemy1, all with damage 5. Any
        // other type keeps the region and damage from the previous call.
        switch (type) {
            case 1: {
                region = LoadAnimationTextureV3.bulletEnemy2;
                damge = 5;
            }
            break;
            case 2: {
                region = LoadAnimationTextureV3.bulletEnemy1;
                damge = 5;
            }
            break;
            case 3: {
                region = LoadAnimationTextureV3.bulletEnemy2;
                damge = 5;
            }
            break;
            case 4: {
                region = LoadAnimationTextureV3.bulletEnemy2;
                damge = 5;
            }
            break;
        }
        // Rotated by angle about the region's centre, at scale 1.
        batch.draw(region, getX(), getY(), region.getRegionWidth() / 2, region.getRegionHeight() / 2, region.getRegionWidth(), region.getRegionHeight(), 1.0f, 1.0f, angle);
    }


    @Override
    public void draw(SpriteBatch batch, TextureRegion region) {
        // After the base class draws, the region is drawn again, centred on x and y, without
        // rotation.
        super.draw(batch, region);
        batch.draw(region, x - region.getRegionWidth() / 2, y - region.getRegionHeight() / 2);
    }
}
