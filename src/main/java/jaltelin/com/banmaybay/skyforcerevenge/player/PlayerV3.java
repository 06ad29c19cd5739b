package jaltelin.com.banmaybay.skyforcerevenge.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;

/**
 * The player's plane. It starts at 235,10 with blood taken from AssetsV3 and starts the plane
 * sound, and it picks its texture from AssetsV3.type_player on every draw. It moves through run
 * and exposes an enlarged touch rectangle built from its position and size.
 */
public class PlayerV3 extends GameObjectV3 {
    public enum STATEPlayer {CREAT, RUNNING, DIE}

    TextureRegion region;
    TextureRegion shadows;
    Rectangle boundtouch;
    public boolean istouch = false;
    public STATEPlayer state = STATEPlayer.CREAT;
    public float blood;
    public boolean isaddParticle;
    float time_duoi;

    public PlayerV3() {
        this.x = 235;
        this.y = 10;
        this.width = 85;
        // Height grows with the plane type: type 3 gives 3*11+20 = 53.
        this.height = AssetsV3.type_player * 11 + 20;
        boundtouch = new Rectangle();
        shadows = LoadAnimationTextureV3.playershadow;
        this.blood = AssetsV3.blood_player;

        AssetsV3.playMusic(AssetsV3.maybayplayer, true);

    }


    public void draw(SpriteBatch batch) {
        time_duoi += Gdx.graphics.getDeltaTime();
        // Only types 1 to 4 assign a region; any other value keeps the region from the previous
        // draw.
        switch (AssetsV3.type_player) {
            case 1:
                this.region = LoadAnimationTextureV3.player1;
                break;
            case 2:
                this.region = LoadAnimationTextureV3.player2;
                break;
            case 3:
                this.region = LoadAnimationTextureV3.player3;
                break;
            case 4:
                this.region = LoadAnimationTextureV3.player4;
                break;


        }

        // Width follows the drawn region, so BoundTouch reflects the current texture only after a
        // draw has run.
        this.width = region.getRegionWidth();
        batch.draw(region, this.x, this.y - 30);
    }

    public void drawShadow(SpriteBatch batch, float x, float y) {
        batch.draw(shadows, x+10, y+10, 50, 40);
    }


    @Override
    public void update(float delta) {
        super.update(delta);
    }

    public void run(float dx, float y) {
        this.x += dx;
        // x moves by a delta while y is set outright.
        this.y = y;

    }


    /**
     * Widens the box 100 to the left, 120 to the right and 200 in height. For type 2 at 235,10
     * with width 85 and height 42 it is x 135, y -70, 305 wide and 242 tall. The same Rectangle is
     * reused on each call.
     */
    public Rectangle BoundTouch() {
        this.boundtouch.x = this.x - 100;
        this.boundtouch.y = this.y - 110 + AssetsV3.type_player * 15;
        this.boundtouch.width = this.width + 220;
        this.boundtouch.height = this.height + 200;
        return boundtouch;
    }


}
