/*
 * Holds the game's shared assets and tuning as static fields: atlases and skins, music and sounds
 * fetched from the loading screen's managers, player stats per aircraft type, per-map coefficients
 * and a random weather pick. load() fetches the menu skin and all audio, then applies the current
 * type_player. loadSelectMap, loadUpgrade and loadPlay fill the skins of later screens when
 * called. loadMapinfo and thoitiet both branch on mapID, so it must be set before either runs. The
 * audio and vibrate helpers check SettingGameV3 first, so callers need not check the settings
 * themselves.
 */
package jaltelin.com.banmaybay.skyforcerevenge.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import jaltelin.com.banmaybay.skyforcerevenge.screen.LoadingAssetsScreenV3;

public class AssetsV3 {

    public static TextureAtlas atlasMenu,atlasSelectmap,atlasUpgrade,atlastPlay,atlasMap;
    public static Skin skinMenu,skinSelectmap,skinUpgrade,skinPlay,skinMap,skinNapxu;

    public static Music mainMenu,explosion,exp2,exp3,rainmusic,windmusic;
    public static Music manchoi1,manchoi2,manchoi3,boss;
    public static Music maybayplayer;
    public static Sound clicked,fire,anvatpham,enemydie;
    public static Sound phongtenlua;
    public static Sound maybaygan,maybayto,maybayxa;
    public static Sound radio;

    /**
     * Selected map number; loadMapinfo and thoitiet branch on its range. It starts at 1, which
     * falls in the lowest band.
     */
    public static int mapID = 1;
    public static int speedBackground=1;
    /**
     * Per-map coefficients written by loadMapinfo for other code to read. They start at zero, the
     * same values the lowest band sets.
     */
    public static int HESOMAU = 0,HESODAMGE=0, HESO_SOLUONG=0,HESO_BLOOD_MINISTER=0;
    public static int thoitiet;
    /**
     * Weather flags, set together by thoitiet. After each call at most one of them is true.
     */
    public static boolean rain=false,snow=false,clound=false;
    public static int countDETU = 0;
    public static int countTenLua = 1;
    /**
     * Player stats, filled by setPlayer from the aircraft type.
     */
    public static float damage_bullet;
    public static float time_bullet;
    public static float blood_player;
    public static int type_player = 1;
    public static boolean hotong;
    public static boolean killPercen;
    public static boolean halfBlood;

