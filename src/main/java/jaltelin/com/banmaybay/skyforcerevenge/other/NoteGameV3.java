/*
 * A floating text popup that animates inside draw. It rises one unit per call and grows its font
 * scale for the first 0.4 seconds. It then shrinks the scale and sets complate once the scale
 * drops to 1 or below, which is the flag its owner checks to drop it.
 */
package jaltelin.com.banmaybay.skyforcerevenge.other;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;

public class NoteGameV3 extends GameObjectV3 {
    float time,timescale;
    boolean uptime=true;
    public boolean complate=false;
    String content;
    BitmapFont font;

    public NoteGameV3(float x, float y, String content, BitmapFont font) {
        this.x = x;
        this.y = y;
        this.content = content;
        this.font = font;
        this.font.setScale(1f);
    }

    public void draw(SpriteBatch batch,float delta) {
        time+=delta;
        this.y+=1f;
        // Scale grows by 4 per second, so after 0.4 s it is about 1.6, and shrinking at the same
        // rate brings it to 1 roughly 0.15 s later.
        if(time>0.4f)uptime=false;
        if(uptime) {
            timescale+=delta*4f;
            this.x-=timescale;
        }
        else  {
            timescale-=delta*4f;
            this.x+=timescale;
            if(timescale<=1f)complate=true;
        }
        font.setScale(timescale);
        font.draw(batch,content,this.x,this.y);
    }
    public float getfont() {
        return font.getScaleX();
    }


    public void setFont(float sc) {
        font.setScale(sc);
    }
}
