/*
 * Pulls the game's sprite regions and animations out of two texture atlases held by AssetsV3 and
 * stores them in public static fields that drawing code reads directly. loadplay fills the player,
 * bullet, gift and HUD graphics from the play atlas. loadMap fills the boss, enemy, boat, cannon
 * and effect graphics from the map atlas, including the numbered enemy table. loadenemy then picks
 * five of those numbered enemies for a map id, so loadMap must run first. loadbackground creates
 * five background textures from image files in the folder named by map.
 */
package jaltelin.com.banmaybay.skyforcerevenge.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LoadAnimationTextureV3 {
    /**
     * An animation built from a findRegions array plays every atlas region with that name in index
     * order. One built from a single findRegion has just one frame. The float passed first is how
     * many seconds each frame stays on screen.
     */
    public static Animation playerright, playerleft, playerrightcomplate, playerleftcomplate, explosion,vongxoay,rocketbossblockhouse1, explosion2, wave1, fire1, boss1,
            bossShadow, bullet1, bullet2, bullet3, bullet4, bullet5, hieuungsunglocot5, smok, bulletboss1, bulletboss2, duoi_player, expbullet;

    /**
     * loadplay or loadMap fills most of these. enemy1 to enemy5 are different: loadenemy points
     * them at entries of enemy, so they share those regions.
     */
    public static TextureRegion scanskill, enemy1, enemy2, enemy3, enemy4, enemy5, tenluakkc, vetbanboss,phao,sungphao,daudanphao,
            lade, canhquat, locot_vongdo, bossshipdie, gifton, giftin, enemygift, player1, player2, player3, player4, kid, missionlocot2, missionplane2, missiontau2, missiontank2,bloodBoss,nonBloodboss,
            missionlocot, missionplane, missiontank, missiontau, background3d, playershadow, kidshadow, khungmau, khungmau2, blood, blood1, bars1, barsplane, clound1, clound2, star1, star2, star3, hieuungmua, hieuungtuyet,
            gift, giftHP, giftbulletL, giftbulletM, giftbulletS, giftUSD, giftDetu, giftBaove, giftBom, giftTenlua, bulletEnemy1, bulletEnemy2, bulletEnemy3,
            sapchet, break1, break2, break3, bossdie, thuyen1, thuyen1die, gunBoat, tankmini, tankminidie, guntankmini;
    /**
     * Indexed by the number in the atlas name enemyN. loadMap fills indexes 1 to 32, so slot 0
     * stays null and 32 is the highest usable index.
     */
    public static TextureRegion[] enemy = new TextureRegion[33];

    /**
     * loadbackground creates these from image files rather than taking them from an atlas, so each
     * one is a separate Texture.
     */
    public static Texture background1,background2,background3,background4,background5;
    /**
     * Folder name that loadbackground puts into each background image path, so it must be set
     * before that call.
     */
    public static String map = "";
    public static void loadMenu() {
    }

    /**
     * AssetsV3.atlastPlay must already be loaded. Each lookup goes by region name, so renaming a
     * region in the atlas means changing the string here.
     */
    public static void loadplay() {
        missionplane = AssetsV3.atlastPlay.findRegion("missionplane");
        missionlocot = AssetsV3.atlastPlay.findRegion("missionlocot");
        missiontau = AssetsV3.atlastPlay.findRegion("missionboat");
        missiontank = AssetsV3.atlastPlay.findRegion("missiontank");
        missionplane2 = AssetsV3.atlastPlay.findRegion("missionplane2");
        missionlocot2 = AssetsV3.atlastPlay.findRegion("missionlocot2");
        missiontau2 = AssetsV3.atlastPlay.findRegion("missionboat2");
        missiontank2 = AssetsV3.atlastPlay.findRegion("missiontank2");
        background3d = AssetsV3.atlastPlay.findRegion("background3D");
        enemygift = AssetsV3.atlastPlay.findRegion("enemygift");
        giftin = AssetsV3.atlastPlay.findRegion("rouin");
        gifton = AssetsV3.atlastPlay.findRegion("rouon");
        player1 = AssetsV3.atlastPlay.findRegion("mb1");
        player2 = AssetsV3.atlastPlay.findRegion("mb2");
        player3 = AssetsV3.atlastPlay.findRegion("mb3");
        player4 = AssetsV3.atlastPlay.findRegion("mb4");
        duoi_player = new Animation(0.1f, AssetsV3.atlastPlay.findRegions("sm"));
        playershadow = AssetsV3.atlastPlay.findRegion("playershadow");
        kid = AssetsV3.atlastPlay.findRegion("kid");
        kidshadow = AssetsV3.atlastPlay.findRegion("kidshadow");
        playerleft = new Animation(0.1f, AssetsV3.atlastPlay.findRegions("playerLeft"));
        playerleftcomplate = new Animation(0.1f, AssetsV3.atlastPlay.findRegions("playerLeftComplate"));
        playerright = new Animation(0.1f, AssetsV3.atlastPlay.findRegions("playerRight"));
        playerrightcomplate = new Animation(0.1f, AssetsV3.atlastPlay.findRegions("playerRightComplate"));
        scanskill = AssetsV3.atlastPlay.findRegion("huydiet");
        // bullet1 to bullet4 wrap one region each in a one-frame animation. That lets them be
        // drawn the same way as bullet5, which cycles through every "la" frame.
        bullet1 = new Animation(0.1f, AssetsV3.atlastPlay.findRegion("bullet"));
        bullet2 = new Animation(0.1f, AssetsV3.atlastPlay.findRegion("bullet2"));
        bullet3 = new Animation(0.1f, AssetsV3.atlastPlay.findRegion("bullet3"));
        bullet4 = new Animation(0.1f, AssetsV3.atlastPlay.findRegion("bullet4"));
        bullet5 = new Animation(0.1f, AssetsV3.atlastPlay.findRegions("la"));
        expbullet = AssetsV3.loadAnimation(0.1f, "expbullet", 1, 4, AssetsV3.atlastPlay);
        bulletEnemy1 = AssetsV3.atlastPlay.findRegion("enemybullet1");
        bulletEnemy2 = AssetsV3.atlastPlay.findRegion("enemybullet2");
        bulletEnemy3 = AssetsV3.atlastPlay.findRegion("slow");
        // Uses 0.03 s per frame against 0.1 s elsewhere, so each exp1 frame goes by more than
        // three times as fast.
        explosion = new Animation(0.03f, AssetsV3.atlastPlay.findRegions("exp1"));
        khungmau = AssetsV3.atlastPlay.findRegion("khungmau");
        khungmau2 = AssetsV3.atlastPlay.findRegion("khungmau2");
        blood = AssetsV3.atlastPlay.findRegion("blood");
        blood1 = AssetsV3.atlastPlay.findRegion("blood2");
        giftHP = AssetsV3.atlastPlay.findRegion("iconHP");
        giftbulletM = AssetsV3.atlastPlay.findRegion("iconM");
        giftbulletS = AssetsV3.atlastPlay.findRegion("iconS");
        giftUSD = AssetsV3.atlastPlay.findRegion("iconUSD");
        giftDetu = AssetsV3.atlastPlay.findRegion("detu");
        giftBaove = AssetsV3.atlastPlay.findRegion("skillshieldicon");
        giftBom = AssetsV3.atlastPlay.findRegion("bom");
        giftTenlua = AssetsV3.atlastPlay.findRegion("rocketicon");
        gift = AssetsV3.atlastPlay.findRegion("gift");
        bloodBoss = AssetsV3.atlastPlay.findRegion("bloodboss");
        nonBloodboss = AssetsV3.atlastPlay.findRegion("nonbloodboss");
        break1 = AssetsV3.atlastPlay.findRegion("break1");
        break2 = AssetsV3.atlastPlay.findRegion("break2");
        break3 = AssetsV3.atlastPlay.findRegion("break3");
        sapchet = AssetsV3.atlastPlay.findRegion("sapchet");
        bars1 = AssetsV3.atlastPlay.findRegion("bars");
        barsplane = AssetsV3.atlastPlay.findRegion("bars2");
        star1 = AssetsV3.atlastPlay.findRegion("star1");
        star2 = AssetsV3.atlastPlay.findRegion("star2");
        star3 = AssetsV3.atlastPlay.findRegion("star3");
        clound1 = AssetsV3.atlastPlay.findRegion("clound1");
        clound2 = AssetsV3.atlastPlay.findRegion("clound2");

        smok = AssetsV3.loadAnimation(0.1f,"smok",1,12,AssetsV3.atlastPlay);

        hieuungmua = AssetsV3.atlastPlay.findRegion("blur2");
        hieuungtuyet = AssetsV3.atlastPlay.findRegion("blur");
    }


    /**
     * Builds each path as images/background/ + map + /mapK.jpg for K from 1 to 5 and loads the
     * files from the app's internal files.
     */
    public static void loadbackground(int mapid){
        background1 = new Texture(Gdx.files.internal("images/background/"+map+"/map1.jpg"));
        // Linear filtering for both minification and magnification smooths the image when it is
        // drawn at a size other than its pixel size.
        background1.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        background2 = new Texture(Gdx.files.internal("images/background/"+map+"/map2.jpg"));
        background2.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        background3 = new Texture(Gdx.files.internal("images/background/"+map+"/map3.jpg"));
        background3.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        background4 = new Texture(Gdx.files.internal("images/background/"+map+"/map4.jpg"));
        background4.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        background5 = new Texture(Gdx.files.internal("images/background/"+map+"/map5.jpg"));
        background5.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

    }


    /**
     * AssetsV3.atlasMap must already be loaded. This method must run before loadenemy, which only
     * copies references out of the enemy table filled here.
     */
    public static void loadMap() {
        boss1 = new Animation(0.2f, AssetsV3.atlasMap.findRegions("boss1"));
        bossShadow = new Animation(0.2f, AssetsV3.atlasMap.findRegions("bossShadow"));
        vetbanboss = AssetsV3.atlasMap.findRegion("dom");
        bossdie = AssetsV3.atlasMap.findRegion("boss1die");
        fire1 = AssetsV3.loadAnimation(0.1f, "fire1", 1, 12, AssetsV3.atlasMap);
        bulletboss1 = AssetsV3.loadAnimation(0.1f, "missile", 1, 6, AssetsV3.atlasMap);
        bulletboss2 = new Animation(0.1f,AssetsV3.atlasMap.findRegion("rocket2"));
        rocketbossblockhouse1 = new Animation(0.1f,AssetsV3.atlasMap.findRegion("danlocot1"));
        // The loop starts at 1 because the atlas names run from enemy1 to enemy32. findRegion
        // returns null for a name that is not in the atlas, so a missing name leaves that slot
        // null.
        for (int i = 1; i < 33; i++) {
            enemy[i] = AssetsV3.atlasMap.findRegion("enemy" + i);
        }
        // One shadow region shared by every enemy kind. Its field is declared at the bottom of the
        // class.
        enemyshadow = AssetsV3.atlasMap.findRegion("enemyshadow");
        thuyen1 = AssetsV3.atlasMap.findRegion("thuyen1");
        thuyen1die = AssetsV3.atlasMap.findRegion("thuyen1die");
        gunBoat = AssetsV3.atlasMap.findRegion("gunBoat");
        wave1 = new Animation(0.05f, AssetsV3.atlasMap.findRegions("wave1"));
        // canon
        phao = AssetsV3.atlasMap.findRegion("phao1");
        sungphao = AssetsV3.atlasMap.findRegion("sungphao1");
        daudanphao = AssetsV3.atlasMap.findRegion("danphao1");
        explosion2 = new Animation(0.05f, AssetsV3.atlasMap.findRegions("exp2"));
        bossshipdie = AssetsV3.atlasMap.findRegion("bossshipdie");
        canhquat = AssetsV3.atlasMap.findRegion("canhquat");
        tenluakkc = AssetsV3.atlasMap.findRegion("tenluakkc");
        vongxoay = new Animation(0.1f,AssetsV3.atlasMap.findRegions("vongxoay"));
        locot_vongdo = AssetsV3.atlasMap.findRegion("locotas");
        lade = AssetsV3.atlasMap.findRegion("lade");

        hieuungsunglocot5 = new Animation(0.05f,AssetsV3.atlasMap.findRegions("hieuungsunglocot5"));
        tankmini = AssetsV3.atlasMap.findRegion("tankmini");
        guntankmini = AssetsV3.atlasMap.findRegion("guntankmini");
        tankminidie = AssetsV3.atlasMap.findRegion("tankminidie");
    }

    /**
     * Maps each band of map ids to a set of five enemy kinds; the bands have different widths. The
     * bands do not overlap, so at most one block runs. An id below 1, or 100 and above, matches no
     * band and leaves enemy1 to enemy5 as the last call set them (null if never set). For example,
     * mapid 10 falls in 8 to 11 and selects enemy[1], enemy[6], enemy[7], enemy[8] and enemy[12].
     */
    public static void loadenemy(int mapid) {
        if (mapid >= 1 && mapid < 4) {
            enemy1 = enemy[1];
            enemy2 = enemy[2];
            enemy3 = enemy[3];
            // Some bands repeat one kind in two slots. Here enemy4 and enemy5 both point at
            // enemy[7], so those two slots draw the same region.
            enemy4 = enemy[7];
            enemy5 = enemy[7];
        }
        if (mapid >= 4 && mapid < 8) {
            enemy1 = enemy[4];
            enemy2 = enemy[5];
            enemy3 = enemy[6];
            enemy4 = enemy[8];
            enemy5 = enemy[11];
        }
        if (mapid >= 8 && mapid < 12) {
            enemy1 = enemy[1];
            enemy2 = enemy[6];
            enemy3 = enemy[7];
            enemy4 = enemy[8];
            enemy5 = enemy[12];
        }
        if (mapid >= 12 && mapid < 16) {
            enemy1 = enemy[2];
            enemy2 = enemy[9];
            enemy3 = enemy[10];
            enemy4 = enemy[15];
            enemy5 = enemy[15];
        }
        if (mapid >= 16 && mapid < 20) {
            enemy1 = enemy[3];
            enemy2 = enemy[12];
            enemy3 = enemy[15];
            enemy4 = enemy[8];
            enemy5 = enemy[11];
        }
        if (mapid >= 20 && mapid < 24) {
            enemy1 = enemy[5];
            enemy2 = enemy[12];
            enemy3 = enemy[13];
            enemy4 = enemy[16];
            enemy5 = enemy[17];
        }
        if (mapid >= 24 && mapid < 30) {
            enemy1 = enemy[13];
            enemy2 = enemy[17];
            enemy3 = enemy[18];
            enemy4 = enemy[7];
            enemy5 = enemy[19];
        }
        if (mapid >= 30 && mapid < 40) {
            enemy1 = enemy[15];
            enemy2 = enemy[16];
            enemy3 = enemy[19];
            enemy4 = enemy[11];
            enemy5 = enemy[20];
        }
        if (mapid >= 40 && mapid < 50) {
            enemy1 = enemy[21];
            enemy2 = enemy[22];
            enemy3 = enemy[23];
            enemy4 = enemy[9];
            enemy5 = enemy[23];
        }
        if (mapid >= 50 && mapid < 60) {
            enemy1 = enemy[21];
            enemy2 = enemy[24];
            enemy3 = enemy[17];
            enemy4 = enemy[23];
            enemy5 = enemy[21];
        }
        if (mapid >= 60 && mapid < 70) {
            enemy1 = enemy[22];
            enemy2 = enemy[25];
            enemy3 = enemy[25];
            enemy4 = enemy[10];
            enemy5 = enemy[11];
        }
        if (mapid >= 70 && mapid < 80) {
            enemy1 = enemy[26];
            enemy2 = enemy[28];
            enemy3 = enemy[27];
            enemy4 = enemy[29];
            enemy5 = enemy[21];
        }
        if (mapid >= 80 && mapid < 90) {
            enemy1 = enemy[27];
            enemy2 = enemy[30];
            enemy3 = enemy[31];
            enemy4 = enemy[25];
            enemy5 = enemy[29];
        }
        if (mapid >= 90 && mapid < 100) {
            enemy1 = enemy[31];
            enemy2 = enemy[17];
            enemy3 = enemy[22];
            enemy4 = enemy[32];
            enemy5 = enemy[32];
        }
    }

    /**
     * Shadow region that loadMap fills.
     */
    public static TextureRegion enemyshadow;
}