    public static void load() {
        // Settings load before anything else; the audio helpers below query SettingGameV3.
        SettingGameV3.load();
        /**
         * add assets Menu
         */
        atlasMenu = LoadingAssetsScreenV3.manage.get("images/menu/menu.pack");
        // Wrapping the atlas in a skin lets regions be looked up by name, as createImageButton
        // does.
        skinMenu = new Skin(atlasMenu);
        /**
         * add asset Sound
         */
        mainMenu = LoadingAssetsScreenV3.manageSound.get("sound/Mainmenu.ogg", Music.class);
        // Each path is requested with the type it was loaded as, Music or Sound. This assumes the
        // sound manager already holds every path listed here.
        anvatpham = LoadingAssetsScreenV3.manageSound.get("sound/anvatpham.ogg", Sound.class);
        explosion = LoadingAssetsScreenV3.manageSound.get("sound/explosion.ogg", Music.class);
        exp2 = LoadingAssetsScreenV3.manageSound.get("sound/exp2.ogg", Music.class);
        exp3 = LoadingAssetsScreenV3.manageSound.get("sound/exp3.ogg", Music.class);
        phongtenlua = LoadingAssetsScreenV3.manageSound.get("sound/Phongtenlua.ogg", Sound.class);
        clicked = LoadingAssetsScreenV3.manageSound.get("sound/click.mp3", Sound.class);
        fire = LoadingAssetsScreenV3.manageSound.get("sound/fire.ogg", Sound.class);
        rainmusic = LoadingAssetsScreenV3.manageSound.get("sound/rain.mp3", Music.class);
        windmusic = LoadingAssetsScreenV3.manageSound.get("sound/wind.mp3", Music.class);
        enemydie = LoadingAssetsScreenV3.manageSound.get("sound/unitchet.mp3", Sound.class);
        manchoi1 = LoadingAssetsScreenV3.manageSound.get("sound/manchoi.ogg", Music.class);
        manchoi2 = LoadingAssetsScreenV3.manageSound.get("sound/manchoi2.mp3", Music.class);
        manchoi3 = LoadingAssetsScreenV3.manageSound.get("sound/manchoi3.mp3", Music.class);
        boss = LoadingAssetsScreenV3.manageSound.get("sound/boss.ogg", Music.class);
        maybayplayer = LoadingAssetsScreenV3.manageSound.get("sound/maybayplayer.ogg", Music.class);
        maybaygan = LoadingAssetsScreenV3.manageSound.get("sound/Maybaygan.mp3", Sound.class);
        maybayto = LoadingAssetsScreenV3.manageSound.get("sound/Maybayto.mp3", Sound.class);
        maybayxa = LoadingAssetsScreenV3.manageSound.get("sound/Maybayxa.mp3", Sound.class);
        radio = LoadingAssetsScreenV3.manageSound.get("sound/Radio.mp3", Sound.class);

        // Applies the stats of the current type_player, which is 1 unless it was changed before
        // load().
        setPlayer(type_player);
    }
    /**
     * Fetches the menu atlas again and rebuilds its skin, the same two steps load() starts with.
     */
    public static void loadMenu(){
        atlasMenu = LoadingAssetsScreenV3.manage.get("images/menu/menu.pack");
        skinMenu = new Skin(atlasMenu);
    }
    public static void loadSelectMap() {
        atlasSelectmap = LoadingAssetsScreenV3.manage.get("images/selectmap/selectmap.pack");
        skinSelectmap = new Skin(atlasSelectmap);
    }
    public static void loadUpgrade(){
        atlasUpgrade = LoadingAssetsScreenV3.manage.get("images/upgrade/upgrade.pack");
        skinUpgrade = new Skin(atlasUpgrade);
    }
    /**
     * The play screen needs two atlases, the shared play atlas and the map atlas, each wrapped in
     * its own skin.
     */
    public static void loadPlay(){
        atlastPlay = LoadingAssetsScreenV3.manage.get("images/play/play.pack");
        skinPlay = new Skin(atlastPlay);
        atlasMap = LoadingAssetsScreenV3.manage.get("images/map1/map1.pack");
        skinMap = new Skin(atlasMap);
    }
    /**
     * BLOOD đặt mặc định gốc 160
     * DAMGRA đặt mặc định gốc 5
     */
    public static void setPlayer(int type_player){
        // Types outside 1 to 4 match no case and leave the previous stats in place. For example,
        // type 3 gives 250 blood, damage 11 and time_bullet 10.
        switch(type_player){
            case 1:
            blood_player=160;
            damage_bullet=5;
            time_bullet=10;
            break;

            case 2:
            blood_player=220;
            damage_bullet=8;
            time_bullet=10;
            break;

            case 3:
            blood_player=250;
            damage_bullet=11;
            time_bullet=10;
            break;

            case 4:
            blood_player=250;
            damage_bullet=13;
            time_bullet=10;
            break;
        }
    }
    /*
        0-10 ocean
        10-20 forest day
        20-->30 citynight
        30-->40 map cat
        40-50 forest night
        50-60 dao tuyet
        60<->70 cityday
        70-->80 biển đá
        80-->90 ocean
        90-->100 map cat
     */
    public static void loadMapinfo(){

        // Each band writes the coefficients and the map key stored in LoadAnimationTextureV3.map.
        // For example, mapID 25 lands in the third band and gives HESOMAU 10, HESODAMGE 5,
        // HESO_SOLUONG 1, HESO_BLOOD_MINISTER 30 and mapcitynight.
        if(mapID<10) {
            HESOMAU = 0;
            HESODAMGE = 0;
            HESO_SOLUONG = 0;
            HESO_BLOOD_MINISTER = 0;
            LoadAnimationTextureV3.map = "mapocean";
        }
        if(mapID>10&&mapID<20) {
            HESOMAU = 5;
            HESODAMGE = 2;
            HESO_SOLUONG = 0;
            HESO_BLOOD_MINISTER=20;
            LoadAnimationTextureV3.map = "mapforestday";
        }
        if(mapID>20&&mapID<30) {
            HESOMAU = 10;
            HESODAMGE = 5;
            HESO_SOLUONG = 1;
            HESO_BLOOD_MINISTER=30;
            LoadAnimationTextureV3.map = "mapcitynight";
        }
        if(mapID>30&&mapID<40) {
            HESOMAU = 15;
            HESODAMGE = 10;
            HESO_SOLUONG = 1;
            HESO_BLOOD_MINISTER=40;
            LoadAnimationTextureV3.map = "mapsamac";
        }
        // From this band upward HESO_BLOOD_MINISTER is not written, so it keeps the value left by
        // earlier calls.
        if(mapID>40&&mapID<50) {
            HESOMAU = 20;
            HESODAMGE = 12;
            HESO_SOLUONG = 1;
            LoadAnimationTextureV3.map = "mapforestnight";
        }
        if(mapID>50&&mapID<60) {
            HESOMAU = 20;
            HESODAMGE = 12;
            HESO_SOLUONG = 1;
            LoadAnimationTextureV3.map = "maptuyet";
        }
        if(mapID>60&&mapID<70) {
            HESOMAU = 20;
            HESODAMGE = 12;
            HESO_SOLUONG = 1;
            LoadAnimationTextureV3.map = "mapcityday";
        }
        if(mapID>70&&mapID<80) {
            HESOMAU = 25;
            HESODAMGE = 12;
            HESO_SOLUONG = 2;
            LoadAnimationTextureV3.map = "mapoceanstone";
        }
        if(mapID>80&&mapID<90) {
            HESOMAU = 25;
            HESODAMGE = 12;
            HESO_SOLUONG = 3;
            // This band reuses the lowest band's ocean map key, with higher coefficients.
            LoadAnimationTextureV3.map = "mapocean";
        }
        if(mapID>90&&mapID<100) {
            HESOMAU = 25;
            HESODAMGE = 13;
            HESO_SOLUONG = 3;
            LoadAnimationTextureV3.map = "mapsamac";
        }

    }
    public static void thoitiet(){
        // MathUtils.random(1,5) is inclusive, and cases 4 and 5 both give clear weather. So clear
        // has a 2 in 5 chance, and rain, cloud and snow have 1 in 5 each.
        thoitiet = MathUtils.random(1,5);
        switch (thoitiet) {
            case 1:
                rain=true;
                clound=false;
                snow=false;
                break;
            case 2:
                rain=false;
                clound=true;
                snow=false;
                break;
            case 3:
                rain=false;
                clound=false;
                snow=true;
                break;
            case 4:
                rain=false;
                clound=false;
                snow=false;
                break;
            case 5:
                rain=false;
                clound=false;
                snow=false;
                break;
        }
        // Maps 31 to 39 turn rain and snow off after the draw, so only cloud or clear weather is
        // possible there.
        if(mapID>30&&mapID<40) {
            rain=false;
            snow=false;
        }
    }

