/*
 * Shows a splash image and then a loading view with a looping animation and one random tip, while
 * two asset managers load the menu atlas and the game's audio. show builds this screen's textures
 * and font and queues every asset. draw polls the managers each frame and, once both are done,
 * calls AssetsV3.load and switches to the menu.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;

public class LoadingAssetsScreenV3 extends BaseScreenV3 {

    String text = "";
    public TextureAtlas loading;
    Animation anim;
    float time;
    /**
     * Static fields, recreated on every show: manage holds the menu atlas and manageSound all
     * audio.
     */
    public static AssetManager manage, manageSound;
    Texture bg;
    TextureRegion tip;
    BitmapFont font_mission;
    int tipIndex;
    Texture splay;

    public LoadingAssetsScreenV3(Game game) {
        super(game);

    }

    @Override
    public void show() {
        super.show();
        loading = new TextureAtlas(Gdx.files.internal("images/loading/loading.pack"));
        bg = new Texture(Gdx.files.internal("images/loading/loading.jpg"));
        splay = new Texture(Gdx.files.internal("images/loading/splay.jpg"));
        anim = new Animation(0.1f, loading.findRegions("ld"));
        tip = loading.findRegion("tip");
        font_mission = new BitmapFont(Gdx.files.internal("font/fontskill.fnt"), false);
        font_mission.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // tip random
        tipIndex = MathUtils.random(1, 5);

        switch (tipIndex) {
            case 1:
                text = "Enemy weapons have side effects, be careful.";
                break;

            case 2:
                text = "Boss has its own weaknesses, let's attack on this.";
                break;

            case 3:
                text = "Upgrade health make you survive longer.";
                break;

            case 4:
                text = "Each weapon have different characteristics, choose with care.";
                break;

            case 5:
                text = " Distribute all skill points to attack is two-edge knife, be careful with your selection.";
                break;

        }

        // Queuing only registers files; nothing loads until update() is polled in draw.
        manage = new AssetManager();
        manage.load("images/menu/menu.pack", TextureAtlas.class);

        manageSound = new AssetManager();
        manageSound.load("sound/Mainmenu.ogg", Music.class);
        manageSound.load("sound/click.mp3", Sound.class);
        manageSound.load("sound/anvatpham.ogg", Sound.class);

        // Some effects are queued as Music and others as Sound, and AssetManager returns each file
        // only under the type it was queued with.
        manageSound.load("sound/explosion.ogg", Music.class);
        manageSound.load("sound/exp2.ogg", Music.class);
        manageSound.load("sound/exp3.ogg", Music.class);
        manageSound.load("sound/Phongtenlua.ogg", Sound.class);
        manageSound.load("sound/fire.ogg", Sound.class);
        manageSound.load("sound/Maybaygan.mp3", Sound.class);
        manageSound.load("sound/Maybayto.mp3", Sound.class);
        manageSound.load("sound/Maybayxa.mp3", Sound.class);
        manageSound.load("sound/Radio.mp3", Sound.class);
        manageSound.load("sound/rain.mp3", Music.class);
        manageSound.load("sound/wind.mp3", Music.class);
        manageSound.load("sound/unitchet.mp3", Sound.class);

        manageSound.load("sound/manchoi.ogg", Music.class);
        manageSound.load("sound/manchoi2.mp3", Music.class);
        manageSound.load("sound/manchoi3.mp3", Music.class);
        manageSound.load("sound/boss.ogg", Music.class);
        manageSound.load("sound/maybayplayer.ogg", Music.class);
    }

    @Override
    void draw(float delta) {
        time += delta;

        // update() must be called every frame for loading to progress. Because && short-circuits,
        // manageSound only starts advancing once manage has finished.
        if (manage.update() && manageSound.update()) {
            // The switch happens on the frame loading ends; the rest of this frame is still drawn.
            AssetsV3.load();
            game.setScreen(new MenuV3(game));
        }

        batch.begin();

        // The splash covers the first 2 s, but the switch does not wait for it, so a quick load
        // cuts it short.
        if (time < 2) {
            batch.draw(splay, 0, 0, ConfigV3.SCREEN_WIDTH, ConfigV3.SCREEN_HEIGHT);
        }
        else {
            batch.draw(bg, 0, 0);
            batch.draw(anim.getKeyFrame(time, true), 160, 600);
            batch.draw(tip, 7, 50);
            font_mission.drawWrapped(batch, text, 10, 95, 460, BitmapFont.HAlignment.CENTER);
        }

        batch.end();


    }

    @Override
    protected void release() {
        // Frees only the atlas, textures and font made in show; the static managers and their
        // assets are left loaded.
        loading.dispose();
        bg.dispose();
        splay.dispose();
        font_mission.dispose();
    }
}