    /**
     * Builds a button whose up and down images are drawables found by name in the given skin, so
     * both names must exist in that skin's atlas.
     */
    public static ImageButton createImageButton(String RegionImg1,String RegionImg2,Skin skin) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = skin.getDrawable(RegionImg1);
        style.down = skin.getDrawable(RegionImg2);
        return new ImageButton(style);
    }

    private static TextureRegion[] loadTextureRegionBox(String region, int rows, int cols,TextureAtlas atlas){
        int id=0;
        TextureRegion TTR = atlas.findRegion(region);
        // Cell size uses integer division. For example, a 300x200 region split into 2 rows and 3
        // cols gives 100x100 cells, and leftover pixels from uneven sizes fall outside every cell.
        TextureRegion[][] frame1 = TTR.split(TTR.getRegionWidth()/cols, TTR.getRegionHeight()/rows);
        TextureRegion[] keyFrame = new TextureRegion[ rows*cols];
        // Frames are flattened row by row, left to right. With 2 rows and 3 cols the order is
        // [0][0], [0][1], [0][2], [1][0], [1][1], [1][2].
        for(int i=0;i<rows;i++) {
            for(int j=0;j<cols;j++) {
                keyFrame[id]=frame1[i][j];
                id++;
            }
        }
        return keyFrame;
    }
    public static Animation loadAnimation(float timeframe,String region,int rows,int cols,TextureAtlas atlas){
        // timeframe is how long each frame is shown, and frames play in the row-major order built
        // above.
        return new Animation(timeframe,loadTextureRegionBox(region, rows, cols, atlas));
    }

    /**
     * off or on vibrate
     */
    public static void vibrate(int miniseconds) {
        // Vibration is skipped entirely while the vibrate setting is off.
        if(SettingGameV3.getVibrate()) {
            Gdx.input.vibrate(miniseconds);
        }
    }
    /**
     ** off or on mucsic
     */
    public static void playMusic(Music music,boolean loop) {
        if(SettingGameV3.getVolume()) {
            // The isPlaying check keeps a running track from restarting, while looping is set
            // again on every call. With volume off, the track is paused rather than stopped.
            if(!music.isPlaying()) {
                music.play();
            }
            music.setLooping(loop);
        } else {
            music.pause();
        }
    }
    public static void stopMusic(Music music) {
        // Pausing rather than stopping keeps the position, so a later playMusic resumes where the
        // track left off.
        music.pause();
    }

    public static void stopAllMusic() {
        // Pauses both Music and Sound objects; for a Sound, pause acts on every instance playing
        // at that moment.
        mainMenu.pause();
        anvatpham.pause();
        explosion.pause();
        phongtenlua.pause();
        clicked.pause();
        fire.pause();
        rainmusic.pause();
        windmusic.pause();
        enemydie.pause();
        manchoi1.pause();
        manchoi2.pause();
        manchoi3.pause();
        boss.pause();
        maybayplayer.pause();
        exp2.pause();
        exp3.pause();
    }
    public static void destroyMusic() {
        // stop rewinds each Music to its start, unlike the pause used elsewhere. For the Sound
        // entries it ends every playing instance.
        mainMenu.stop();
        anvatpham.stop();
        explosion.stop();
        phongtenlua.stop();
        clicked.stop();
        fire.stop();
        rainmusic.stop();
        windmusic.stop();
        enemydie.stop();
        manchoi1.stop();
        manchoi2.stop();
        manchoi3.stop();
        boss.stop();
    }
    public static void playsound(Sound sound,float volume){
        // volume goes straight to Sound.play, which expects a value from 0 to 1. Nothing plays
        // while sound is off in the settings.
        if(SettingGameV3.getVolume()) {
            sound.play(volume);
        }
    }
}
