/*
 * Runs one level of a vertical scrolling shooter on a libGDX screen. It spawns, moves and draws
 * the player's plane, its kids and the hotong actor, ground and air enemies, bullets, pickups,
 * rockets and weather, tests their collisions, and draws the HUD and the result panel. Each frame
 * draw() updates the overlay actors and then branches on gameState: the level starts in CREAT, a 4
 * s countdown, switches to RUNNING, and PAUSE, GAMEOVER and COMPLATED each have their own branch.
 * Only RUNNING calls running(), the update pass, while drawobject() draws every object in every
 * state and reads the running flag to freeze animation. Input only sets fields that the frame loop
 * reads, and level-specific spawning and boss work is handed to a LoadMapV3 that receives this
 * screen.
 */
package jaltelin.com.banmaybay.skyforcerevenge.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

import jaltelin.com.banmaybay.skyforcerevenge.Config.ConfigV3;
import jaltelin.com.banmaybay.skyforcerevenge.background.BackgroundV3;
import jaltelin.com.banmaybay.skyforcerevenge.background.HD981V3;
import jaltelin.com.banmaybay.skyforcerevenge.boss.BulletBossFlyV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletEnemyV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletPlayerV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletV3;
import jaltelin.com.banmaybay.skyforcerevenge.bullet.RocketV3;
import jaltelin.com.banmaybay.skyforcerevenge.enemy.CannonV3;
import jaltelin.com.banmaybay.skyforcerevenge.enemy.EnemyBoatV3;
import jaltelin.com.banmaybay.skyforcerevenge.enemy.EnemyV3;
import jaltelin.com.banmaybay.skyforcerevenge.enemy.TankV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.AssetsV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.LoadAnimationTextureV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.MainGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.game.SettingGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.gift.GiftV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.MathOptionV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.MyButtonV3;
import jaltelin.com.banmaybay.skyforcerevenge.hs.ParticleV3;
import jaltelin.com.banmaybay.skyforcerevenge.map.LoadMapV3;
import jaltelin.com.banmaybay.skyforcerevenge.other.CloundV3;
import jaltelin.com.banmaybay.skyforcerevenge.other.NoteGameV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.KidsV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.MinisterV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.ScanSkillV3;

import java.util.Iterator;

/**
 * Level state is kept in fields shared by the update and draw helpers; many are public, so code
 * that is given this screen can reach them.
 */
public class PlayScreenV3 extends BaseScreenV3 {

    /**
     * Per-type spawn timers for creatEnemy(), indexed by its type argument.
     */
    public float[] time_add_enemy, timeLoop;
    public long subScore;
    /**
     * count holds spawns per enemy type; numEnemy and scoreEnemy hold kills and points per
     * result-panel category.
     */
    public int[] count, numEnemy, scoreEnemy;
    public float killpercen;
    /**
     * Last touch point and move target in world units, written by touch().
     */
    public float xMove, yMove, xTouch, yTouch;
    /**
     * Invisible actors whose positions, animated by stage actions, drawplayer() copies onto the
     * plane and the kids each frame.
     */
    public Actor playerAction, kidAction;
    public PlayerV3 player;
    public KidsV3 kid1, kid2;
    public Array<EnemyV3> arrEnemy;
    public Array<EnemyBoatV3> arrBoat;
    public Array<TankV3> arrTank;
    public Array<BulletPlayerV3> arrBulletPlayer;
    public Array<BulletEnemyV3> arrBulletEnemy;
    public static int levelshow;
    /**
     * Static, so the score outlives a PlayScreenV3 and carries from level to level until replay,
     * or next after a loss, zeroes it.
     */
    public static int SCORE = 0;
    public Array<GiftV3> arrGift;
    public Array<NoteGameV3> arrNote;
    public BitmapFont font_score, font_note, font_skill, font_mission;
    public Array<BackgroundV3> arrBGR;
    public boolean running;
    /**
     * typebulletRencent is the pattern that bulletplayer() returns to when a timed pattern runs
     * out.
     */
    public TypeBulletPlayer typebullet, typebulletRencent;
    public float time_bullet_player, time_bullet_kid1, time_bullet_kid2;
    public boolean vibrate;
    public ParticleEffectPool poolparticle, poolparticleSmoke, poolparticleWave, poolparticleRain, poolparticleSnow, poolparticleduoinaybay;
    Array<ParticleV3> arrparticle, arrparticleRain;
    ParticleEffect effect, effectsmoke, effectwave, effectrain, effectsnow, effectduoimaybay, bombEffectwin;
    /**
     * Pools.get() returns libGDX's shared pool for the class, so freed bullets are reused by later
     * shots.
     */
    public Pool<BulletPlayerV3> poolBulletPlayer = Pools.get(BulletPlayerV3.class);
    public Array<CannonV3> arrCannon;
    public Array<RocketV3> arrRocket;
    Array<HD981V3> arrhd981;
    float time_creat_bullet_cannon;
    /**
     * bloodplayer is the current health; player.blood is the maximum that blood() and the crack
     * overlays divide by.
     */
    public float bloodplayer, scrollTimer = 0;
    Group win;
    boolean kid = false, killAll = false, complateactor, condauwinactor, hidebuutonskill, star1actor, star2actor, star3actor, pauseActor, zoomKid, zoomRoc, gameoveactor;
    /**
     * While true, enemy rams and enemy bullets take no health from the plane, and the baove image
     * is drawn over it.
     */
    public boolean checkbaove = true;
    ImageButton share, next, replay, home, btnpause;
    int count_bullet_cannon, number_setStar = 0;
    float playvolume = 0.4f, bossvolume = 0;
    public boolean creatlocot = true;
    float count_tank = 1, count_boat = 1, count_cannon;
    int count_enemy = 0;
    boolean downHPplayer, downHPkid1, downHPkid2, downHPEnemy = false, showbuttonskill = false;
    public boolean boss = true;
    /**
     * Mostly timers and HUD values; xCamera 240 is the resting camera x that camera() shakes
     * around and drifts back to.
     */
    float widtblood = 132, xBars = 90, barMax = 160, timelevel, timegame, timebar, xCamera = 240, dXcamera, timeskill, time_effects, time_runningtocomplate, time_complate, time_vibrate, time_bv, time_sapchet, time_texture_player, time_waring;
    /**
     * ttrblood refers to the LoadAnimationTextureV3.blood region itself, so the width blood() sets
     * is set on that shared region.
     */
    TextureRegion ttrblood = LoadAnimationTextureV3.blood, TTR_player;
    boolean cameraLeft = true, Draweffectwin = false;
    ParticleEffectPool.PooledEffect effectwin, effectwin1, effectwin2;
    Array<ParticleEffectPool.PooledEffect> effects, effects1, effects2;
    /**
     * Seconds left on the start countdown shown by the CREAT branch.
     */
    float countdown = 4;
    float time_add_cannon, time_add_tank, time_add_boat, kcMove, timeMove, time_add_hd981, timebaove;
    boolean addRain, addSnow;
    Image warning;
    public Label totalScore, totalMoney;
    Image star1, star2, star3, backwin, baove;
    public Image in, on;
    ShopV3 shop;
    Label[] lblnumEnemy, lblscoreEnemy;
    String label;
    public Label.LabelStyle labelStyle;
    Label.LabelStyle totalscoreStyle;
    NapXuV3 napxu;
    MoveScreenV3 movescreen;
    Image condauWin, condauLose;
    MyButtonV3 skillKids, skillrocket;
    MinisterV3 hotong;
    boolean sapchet = false;
    int nhacmanchoi;
    ShapeRenderer shape;

    /**
     * Plane fire patterns; bulletplayer() has a case for TWO, M, S and L.
     */
    public enum TypeBulletPlayer {
        TWO, M, S, L, ROCKET
    }

    public boolean fire = false;
    public boolean movePlayer = false;

    public enum GAME_STATE {
        CREAT, RUNNING, PAUSE, GAMEOVER, COMPLATED
    }

    public GAME_STATE gameState = GAME_STATE.CREAT;


    /**
     * The HUD score that score() counts up toward SCORE; because it starts equal to SCORE, points
     * carried over from an earlier level show at once instead of ticking up.
     */
    public int recScore = SCORE;
    /**
     * Level-specific spawning and boss logic; the methods here pass it this screen.
     */
    LoadMapV3 loadmap = new LoadMapV3();

    SpriteBatch batch1;

    /**
     * Sets up sound before show() builds anything: it loads the background for AssetsV3.mapID,
     * calls AssetsV3.thoitiet(), stops the menu music, starts one of three level tracks at volume
     * 0.4, and also starts the boss track, looping at volume 0.
     */
    public PlayScreenV3(Game game) {
        super(game);
        LoadAnimationTextureV3.loadbackground(AssetsV3.mapID);
        AssetsV3.thoitiet();
        AssetsV3.stopMusic(AssetsV3.mainMenu);
        // MathUtils.random(int, int) includes both ends, so any of the three tracks can be picked.
        nhacmanchoi = MathUtils.random(1, 3);
        switch (nhacmanchoi) {
            case 1:
                AssetsV3.playMusic(AssetsV3.manchoi1, true);
                AssetsV3.manchoi1.setVolume(playvolume);
                break;
            case 2:
                AssetsV3.playMusic(AssetsV3.manchoi2, true);
                AssetsV3.manchoi2.setVolume(playvolume);
                break;
            case 3:
                AssetsV3.playMusic(AssetsV3.manchoi3, true);
                AssetsV3.manchoi3.setVolume(playvolume);
                break;
        }
        // The boss track plays from the start but silently, because bossvolume is 0; draw() only
        // ever changes its volume and never starts it.
        AssetsV3.playMusic(AssetsV3.boss, true);
        AssetsV3.boss.setVolume(bossvolume);
        AssetsV3.speedBackground = 1;
    }


    /**
     * Builds every object the level uses, in an order that later steps depend on. The player comes
     * before the kids button, hotong and baove, which read its position. The lists exist before
     * the frame loop touches them. The result panel and its labels come before the buttons placed
     * on it. movescreen comes last, after the listeners that refer to it, so it is added to the
     * stage above every other actor.
     */
    @Override
    public void show() {
        super.show();
        MainGameV3.handle.RequestAds();
        // draw() recomputes killpercen only once an enemy has spawned; zeroing it here covers the
        // frames before that.
        killpercen = 0;
        batch1 = new SpriteBatch();
        shape = new ShapeRenderer();
        loadBackground();

        player = new PlayerV3();
        player.state = PlayerV3.STATEPlayer.RUNNING;
        bloodplayer  = player.blood;
        // The plane itself is drawn by drawplayer(), which puts it on playerAction each frame; the
        // invisible Actor lets a stage action animate the entry, a 3 s glide up to y 280.
        playerAction = new Actor();
        playerAction.setPosition(player.getX(), player.getY());
        playerAction.addAction(Actions.moveTo(player.getX(), 280, 3));
        playerAction.setOrigin(playerAction.getWidth() / 2, playerAction.getY());
        stage.addActor(playerAction);
        // bloodplayer was copied before these bonuses, so on maps 97 and 98 they raise only the
        // maximum. Health starts at the unbonused value until type 1 pickups fill it toward the
        // new maximum.
        if(AssetsV3.mapID == 97){
            player.blood += 200;
        }else if(AssetsV3.mapID == 98){
            player.blood += 50;
        }
        // The last digit of mapID selects level modifiers: 4 or 8 adds the hotong actor and 3 or 7
        // cuts starting health. For example, map 24 gets hotong and map 37 gets the health cut.
        if (AssetsV3.mapID % 10 == 4 || AssetsV3.mapID % 10 == 8) {
            AssetsV3.hotong = true;
        }
        if (AssetsV3.mapID % 10 == 3 || AssetsV3.mapID % 10 == 7) {
            AssetsV3.halfBlood = true;
        }
        // hotong is a MinisterV3 built around the player that glides to y 180 over 3 s.
        // drawplayer() lets enemy bullets damage it and ends the level when its blood runs out.
        // The shared flag is cleared so a later screen starts without it unless the flag is set
        // again.
        if (AssetsV3.hotong) {
            hotong = new MinisterV3(player);
            hotong.addAction(Actions.moveTo(player.getX(), 180f, 3));
            stage.addActor(hotong);
            AssetsV3.hotong = false;
        }
        // Maps below 50 lose a third of starting health and the others lose half. With 300, map 13
        // starts at 300 - 100 = 200 and map 53 starts at 150.
        if (AssetsV3.halfBlood) {
            if (AssetsV3.mapID < 50) {
                bloodplayer -= bloodplayer / 3;
            } else {
                bloodplayer -= bloodplayer / 2;
            }
            AssetsV3.halfBlood = false;
        }
        loadBulletPlayer();
        // Fire starts in the TWO pattern, which is also recorded as the fallback for timed
        // patterns.
        typebullet = TypeBulletPlayer.TWO;
        typebulletRencent = typebullet;
        arrBoat = new Array<EnemyBoatV3>();
        arrTank = new Array<TankV3>();
        loadenemy();
        loadBulletEnemy();
        loadgift();
        arrRocket = new Array<RocketV3>();
        arrscanskill = new Array<ScanSkillV3>();
        arrClound = new Array<CloundV3>();
        arrCannon = new Array<CannonV3>();
        font_score = new BitmapFont(Gdx.files.internal("font/score.fnt"), false);
        font_score.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_note = new BitmapFont(Gdx.files.internal("font/score.fnt"), false);
        font_note.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_skill = new BitmapFont(Gdx.files.internal("font/fontskill.fnt"), false);
        font_skill.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font_mission = new BitmapFont(Gdx.files.internal("font/fontmission.fnt"), false);
        font_mission.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The kids button is built at x 480 and slides to 400 over half a second. A press does
        // nothing while either kid is alive; kid1 or kid2 returns to null only when its blood runs
        // out in bulletEnemy().
        skillKids = new MyButtonV3(AssetsV3.atlastPlay.findRegion("btndetu1"), AssetsV3.atlastPlay.findRegion("btndetu2"), 90, 90, 480, 380, new MyButtonV3.onClickListener() {
            @Override
            public void onUp() {
                if (kid1 == null && kid2 == null) {
                    AssetsV3.playsound(AssetsV3.clicked, 1);
                    // The click sound plays whenever both kids are gone, even with no charges
                    // left; the radio sound and the spawn need countDETU above 0, and each spawn
                    // spends one charge.
                    if (AssetsV3.countDETU > 0) {
                        AssetsV3.playsound(AssetsV3.radio, 1);
                        kidAction = new Actor();
                        kidAction.setPosition(player.getX(), -100f);
                        // kidAction rises from below the view to 100 left of and 30 below
                        // playerAction in 1 s, and the kids are drawn from its position from then
                        // on.
                        kidAction.addAction(Actions.moveTo(playerAction.getX() - 100, playerAction.getY() - 30, 1));
                        stage.addActor(kidAction);
                        kid1 = new KidsV3();
                        kid2 = new KidsV3();
                        // The kid flag stays true after the kids die; drawplayer() then skips the
                        // null slots.
                        kid = true;
                        AssetsV3.countDETU--;
                        hidebuutonskill = true;
                    }
                }
            }
        });
        skillKids.addAction(Actions.moveTo(400, 380, 0.5f));
        stage.addActor(skillKids);

        // The rocket button plays both sounds on every press but launches only with a charge. It
        // spends one AssetsV3.countTenLua and fires a type 1 and a type 2 rocket, which rocket()
        // detonates at y 500 and 600.
        skillrocket = new MyButtonV3(AssetsV3.atlastPlay.findRegion("btnrocket1"), AssetsV3.atlastPlay.findRegion("btnrocket2"), 90, 90, 480, 280, new MyButtonV3.onClickListener() {
            @Override
            public void onUp() {
                AssetsV3.playsound(AssetsV3.clicked, 1);
                AssetsV3.playsound(AssetsV3.phongtenlua, 0.6f);
                if (AssetsV3.countTenLua > 0) {
                    creatRocket(1);
                    creatRocket(2);
                    AssetsV3.countTenLua--;
                    hidebuutonskill = true;

                }

            }
        });
        skillrocket.addAction(Actions.moveTo(400, 280, 0.5f));
        stage.addActor(skillrocket);

        // Toggles between RUNNING and PAUSE through the listener added in clicklistener().
        btnpause = AssetsV3.createImageButton("pause", "pauses", AssetsV3.skinPlay);
        btnpause.setPosition(425, 10);
        stage.addActor(btnpause);


        // The warning image blinks forever with 0.3 s fades and is parked at x -150, out of view,
        // until warning() moves it. It is never added to the stage; the end of draw() acts and
        // draws it separately.
        warning = new Image(AssetsV3.atlastPlay.findRegion("warning"));
        warning.addAction(Actions.forever(Actions.sequence(Actions.fadeIn(0.3f), Actions.fadeOut(0.3f))));
        warning.setPosition(-150, 100);
        //baove
        baove = new Image(AssetsV3.atlastPlay.findRegion("baove"));
        baove.setPosition(player.getX(), player.getY() + 20);
        // The baove image grows with the plane type: type_player 1 gives 165 x 150 and type 3
        // gives 235 x 170.
        baove.setSize(130 + AssetsV3.type_player * 35, 150 + 10 * (AssetsV3.type_player - 1));
        baove.setOrigin(baove.getWidth() / 2, baove.getHeight() / 2);
        arrNote = new Array<NoteGameV3>();
        arrparticle = new Array<ParticleV3>();
        arrparticleRain = new Array<ParticleV3>();
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("particle/maybay/maybay.p"), Gdx.files.internal("particle/maybay"));
        // Each pool is built from its loaded template with an initial capacity of 1 and at most 2
        // idle effects kept; ParticleV3 takes a pool, and release() disposes the templates.
        poolparticle = new ParticleEffectPool(effect, 1, 2);

        effectsmoke = new ParticleEffect();
        effectsmoke.load(Gdx.files.internal("particle/smokeDark.p"), Gdx.files.internal("particle"));
        poolparticleSmoke = new ParticleEffectPool(effectsmoke, 1, 2);

        effectwave = new ParticleEffect();
        effectwave.load(Gdx.files.internal("particle/wave.p"), Gdx.files.internal("particle"));
        poolparticleWave = new ParticleEffectPool(effectwave, 1, 2);
        effectrain = new ParticleEffect();
        effectrain.load(Gdx.files.internal("particle/mua2.p"), Gdx.files.internal("particle"));
        poolparticleRain = new ParticleEffectPool(effectrain, 1, 2);

        effectsnow = new ParticleEffect();
        effectsnow.load(Gdx.files.internal("particle/tuyetroi.p"), Gdx.files.internal("particle"));
        poolparticleSnow = new ParticleEffectPool(effectsnow, 1, 2);
        effectduoimaybay = new ParticleEffect();
        effectduoimaybay.load(Gdx.files.internal("particle/maybay.p"), Gdx.files.internal("particle"));
        poolparticleduoinaybay = new ParticleEffectPool(effectduoimaybay, 1, 2);

        effects = new Array<ParticleEffectPool.PooledEffect>();
        effects1 = new Array<ParticleEffectPool.PooledEffect>();
        effects2 = new Array<ParticleEffectPool.PooledEffect>();
        bombEffectwin = new ParticleEffect();
        bombEffectwin.load(Gdx.files.internal("particle/win.p"), Gdx.files.internal("particle"));
        // The win fireworks come from a local pool. Three effects are obtained now and parked at
        // (800, 800), and each goes into its own array so drawEffectsWin() can start them at
        // different delays and free each one when it completes.
        ParticleEffectPool bombEffectPoolwin = new ParticleEffectPool(bombEffectwin, 1, 2);
        effectwin = bombEffectPoolwin.obtain();
        effectwin.setPosition(800, 800);
        effects.add(effectwin);
        effectwin1 = bombEffectPoolwin.obtain();
        effectwin1.setPosition(800, 800);
        effects1.add(effectwin1);
        effectwin2 = bombEffectPoolwin.obtain();
        effectwin2.setPosition(800, 800);
        effects2.add(effectwin2);

        {
            in = new Image(LoadAnimationTextureV3.giftin);
            // in and on spin in opposite directions, one turn per 10 s, and pulse between scale
            // 0.5 and 0.7 in 3 s steps around their centres.
            in.addAction(Actions.forever(Actions.rotateBy(360, 10)));
            in.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 3), Actions.scaleTo(0.7f, 0.7f, 3))));
            in.setOrigin(in.getWidth() / 2, in.getHeight() / 2);
            on = new Image(LoadAnimationTextureV3.gifton);
            on.addAction(Actions.forever(Actions.rotateBy(-360, 10)));
            on.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 3), Actions.scaleTo(0.7f, 0.7f, 3))));
            on.setOrigin(on.getWidth() / 2, on.getHeight() / 2);
        }
        // Weather comes from AssetsV3.rain and AssetsV3.snow. The flags set here make running()
        // add a single rain or snow particle on the first RUNNING pass, and when a weather is off
        // its loop track is stopped in case it was still playing.
        if (AssetsV3.rain) {
            addRain = true;
            AssetsV3.playMusic(AssetsV3.rainmusic, true);
        } else {
            AssetsV3.stopMusic(AssetsV3.rainmusic);
        }
        if (AssetsV3.snow) {
            addSnow = true;
            AssetsV3.playMusic(AssetsV3.windmusic, true);
        } else {
            AssetsV3.stopMusic(AssetsV3.windmusic);
        }
        // The result panel waits at y -500, below the view, until GAMEOVER or COMPLATED slides it
        // to (30, 135). Buttons, labels, stars and stamps are children of it, so they move with
        // it.
        win = new Group();
        win.setPosition(30, -500);
        backwin = new Image(AssetsV3.atlastPlay.findRegion("victoryBG"));
        win.addActor(backwin);
        stage.addActor(win);
        // Kill categories for the result panel: index 0 counts EnemyV3 planes, 1 tanks, 2 boats
        // and 3 cannons, filled by enemy(), tank(), boat() and cannon().
        numEnemy = new int[5];
        scoreEnemy = new int[5];
        lblnumEnemy = new Label[5];
        lblscoreEnemy = new Label[5];
        labelStyle = new Label.LabelStyle(font_skill, font_skill.getColor());
        for (int i = 0; i < 5; i++) {
            lblnumEnemy[i] = new Label("" + numEnemy[i], labelStyle);
            // Row y is 333 - (i / 2 + 40) * i with integer division. Rows 0 to 4 land at 333, 293,
            // 251, 210 and 165, gaps of 40, 42, 41 and 45.
            lblnumEnemy[i].setPosition(189, 333 - (i / 2 + 40) * i);
            win.addActor(lblnumEnemy[i]);
        }

        for (int i = 0; i < 5; i++) {
            lblscoreEnemy[i] = new Label("" + scoreEnemy[i], labelStyle);
            lblscoreEnemy[i].setPosition(300, 333 - (i / 2 + 40) * i);
            win.addActor(lblscoreEnemy[i]);
        }
        totalscoreStyle = new Label.LabelStyle(font_score, font_score.getColor());
        // These texts are only starting contents; the end-of-level branches of draw() write the
        // final values.
        totalScore = new Label("Score : " + SCORE, totalscoreStyle);
        totalScore.setPosition(60, 114);
        totalMoney = new Label("Coins : " + SettingGameV3.getmoney(), totalscoreStyle);
        totalMoney.setPosition(60, 62);

        // star va con dau win
        {
            condauWin = new Image(AssetsV3.atlastPlay.findRegion("condauwin"));
            condauWin.setBounds(36, 443, condauWin.getWidth(), condauWin.getHeight());
            condauWin.setOrigin(condauWin.getWidth() / 2, condauWin.getHeight() / 2);
            // Both stamps start at three times their size. The end-of-level code adds one of them
            // to the panel and shrinks it to scale 1 in 0.1 s.
            condauWin.setScale(3);
            condauLose = new Image(AssetsV3.atlastPlay.findRegion("condauthua"));
            condauLose.setBounds(36, 443, condauLose.getWidth(), condauLose.getHeight());
            condauLose.setOrigin(condauLose.getWidth() / 2, condauLose.getHeight() / 2);
            condauLose.setScale(3);
        }
        win.addActor(totalScore);
        win.addActor(totalMoney);
        star1 = new Image(AssetsV3.atlastPlay.findRegion("star"));

        star2 = new Image(AssetsV3.atlastPlay.findRegion("star"));

        star3 = new Image(AssetsV3.atlastPlay.findRegion("star"));

        // The stars start high above their final row, at y 801 inside the panel, and bounce down
        // to about y 421 one at a time in the COMPLATED branch.
        star1.setPosition(109, 801);
        star2.setPosition(172, 801);
        star3.setPosition(236, 801);

        // The shop overlay slides to (0, 0) on pause and back down by SCREEN_HEIGHT on the back
        // key.
        shop = new ShopV3(this);
        stage.addActor(shop);


        home = AssetsV3.createImageButton("home", "home2", AssetsV3.skinPlay);
        home.setPosition(32, -40);
        win.addActor(home);
        // Home and next do not switch screens themselves: they pull movescreen to (0, 0) and set
        // its load types and isLoad, and draw() calls movescreen.update(game) every frame.
        home.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                movescreen.addAction(Actions.moveTo(0, 0));
                movescreen.typeScreenLoad = 1;
                movescreen.typeScreenUnLoad = 4;
                movescreen.isLoad = true;
                MainGameV3.handle.showStartAppAds();
            }
        });

        replay = AssetsV3.createImageButton("restart", "restart2", AssetsV3.skinPlay);
        replay.setPosition(122, -40);
        win.addActor(replay);
        // Replay zeroes the static SCORE because it would otherwise carry over. It then clears
        // this screen's lists through dispose() and starts a fresh PlayScreenV3 for the unchanged
        // AssetsV3.mapID.
        replay.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SCORE = 0;
                recScore = SCORE;
                dispose();
                game.setScreen(new PlayScreenV3(game));
            }
        });

        share = AssetsV3.createImageButton("share1", "share2", AssetsV3.skinPlay);
        share.setPosition(302, -40);
        win.addActor(share);
        share.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AssetsV3.playsound(AssetsV3.clicked, 1);
                MainGameV3.handle.shareScoreFacebook();
            }
        });

        next = AssetsV3.createImageButton("play", "play2", AssetsV3.skinPlay);
        next.setPosition(212, -40);
        win.addActor(next);
        // Next keeps SCORE after a win, so the total carries into the following level; it zeroes
        // SCORE only after a game over.
        next.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AssetsV3.playsound(AssetsV3.clicked, 1);
                if (gameState == GAME_STATE.GAMEOVER) {
                    SCORE = 0;
                    recScore = SCORE;
                }
                movescreen.addAction(Actions.moveTo(0, 0));
                movescreen.typeScreenLoad = 2;
                movescreen.typeScreenUnLoad = 4;
                movescreen.isLoad=true;
            }
        });

        // napxu and movescreen are added last, so they draw above the shop and the panel;
        // keyDown() reads their y positions to tell whether they are on view.
        napxu = new NapXuV3();
        stage.addActor(napxu);
        movescreen = new MoveScreenV3();
        stage.addActor(movescreen);
        clicklistener();
    }


    /**
     * Only RUNNING and PAUSE toggle; a press in CREAT, GAMEOVER or COMPLATED plays the click sound
     * and changes nothing. Clearing pauseActor lets the PAUSE branch of draw() slide the shop in
     * once.
     */
    private void clicklistener() {
        btnpause.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AssetsV3.playsound(AssetsV3.clicked, 1);
                if (gameState == GAME_STATE.RUNNING) {
                    pauseActor = false;
                    gameState = GAME_STATE.PAUSE;
                } else if (gameState == GAME_STATE.PAUSE) {
                    gameState = GAME_STATE.RUNNING;
                }
            }
        });

    }

    /**
     * Handles the back key only while movescreen is away, below y -100. From RUNNING it pauses and
     * slides the shop in. From PAUSE it closes napxu first if that is on view; otherwise it slides
     * the shop out and resumes only when that half-second move ends, so the game stays frozen
     * during the animation.
     */
    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            if (movescreen.getY() < -100) {
                if (gameState == GAME_STATE.RUNNING) {
                    pauseActor = false;
                    gameState = GAME_STATE.PAUSE;
                    shop.addAction(Actions.moveTo(0, 0, 0.5f));
                } else if (gameState == GAME_STATE.PAUSE) {
                    if (napxu.getY() > -100) {
                        napxu.addAction(Actions.moveTo(0, -ConfigV3.SCREEN_HEIGHT, 0.5f));
                    } else {
                        shop.addAction(Actions.sequence(Actions.moveTo(0, -ConfigV3.SCREEN_HEIGHT, 0.5f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                gameState = GAME_STATE.RUNNING;
                            }
                        })));
                    }
                }
            }
        }
        // Returning false reports the key as not handled.
        return false;
    }

    /**
     * Moves the plane toward a touch, only during RUNNING. A touch takes hold only if it lands on
     * player.BoundTouch(); istouch then stays set until touchUp(), so a drag can carry the plane
     * anywhere. The target goes to playerAction as a 0.1 s move, so the plane trails the finger
     * slightly, and the kids and hotong follow with longer delays.
     */
    private void touch(int screenX, int screenY) {
        if (gameState == GAME_STATE.RUNNING) {
            xTouch = screenX * ConfigV3.RATE_X;
            // Screen pixels become world units through the RATE factors, and y is flipped because
            // screen y grows downward while world y grows upward: screenY 0 maps to SCREEN_HEIGHT.
            yTouch = ConfigV3.SCREEN_HEIGHT - screenY * ConfigV3.RATE_Y;
            if (player.BoundTouch().contains(xTouch, yTouch)) {
                player.istouch = true;
            }
            if (player.istouch) {
                xMove = xTouch;
                // The plane is aimed 60 units above the touch point.
                yMove = yTouch + 60;
                kcMove = MathOptionV3.distance(player.getX(), player.getY(), xMove, yMove);
                timeMove = 0.1f;
                playerAction.addAction(Actions.moveTo(xMove, yMove, timeMove));
                if (kidAction != null) {
                    // kidAction aims 100 left of the raw touch point, without the 60 lift, over
                    // 0.2 s.
                    kidAction.addAction(Actions.moveTo(xTouch - 100, yTouch, timeMove + 0.1f));
                }
                if (hotong != null) {
                    // hotong heads for 100 below where the plane is now, not the touch target, and
                    // takes a full second, so it lags behind.
                    hotong.addAction(Actions.moveTo(player.getX(), player.getY() - 100, 1));
                }
            }
        }
    }

    /**
     * Any pointer turns firing on, but only pointer 0 steers, so a second finger cannot pull the
     * plane away.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        fire = true;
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

    /**
     * Releasing any pointer stops firing and drops the touch hold, even if another finger is still
     * down.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        fire = false;
        player.istouch = false;
        return false;
    }

    /**
     * Draws the kids, hotong and the plane, and also runs hotong's bullet hits. It is called from
     * drawobject() in every state and a second time in CREAT, so those checks are not limited to
     * RUNNING.
     */
    private void drawplayer(float delta) {
        if (kid) {
            if (kid1 != null) {
                // The kids have no movement of their own: kid1 takes kidAction's position, kid2
                // sits 155 to its right, and each shadow is drawn 40 right and 20 down.
                kid1.setPos(kidAction.getX(), kidAction.getY());
                kid1.draw(batch, LoadAnimationTextureV3.kid);
                kid1.drawShadow(batch, LoadAnimationTextureV3.kidshadow, kid1.getX() + 40, kid1.getY() - 20);
            }
            if (kid2 != null) {
                kid2.setPos(kidAction.getX() + 155, kidAction.getY());
                kid2.draw(batch, LoadAnimationTextureV3.kid);
                kid2.drawShadow(batch, LoadAnimationTextureV3.kidshadow, kid2.getX() + 40, kid2.getY() - 20);
            }
        }
        if (hotong != null) {
            // Live enemy bullets that touch hotong explode and subtract their damge from its
            // blood; at 0 or below the level is lost, as with the plane's own death.
            for (BulletEnemyV3 bulletenemy : arrBulletEnemy) {
                if (bulletenemy.Bounds().overlaps(hotong.bound()) && bulletenemy.state == BulletV3.STATE.LIFE) {
                    bulletenemy.state = BulletV3.STATE.EXPLOSION;
                    hotong.blood -= bulletenemy.damge;
                }
            }
            if (hotong.blood <= 0) {
                gameState = GAME_STATE.GAMEOVER;
            }
            hotong.draw(batch, this);
        }
        // playerAction's x is the plane's centre, so half the plane width is taken off. y is
        // capped at 700 so a touch near the top cannot push the plane out of view.
        player.setPos(playerAction.getX() - player.getWidth() / 2, playerAction.getY());
        if (player.getY() > 700) {
            player.setY(700);
        }
        player.drawShadow(batch, player.getX() + player.getWidth() - 20, player.getY() - 85);
        player.draw(batch);
        {
            // The trail particle is added once per plane and tagged type 4; updateParticle() keeps
            // it under the plane and drawobject() draws it just before the plane.
            if (!player.isaddParticle) {
                addParticle(poolparticleduoinaybay, player.getX() + player.getWidth() / 2 -60, player.getY() -180 + ((AssetsV3.type_player-1)*5) , 4);
                player.isaddParticle = true;
            }
        }
    }

    /**
     * Takes a bullet from poolBulletPlayer and resets every field, because a pooled bullet keeps
     * the state of its last use; drawbulletplayer() hands it back after its explosion. Damage is
     * read from AssetsV3.damage_bullet at creation, so a change there affects only later shots.
     */
    private void creatbullet(float x, float y, float angle, Animation anim, float speed) {
        BulletPlayerV3 bulletPlayer = poolBulletPlayer.obtain();
        bulletPlayer.state = BulletV3.STATE.LIFE;
        bulletPlayer.setPos(x, y);
        bulletPlayer.angle = angle;
        bulletPlayer.anim = anim;
        bulletPlayer.speed1 = speed;
        bulletPlayer.damge = AssetsV3.damage_bullet;
        bulletPlayer.time_bullet_player_remove = 0f;
        arrBulletPlayer.add(bulletPlayer);
    }

    private void loadBulletPlayer() {
        arrBulletPlayer = new Array<BulletPlayerV3>();
    }

    /**
     * Fires the plane's and kids' bullets while fire is held, then moves or ages every player
     * bullet. Each shooter has its own timer that grows only while firing, so letting go pauses
     * the cadence rather than resetting it.
     */
    private void bulletplayer(float delta) {
        // M, S and L are timed pickups: after AssetsV3.time_bullet seconds the pattern returns to
        // typebulletRencent, which this class only ever sets to TWO. This timer runs whether or
        // not the player is firing.
        if (typebullet == TypeBulletPlayer.M || typebullet == TypeBulletPlayer.S || typebullet == TypeBulletPlayer.L) {
            timeskill += Gdx.graphics.getDeltaTime();
            if (timeskill >= AssetsV3.time_bullet) {
                typebullet = typebulletRencent;
                timeskill = 0;
            }
        }
        if (fire) {
            time_bullet_player += Gdx.graphics.getDeltaTime();

            if (kid1 != null) {
                // Each kid fires one bullet1 straight up every 0.25 s, from 22 right of and 20
                // above its corner, whatever pattern the plane uses.
                time_bullet_kid1 += Gdx.graphics.getDeltaTime();
                if (time_bullet_kid1 > 0.25f) {
                    creatbullet(kid1.getX() + 22, kid1.getY() + 20, 0, LoadAnimationTextureV3.bullet1, 25);
                    time_bullet_kid1 = 0;
                }
            }
            if (kid2 != null) {
                time_bullet_kid2 += Gdx.graphics.getDeltaTime();
                if (time_bullet_kid2 > 0.25f) {
                    creatbullet(kid2.getX() + 22, kid2.getY() + 20, 0, LoadAnimationTextureV3.bullet1, 25);
                    time_bullet_kid2 = 0;
                }
            }
            // A typebullet of ROCKET matches no case, so while it is set the plane fires nothing
            // and only the kids shoot.
            switch (typebullet) {
                case TWO:
                    if (time_bullet_player > 0.25f) {
                        // TWO fires two bullets every 0.25 s, 45 apart, shifted right by 10 per
                        // plane type: with type_player 2 they leave at x + 41 and x + 86.
                        creatbullet(player.getX() + 21 + (AssetsV3.type_player * 10), player.getY() + player.getHeight() - 20, 0, LoadAnimationTextureV3.bullet1, 25);
                        creatbullet(player.getX() + 66 + (AssetsV3.type_player * 10), player.getY() + player.getHeight() - 20, 0, LoadAnimationTextureV3.bullet1, 25);
                        typebulletRencent = TypeBulletPlayer.TWO;
                        time_bullet_player = 0;
                    }
                    break;
                // M fires five bullet2 shots every 0.35 s in a chevron, the middle one highest and
                // the outer pairs 10 and 30 lower, all straight up at speed 10.
                case M:
                    if (time_bullet_player > 0.35f) {
                        float y = player.getY() + player.getHeight();
                        creatbullet(player.getX() + 14 + (AssetsV3.type_player * 10), y - 30, 0, LoadAnimationTextureV3.bullet2, 10);
                        creatbullet(player.getX() + 29 + (AssetsV3.type_player * 10), y - 10, 0, LoadAnimationTextureV3.bullet2, 10);
                        creatbullet(player.getX() + 47 + (AssetsV3.type_player * 10), y - 0, 0, LoadAnimationTextureV3.bullet2, 10);
                        creatbullet(player.getX() + 66 + (AssetsV3.type_player * 10), y - 10, 0, LoadAnimationTextureV3.bullet2, 10);
                        creatbullet(player.getX() + 80 + (AssetsV3.type_player * 10), y - 30, 0, LoadAnimationTextureV3.bullet2, 10);
                        time_bullet_player = 0;
                    }
                    break;
                // S fires a five-shot fan every 0.5 s at angles 20, 10, 0, -10 and -20, with the
                // leftmost bullet taking the largest angle.
                case S:
                    if (time_bullet_player > 0.5f) {
                        float yy = player.getY() + player.getHeight() - 20;
                        creatbullet(player.getX() + 11 + (AssetsV3.type_player*10), yy, 20, LoadAnimationTextureV3.bullet3, 5);
                        creatbullet(player.getX() + 29 + (AssetsV3.type_player*10), yy, 10, LoadAnimationTextureV3.bullet3, 5);
                        creatbullet(player.getX() + 47 + (AssetsV3.type_player*10), yy, 0, LoadAnimationTextureV3.bullet3, 5);
                        creatbullet(player.getX() + 66 + (AssetsV3.type_player*10), yy, -10, LoadAnimationTextureV3.bullet3, 5);
                        creatbullet(player.getX() + 83 + (AssetsV3.type_player*10), yy, -20, LoadAnimationTextureV3.bullet3, 5);
                        time_bullet_player = 0;
                    }
                    break;
                // L fires one slow bullet5 at speed 2 every 0.45 s from x + 8, with no shift for
                // plane type.
                case L:
                    if (time_bullet_player > 0.45f) {
                        creatbullet(player.getX() + 8, player.getY() + player.getHeight() - 20, 0, LoadAnimationTextureV3.bullet5, 2);
                        time_bullet_player = 0;
                    }
                    break;
            }
        }
        // Live bullets move; exploding ones only age until drawbulletplayer() frees them.
        for (BulletPlayerV3 bullet : arrBulletPlayer) {
            switch (bullet.state) {
                case LIFE:
                    bullet.update(delta);
                    if (loadmap.bossFly != null) {
                        // While a flying boss exists, its bullets can be shot down. A hit sets the
                        // bullet to EXPLOSION but the inner loop goes on, so in one pass a bullet
                        // damages every boss bullet it overlaps. A boss bullet whose blood reaches
                        // 0 explodes and may leave a pickup.
                        for (BulletBossFlyV3 bul : loadmap.arrbulletbossFly) {
                            if (bullet.Bounds().overlaps(bul.Bounds())) {
                                bul.blood -= bullet.damge;
                                bullet.state = BulletV3.STATE.EXPLOSION;
                            }
                            if (bul.blood <= 0 && bul.state == BulletV3.STATE.LIFE) {
                                bul.state = BulletV3.STATE.EXPLOSION;
                                creatGift(bul);
                            }
                        }
                    }
                    break;
                case EXPLOSION:
                    bullet.time_bullet_player_remove += Gdx.graphics.getDeltaTime();
                    break;
            }
            // Bullets that leave the area, with x below -150 or above 680 or y above 810, are set
            // to EXPLOSION and so go back to the pool the same way as bullets that hit something.
            if (bullet.getX() < -150 || bullet.getX() > 680 || bullet.getY() > 810)
                bullet.state = BulletV3.STATE.EXPLOSION;
        }
    }

    /**
     * Draws live bullets and the 50 x 50 explosion of spent ones. Player bullets leave
     * arrBulletPlayer only here, about 0.39 s after they stop.
     */
    private void drawbulletplayer(float delta) {
        Iterator<BulletPlayerV3> iterbulletPlayer = arrBulletPlayer.iterator();
        while (iterbulletPlayer.hasNext()) {
            BulletPlayerV3 bullet = iterbulletPlayer.next();
            switch (bullet.state) {
                case LIFE:
                    bullet.draw(batch);
                    break;
                case EXPLOSION:
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(bullet.time_bullet_player_remove, true), bullet.getX(), bullet.getY(), 50, 50);
                    if (bullet.time_bullet_player_remove > 0.39f) {
                        // The bullet returns to the pool and leaves the list in the same step, so
                        // the pool never hands out a bullet that is still being drawn.
                        poolBulletPlayer.free(bullet);
                        iterbulletPlayer.remove();
                        bullet.time_bullet_player_remove = 0;
                    }
                    break;
            }
        }
    }

    /**
     * Stacks five 800-high tiles at y 0, 800, 1600, 2400 and 3200 with ids 0 to 4, which
     * background() then recycles; the HD981V3 list starts empty here.
     */
    private void loadBackground() {
        arrBGR = new Array<BackgroundV3>();
        arrhd981 = new Array<HD981V3>();
        float y = 0;
        for (int i = 0; i < 5; i++) {
            BackgroundV3 bg = new BackgroundV3(y, i);
            y += 800;
            arrBGR.add(bg);
        }
    }

    /**
     * Scrolls the background tiles and runs the time-based spawners for ground units. It runs in
     * CREAT as well as RUNNING, so spawn timers already advance during the countdown.
     */
    private void background(float delta) {
            for (BackgroundV3 back : arrBGR) {
                back.update();
            }

            // HD981V3s and boats appear on maps 1 to 9 and 81 to 89, but only while boss is true;
            // the bounds are exclusive, so maps 10, 80 and 90 get none. Only one HD981V3 exists at
            // a time: the next one comes 5 s after the list empties, at a random x from 0 to 140
            // just above the view.
            if (((AssetsV3.mapID > 0 && AssetsV3.mapID < 10) || (AssetsV3.mapID > 80 && AssetsV3.mapID < 90)) && boss) {
                if (arrhd981.size < 1) {
                    time_add_hd981 += Gdx.graphics.getDeltaTime();
                    if (time_add_hd981 > 5) {
                        arrhd981.add(new HD981V3(MathUtils.random(0f, 140f), 810));
                        time_add_hd981 = 0;
                    }
                }
                // creatBoat() is called every pass but keeps its own 7 s timer, so most calls only
                // advance it; the random position and firing choice drawn here are used only when
                // a boat spawns.
                creatBoat(MathUtils.random(115, 380), 810, 50, delta, MathUtils.randomBoolean());
            }
            for (HD981V3 hd : arrhd981) {
                hd.update(delta);
                if (hd.getY() < -500) {
                    arrhd981.removeValue(hd, false);
                }
                for (BulletPlayerV3 bullet : arrBulletPlayer) {
                    // Player bullets hit an HD981V3 only while its blood is above 0; after that
                    // they fly through it.
                    if (bullet.Bounds().overlaps(hd.Bounds()) && bullet.state == BulletV3.STATE.LIFE && hd.blood > 0) {
                        bullet.state = BulletV3.STATE.EXPLOSION;
                        hd.blood -= bullet.damge;
                    }
                }
            }

        // Cannons spawn on maps 11 to 19, 41 to 49, 51 to 59 and 91 to 99 while creatlocot is
        // true. Map 50, like the other multiples of 10, is outside every range.
        if(creatlocot){
            if ((AssetsV3.mapID > 10 && AssetsV3.mapID < 20) ||
                    (AssetsV3.mapID > 40 && AssetsV3.mapID < 50) || (AssetsV3.mapID > 50 && AssetsV3.mapID < 60)
                    || (AssetsV3.mapID > 90 && AssetsV3.mapID < 100)) {
                creatCannon(MathUtils.randomBoolean());
            }
        }
        // Tanks spawn on maps 31 to 39 and 91 to 99, so the 90s get tanks and cannons together.
        if ((AssetsV3.mapID > 30 && AssetsV3.mapID < 40)||(AssetsV3.mapID > 90 && AssetsV3.mapID < 100)) {
            creatTank(MathUtils.random(115, 380), 810, 50, delta, MathUtils.randomBoolean());
        }
        // Once the lowest tile is a full 800 below zero it moves to the top and keeps its id, so
        // the five images cycle. Tiles at -800, 0, 800, 1600 and 2400 become 0 to 2400 plus one at
        // 2400 + 800 = 3200.
        if (arrBGR.get(0).gety() <= -800) {
            int id = arrBGR.get(0).getid();
            arrBGR.removeIndex(0);
            arrBGR.add(new BackgroundV3(arrBGR.get(arrBGR.size - 1).gety() + 800, id));
        }
    }

    /**
     * Draws tiles, boats, tanks and HD981V3s in that order, which puts ground units over the
     * background; boats and tanks receive running so they can freeze outside play.
     */
    private void drawbackGround(SpriteBatch batch, float delta) {
        for (BackgroundV3 back : arrBGR) {
            back.draw(batch);
        }
        for (EnemyBoatV3 boat : arrBoat) {
            boat.draw(batch, delta, running, player);
        }
        for (TankV3 tank : arrTank) {
            // A tank's draw time advances at a tenth of frame time and only while running, so
            // tanks stop moving when the game is paused or over.
            if (running) {
                tank.time_draw += delta / 10;
            }
            tank.draw(batch, tank.time_draw, running, player);
        }
        for (HD981V3 hd : arrhd981) {
            hd.draw(batch, this);
        }
    }


    /**
     * Adds a tank once more than 7 s of delta has built up across calls, then restarts the count.
     * The timer grows only when background() calls this, so on maps without tanks it never moves.
     */
    public void creatTank(float x, float y, float blood, float delta, boolean bullet) {
        time_add_tank += delta;
        if (time_add_tank > 7) {
            TankV3 tank = new TankV3(x, y, blood, bullet);
            count_tank++;
            arrTank.add(tank);
            time_add_tank = 0;
        }
    }

    /**
     * Moves each tank, applies player bullets and scores its death once. A tank below y -100 is
     * taken out of the list but is still tested during that pass.
     */
    private void tank(float delta) {
        Iterator<TankV3> iterator = arrTank.iterator();
        while (iterator.hasNext()) {
            TankV3 tank = iterator.next();
            tank.update(delta, running);
            if (tank.getY() < -100) {
                iterator.remove();
            }
            for (BulletPlayerV3 bullet : arrBulletPlayer) {
                // Only bullets that are not already exploding count, and only against a tank that
                // is not dead, so one bullet damages at most one tank here and a dead tank absorbs
                // no more shots.
                if (bullet.Bounds().overlaps(tank.Bounds()) && bullet.state != BulletV3.STATE.EXPLOSION && tank.state != TankV3.STATEENEMYTANK.DIE) {
                    bullet.state = BulletV3.STATE.EXPLOSION;
                    tank.blood -= bullet.damge;
                }
            }
            // isKilled makes the kill count once even though blood stays at 0 or below. It adds
            // the tank's score to SCORE and scoreEnemy[1], counts numEnemy[1] and sets tangXT,
            // which flashes the tank icon on the HUD for 0.3 s.
            if (tank.blood <= 0 && !tank.isKilled) {
                tank.isKilled = true;
                tank.state = TankV3.STATEENEMYTANK.DIE;
                numEnemy[1]++;
                tangXT = true;
                SCORE += tank.score;
                scoreEnemy[1] += tank.score;
            }
        }
    }

    /**
     * Uses the same 7 s accumulator as creatTank(), kept in time_add_boat; count_boat counts the
     * boats made.
     */
    public void creatBoat(float x, float y, float blood, float delta, boolean bullet) {
        time_add_boat += delta;
        if (time_add_boat > 7) {
            EnemyBoatV3 boat = new EnemyBoatV3(x, y, blood, bullet);
            count_boat++;
            arrBoat.add(boat);
            time_add_boat = 0;
        }
    }

    /**
     * Moves boats, applies player bullets and scores each boat's death once in slot 2, flashing
     * the boat icon through tangT; boats are dropped below y -200.
     */
    private void boat(float delta) {
        Iterator<EnemyBoatV3> iterator = arrBoat.iterator();
        while (iterator.hasNext()) {
            EnemyBoatV3 boat = iterator.next();

            boat.update(delta);
            if (boat.getY() < -200) {
                iterator.remove();
            }

            for (BulletPlayerV3 bullet : arrBulletPlayer) {
                if (bullet.Bounds().overlaps(boat.Bounds()) && bullet.state != BulletV3.STATE.EXPLOSION && boat.state != EnemyBoatV3.STATEENEMYBOAT.DIE) {
                    bullet.state = BulletV3.STATE.EXPLOSION;
                    boat.blood -= bullet.damge;
                }
            }
            if (boat.blood <= 0 && !boat.isKilled) {
                boat.isKilled = true;
                boat.state = EnemyBoatV3.STATEENEMYBOAT.DIE;
                numEnemy[2]++;
                tangT = true;
                SCORE += boat.score;
                scoreEnemy[2] += boat.score;
            }
        }
    }

    /**
     * Reads Gdx.graphics.getDeltaTime() rather than a passed delta and spawns after 10 s have
     * built up across calls. Cannons start 810 to 900 up, just above the view, with integer blood
     * from 100 to 150.
     */
    public void creatCannon(boolean doublecannon) {
        time_add_cannon += Gdx.graphics.getDeltaTime();
        if (time_add_cannon > 10) {
            // A double spawn puts one cannon in the left band, x 10 to 180, and one in the right
            // band, x 240 to 420; a single cannon can land anywhere from 10 to 400.
            if (doublecannon) {
                CannonV3 cannon = new CannonV3(MathUtils.random(10f, 180f), MathUtils.random(810f, 900f), MathUtils.random(100, 150));
                count_cannon++;
                arrCannon.add(cannon);

                CannonV3 cannon1 = new CannonV3(MathUtils.random(240f, 420f), MathUtils.random(810f, 900f), MathUtils.random(100, 150));
                count_cannon++;
                arrCannon.add(cannon1);
            } else {
                CannonV3 cannon = new CannonV3(MathUtils.random(10f, 400f), MathUtils.random(810f, 900f), MathUtils.random(100, 150));
                count_cannon++;
                arrCannon.add(cannon);
            }
            time_add_cannon = 0;
        }
    }

    /**
     * Moves cannons, applies player bullets and scores each death once; the LIFE test makes the
     * kill a single event, because the state is DIE afterwards.
     */
    private void cannon(float delta) {
        Iterator<CannonV3> iterator = arrCannon.iterator();
        while (iterator.hasNext()) {
            CannonV3 cannon = iterator.next();
            cannon.update(delta);
            if (cannon.getY() < -200) {
                iterator.remove();
            }
            for (BulletPlayerV3 bullet : arrBulletPlayer) {
                if (bullet.Bounds().overlaps(cannon.Bounds()) && bullet.state != BulletV3.STATE.EXPLOSION && cannon.state != CannonV3.CannonState.DIE) {
                    bullet.state = BulletV3.STATE.EXPLOSION;
                    cannon.blood -= bullet.damge;
                }
            }
            // The kill counts in slot 3, flashes the cannon icon through tangLC and plays exp2
            // through playMusic rather than playsound.
            if (cannon.blood <= 0 && cannon.state == CannonV3.CannonState.LIFE) {
                numEnemy[3]++;
                tangLC = true;
                SCORE += cannon.score;
                scoreEnemy[3] += cannon.score;

                cannon.state = CannonV3.CannonState.DIE;
                AssetsV3.playMusic(AssetsV3.exp2, false);
            }
        }
    }

    private void drawCannon() {
        for (CannonV3 cannon : arrCannon) {
            cannon.draw(batch, player, running);
        }
    }

    /**
     * Both arrays are indexed by the type passed to creatEnemy(), so a type of 1000 or more is out
     * of range.
     */
    private void loadenemy() {
        arrEnemy = new Array<EnemyV3>();
        time_add_enemy = new float[1000];
        count = new int[1000];
    }

    /**
     * Spawns one EnemyV3 of a type when that type's own timer passes timeadd and fewer than
     * AssetsV3.HESO_SOLUONG + counts have been made this level. The timer resets after each spawn,
     * so spawns of one type are at least timeadd apart. Every spawn also counts in count_enemy,
     * the denominator of killpercen in draw().
     */
    public void creatEnemy(int typeairline, int type, float blood, float damge, int typeBulletenemy, int score, int enemytype, float timeadd, int counts, float speed, boolean creatbul, float delta) {
        time_add_enemy[type] += delta;
        if (time_add_enemy[type] >timeadd && count[type] < AssetsV3.HESO_SOLUONG + counts) {
            EnemyV3 enemy = new EnemyV3();
            count_enemy++;
            enemy.time_draw = 0;
            enemy.set(typeairline, blood, damge, typeBulletenemy, score, enemytype, creatbul);
            enemy.state = EnemyV3.STATEENEMY.LIFE;
            enemy.speed = speed;
            count[type]++;
            // A cue sound plays when the enemy's gift value is 2 or 5 after set(); 2 is also the
            // value that makes creatGift() drop a pickup when the enemy dies.
            if(enemy.gift== 2){
                AssetsV3.playsound(AssetsV3.maybaygan, 0.5f);
            }
            if(enemy.gift == 5){
                AssetsV3.playsound(AssetsV3.maybayxa, 0.5f);
            }
            arrEnemy.add(enemy);
            time_add_enemy[type] = 0;
        }
    }

    /**
     * Lets loadmap spawn for the current level time, then resolves each enemy in turn: player
     * bullets, ramming the plane, death, scoring, leaving the area and pickup drops. The batch
     * argument is not drawn to here; drawEnemy() does the drawing.
     */
    private void enemy(SpriteBatch batch, float delta) {
            loadmap.Sort(AssetsV3.mapID , timegame, delta, this);
            Iterator<EnemyV3> iterator = arrEnemy.iterator();
            while (iterator.hasNext()) {
                EnemyV3 enemy = iterator.next();
                for (BulletPlayerV3 bulletPlayer : arrBulletPlayer) {
                    if (bulletPlayer != null) {
                        // downHPEnemy carries a hit from the test to the damage step and is
                        // cleared right away, so each live bullet that overlaps a live enemy deals
                        // its damge once and then explodes.
                        if (enemy.Bounds().overlaps(bulletPlayer.Bounds()) && bulletPlayer.state == BulletV3.STATE.LIFE && enemy.state == EnemyV3.STATEENEMY.LIFE) {
                            downHPEnemy = true;
                            bulletPlayer.state = BulletV3.STATE.EXPLOSION;
                        }
                        if (downHPEnemy) {
                            enemy.blood -= bulletPlayer.damge;
                            downHPEnemy = false;
                        }
                    }
                }
                // Ramming the plane kills the enemy outright without setting isKilled, so it earns
                // no score; health loss and camera shake happen only when checkbaove is false.
                if (enemy.Bounds().overlaps(player.Bounds()) && enemy.state == EnemyV3.STATEENEMY.LIFE) {
                    enemy.state = EnemyV3.STATEENEMY.DIE;
                    if (!checkbaove) {
                        vibrate = true;
                        bloodplayer -= enemy.damge;
                    }
                }
                // Killed by damage: creatGift and isKilled are set so the steps below credit the
                // score and may drop a pickup in this same pass.
                if (enemy.blood <= 0 && enemy.state == EnemyV3.STATEENEMY.LIFE) {
                    enemy.creatGift = true;
                    enemy.isKilled = true;
                    enemy.state = EnemyV3.STATEENEMY.DIE;

                }

                // A dead enemy plays one death sound and stays in the list for 0.95 s. The score,
                // the slot-0 tally, the HUD flash and a floating +score note happen once, and only
                // for bullet kills, because creatNote is cleared afterwards.
                if (enemy.state == EnemyV3.STATEENEMY.DIE) {
                    if (!enemy.playsounddie) {
                        AssetsV3.playsound(AssetsV3.enemydie, 1);
                        enemy.playsounddie = true;
                    }
                    enemy.time_remove += Gdx.graphics.getDeltaTime();
                    if (enemy.creatNote && enemy.isKilled) {
                        SCORE += enemy.score;
                        numEnemy[0]++;
                        tangMB = true;
                        scoreEnemy[0] += enemy.score;
                        creatnote(enemy.getX(), enemy.getY() + 30, "+" + enemy.score);
                        enemy.creatNote = false;
                    }
                    if (enemy.time_remove > 0.95f) {
                        iterator.remove();
                        enemy.time_remove = 0;
                    }
                }
                // Leaving the area, with x outside -200 to 680 or y outside -200 to 1000, kills an
                // enemy without score; the removal timer then clears it within about a second.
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
                // The drop is made once, because the flag is cleared straight after; creatGift()
                // decides whether this enemy drops anything.
                if (enemy.creatGift) {
                    creatGift(enemy);
                    enemy.creatGift = false;
                }
            }
    }

    /**
     * Each enemy's draw time advances by speed times delta and only while running, so speed sets
     * how fast that time runs and every enemy freezes outside play.
     */
    private void drawEnemy(float delta) {
        for (EnemyV3 enemy : arrEnemy) {
            if (running) {
                enemy.time_draw += enemy.speed * delta;
            }
            enemy.draw(batch, enemy.time_draw, running, this);
        }
    }

    private void loadBulletEnemy() {
        arrBulletEnemy = new Array<BulletEnemyV3>();
    }

    /**
     * Only enemies with creatbul set shoot; the bullet is set up by set(enemy, player) and takes
     * its type from the enemy.
     */
    private void creatBulletEnemy(float delta, EnemyV3 enemy) {
        if (enemy.creatbul) {
            BulletEnemyV3 bulletEnemy = new BulletEnemyV3();
            bulletEnemy.set(enemy, player);
            bulletEnemy.state = BulletV3.STATE.LIFE;
            bulletEnemy.type = enemy.typebulletenemy;
            arrBulletEnemy.add(bulletEnemy);
        }
    }

    private void creatbulletBoat(float delta, EnemyBoatV3 boat) {
        if (boat.bullet) {
            BulletEnemyV3 bulletEnemy = new BulletEnemyV3();
            bulletEnemy.set(boat, player);
            bulletEnemy.state = BulletV3.STATE.LIFE;
            bulletEnemy.type = 1;
            arrBulletEnemy.add(bulletEnemy);
        }
    }

    /**
     * A tank's shot starts 10 right of and 20 above its corner and aims at the plane's centre at
     * the moment it fires.
     */
    private void creatbulletTank(TankV3 tank) {
        if (tank.bullet) {
            BulletEnemyV3 bulletEnemy = new BulletEnemyV3();
            bulletEnemy.set(tank.getX() + 10, tank.getY() + 20, player.getX() + player.getWidth() / 2, player.getY() + player.getHeight() / 2);
            bulletEnemy.state = BulletV3.STATE.LIFE;
            bulletEnemy.type = 1;
            arrBulletEnemy.add(bulletEnemy);
        }
    }

    /**
     * Public, so code given this screen can add boss ship shots from any point toward any target;
     * they join arrBulletEnemy and are handled like other enemy bullets.
     */
    public void creatbulletBossShip(float vtx1, float vty1, float vtx2, float vty2) {
        BulletEnemyV3 bulletEnemy = new BulletEnemyV3();
        bulletEnemy.set(vtx1, vty1, vtx2, vty2);
        bulletEnemy.state = BulletV3.STATE.LIFE;
        bulletEnemy.type = 1;
        arrBulletEnemy.add(bulletEnemy);
    }

    /**
     * Cannon bullets are type 2, and the type argument is passed on to set(), so a double volley
     * can make two different shots.
     */
    private void creatbulletCannon(CannonV3 cannon, int type) {
        BulletEnemyV3 bulletEnemy = new BulletEnemyV3();
        bulletEnemy.set(cannon, player, type);
        bulletEnemy.state = BulletV3.STATE.LIFE;
        bulletEnemy.type = 2;
        arrBulletEnemy.add(bulletEnemy);
    }

    /**
     * Runs enemy fire, moves enemy bullets, then applies hits to the plane and the kids. Planes,
     * boats and tanks fire at most once per 1.5 s; the timer keeps growing after death, but the
     * LIFE test blocks the shot.
     */
    private void bulletEnemy(float delta, SpriteBatch batch) {
        for (EnemyV3 ene : arrEnemy) {
            ene.time_bullet_enemy += Gdx.graphics.getDeltaTime();
            if (ene.time_bullet_enemy > 1.5f && ene.state == EnemyV3.STATEENEMY.LIFE) {
                creatBulletEnemy(delta, ene);
                ene.time_bullet_enemy = 0;
            }
        }
        for (EnemyBoatV3 boat : arrBoat) {
            boat.time_bullet_enemy += Gdx.graphics.getDeltaTime();
            if (boat.time_bullet_enemy > 1.5f && boat.state == EnemyBoatV3.STATEENEMYBOAT.LIFE) {
                creatbulletBoat(delta, boat);
                boat.time_bullet_enemy = 0;
            }
        }
        for (TankV3 tank : arrTank) {
            tank.time_bullet_enemy += Gdx.graphics.getDeltaTime();
            if (tank.time_bullet_enemy > 1.5f && tank.state == TankV3.STATEENEMYTANK.LIFE) {
                creatbulletTank(tank);
                tank.time_bullet_enemy = 0;
            }
        }
        // A cannon shoots in bursts while its fire flag is set: a volley every 0.3 s, with two
        // bullets for type 1 and one otherwise. After the fourth volley, when the count passes 3,
        // fire is cleared and time_fire is reset. The timer and the volley count are screen fields
        // shared by all cannons, so cannons firing at the same time share one cadence and one
        // count.
        for (CannonV3 cannon : arrCannon) {
            if (cannon.fire) {
                time_creat_bullet_cannon += delta;
                if (time_creat_bullet_cannon > 0.3f && cannon.state == CannonV3.CannonState.LIFE) {
                    if (cannon.type == 1) {
                        creatbulletCannon(cannon, 1);
                        creatbulletCannon(cannon, 2);
                    } else {
                        creatbulletCannon(cannon, 1);
                    }
                    count_bullet_cannon++;
                    time_creat_bullet_cannon = 0;
                }
                if (count_bullet_cannon > 3) {
                    cannon.time_fire = 0;
                    cannon.fire = false;
                    count_bullet_cannon = 0;
                }
            }
        }
        // Live bullets step toward their target and copy cur into their position; exploding ones
        // only age until drawbulletEnemy() removes them.
        for (BulletEnemyV3 bulletenemy : arrBulletEnemy) {
            switch (bulletenemy.state) {
                case LIFE:
                    bulletenemy.updateMoveTo();
                    bulletenemy.setPos(bulletenemy.cur.x, bulletenemy.cur.y);
                    break;
                case EXPLOSION:
                    bulletenemy.time_remove_bulletenemy += Gdx.graphics.getDeltaTime();
                    break;
            }
            // Bullets outside x -200 to 700 or y -200 to 810 are set to EXPLOSION and removed the
            // same way as spent ones.
            if (bulletenemy.getX() <= -200 || bulletenemy.getX() >= 700 || bulletenemy.getY() <= -200 || bulletenemy.getY() >= 810) {
                bulletenemy.state = BulletV3.STATE.EXPLOSION;
            }

            // A bullet that reaches the plane always explodes, but health is lost only when
            // checkbaove is false; downHPplayer carries the hit one step and is then cleared, so
            // each bullet hurts at most once.
            if (bulletenemy.Bounds().overlaps(player.Bounds()) && bulletenemy.state == BulletV3.STATE.LIFE) {
                bulletenemy.state = BulletV3.STATE.EXPLOSION;

                if (!checkbaove) {
                    downHPplayer = true;
                }
            }
            if (downHPplayer) {
                bloodplayer -= bulletenemy.damge;
                downHPplayer = false;
            }
            // The kids follow the same pattern after the plane, so a bullet already spent on the
            // plane cannot also hit a kid. At blood 0 or below a kid's slot becomes null, and once
            // both are null the kids button works again.
            if (kid1 != null) {
                if (bulletenemy.Bounds().overlaps(kid1.Bounds()) && bulletenemy.state == BulletV3.STATE.LIFE) {
                    bulletenemy.state = BulletV3.STATE.EXPLOSION;
                    downHPkid1 = true;
                }
                if (downHPkid1) {
                    kid1.blood -= bulletenemy.damge;
                    downHPkid1 = false;
                }
                if (kid1.blood <= 0) {
                    kid1 = null;
                }
            }
            if (kid2 != null) {
                if (bulletenemy.Bounds().overlaps(kid2.Bounds()) && bulletenemy.state == BulletV3.STATE.LIFE) {
                    bulletenemy.state = BulletV3.STATE.EXPLOSION;
                    downHPkid2 = true;
                }
                if (downHPkid2) {
                    kid2.blood -= bulletenemy.damge;
                    downHPkid2 = false;
                }
                if (kid2.blood <= 0) {
                    kid2 = null;
                }
            }
        }
    }

    /**
     * Draws live enemy bullets and the explosion frames of spent ones, and removes each bullet 0.2
     * s into its explosion; these bullets are made with new and are not pooled.
     */
    void drawbulletEnemy(float delta) {
        Iterator<BulletEnemyV3> iterator = arrBulletEnemy.iterator();
        while (iterator.hasNext()) {
            BulletEnemyV3 bulletenemy = iterator.next();
            switch (bulletenemy.state) {
                case LIFE:
                    bulletenemy.draw(batch);
                    break;
                case EXPLOSION:
                    bulletenemy.draw(batch, LoadAnimationTextureV3.explosion
                            .getKeyFrame(bulletenemy.time_remove_bulletenemy, true));
                    if (bulletenemy.time_remove_bulletenemy > 0.2f) {
                        iterator.remove();
                        bulletenemy.time_remove_bulletenemy = 0;
                    }
                    break;
            }
        }
    }

    private void loadgift() {
        arrGift = new Array<GiftV3>();
    }

    /**
     * Only a source whose gift value is 2 drops a pickup, placed at the source, with a type from 1
     * to 8 inclusive that gift() turns into an effect; the overload below applies the same rule to
     * shot-down boss bullets.
     */
    private void creatGift(EnemyV3 enemy) {
        if (enemy.gift == 2) {
            GiftV3 gift = new GiftV3();
            gift.setPos(enemy.getX(), enemy.getY());
            gift.type = MathUtils.random(1, 8);
            arrGift.add(gift);
        }
    }

    private void creatGift(BulletBossFlyV3 bulboss) {
        if (bulboss.gift == 2) {
            GiftV3 gift = new GiftV3();
            gift.setPos(bulboss.getX(), bulboss.getY());
            gift.type = MathUtils.random(1, 8);
            arrGift.add(gift);
        }
    }

    /**
     * Moves pickups and applies the one the plane touches, unless the plane is DIE; pickups that
     * are collected or fall below y -100 are removed.
     */
    private void gift(float delta) {
        Iterator<GiftV3> iterator = arrGift.iterator();
        while (iterator.hasNext()) {
            GiftV3 gift = iterator.next();
            if (gift.Bounds().overlaps(player.Bounds()) && player.state != PlayerV3.STATEPlayer.DIE) {
                AssetsV3.playsound(AssetsV3.anvatpham, 1);
                switch (gift.type) {
                    case 1:
                        // Type 1 heals 40, but blood() clamps bloodplayer to player.blood, so any
                        // healing above the maximum is lost.
                        bloodplayer  += 40;
                        creatnote(gift.getX(), gift.getY() + 30, "+ 40 HP");
                        break;
                    case 2:
                        // Types 2 and 8 add a charge for the kids or rocket button and set a flag
                        // that pulses that button after the loop.
                        AssetsV3.countDETU++;
                        zoomKid = true;
                        break;
                    case 3:
                        // Types 3 and 4 switch to the M or S pattern and restart timeskill, so a
                        // new pickup gives the full AssetsV3.time_bullet even while one is already
                        // running.
                        typebullet = TypeBulletPlayer.M;
                        timeskill = 0;
                        break;
                    case 4:
                        typebullet = TypeBulletPlayer.S;
                        timeskill = 0;
                        break;
                    case 5:
                        creatnote(gift.getX(), gift.getY() + 30, "+ 100 $");
                        SettingGameV3.addMoney(100);
                        break;
                    case 6:
                        // Type 6 asks killAll() for a screen-wide sweep and shakes the camera.
                        killAll = true;
                        vibrate = true;
                        break;
                    case 7:
                        // Type 7 sets checkbaove and restarts its timer, so protection runs its
                        // full length from this moment.
                        checkbaove = true;
                        timebaove = 0;
                        creatnote(gift.getX(), gift.getY() + 30, "PROTECTED");
                        break;
                    case 8:
                        AssetsV3.countTenLua++;
                        zoomRoc = true;
                        break;
                }
                iterator.remove();
            }
            if (gift.getY() <= -100) {
                iterator.remove();
            }
            // update() also runs for a pickup that was removed earlier in this pass.
            gift.update(delta);
        }
        // A pulse grows a button to 1.5 times its size over 1 s and back over 1 s; several pickups
        // of one kind in a single pass give one pulse.
        if (zoomKid) {
            skillKids.addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 1), Actions.scaleTo(1, 1, 1)));
            zoomKid = false;
        }
        if (zoomRoc) {
            skillrocket.addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 1), Actions.scaleTo(1, 1, 1)));
            zoomRoc = false;
        }
    }

    private void drawGift(float delta) {
        for (GiftV3 gift : arrGift) {
            gift.draw(batch);
        }
    }

    /**
     * Boss work is handed to loadmap together with this screen; running tells it whether play is
     * live.
     */
    private void boss(float delta) {
        loadmap.boss(delta,this,running);
    }

    private void drawboss(float delta){
        loadmap.drawboss(batch,running,delta,player,this);
    }

    private void bulletboss(float delta) {
        loadmap.bulletboss(this,delta);
    }

    private void drawbulletboss(float delta){
        loadmap.drawbulletboss(batch,running);
    }

    /**
     * The shown score climbs by 1 per frame toward SCORE instead of jumping: a 50-point kill takes
     * 50 frames, under a second at 60 frames per second. It must run between stageBatch.begin()
     * and end(), as blood() arranges.
     */
    private void score() {
        if (recScore < SCORE) {
            recScore++;
        }
        font_score.drawMultiLine(stageBatch, "SCORE : " + recScore, 88, 757, 200, BitmapFont.HAlignment.LEFT);

    }

    /**
     * Draws the HUD frame, the health bar and the level progress marker, then checks for death. It
     * is called with batch open: it ends batch, draws with stageBatch and reopens batch, so the
     * rest of running() and draw() can keep drawing.
     */
    private void blood() {
        // Maps ending in 1, 2 or 3 measure progress over 90 s; all others use 160 s.
        if(AssetsV3.mapID%10 == 3 ||AssetsV3.mapID%10 == 2||AssetsV3.mapID%10 == 1){
            timelevel = 90;
        }else{
            timelevel = 160;
        }
        // The health bar is a slice of the blood region, 132 px at full health, so 150 of 300
        // gives a width of 66.
        widtblood = (bloodplayer * 132) / player.blood;
        ttrblood.setRegionWidth((int) widtblood);
        timebar = timegame;
        if (timebar > timelevel) {
            timebar = timelevel;
        }
        // The marker crosses 160 px from x 70 and stops at 230 once timegame reaches timelevel. On
        // a 90 s map at 45 s it sits at 45 * 160 / 90 + 70 = 150. timegame includes the 4 s
        // countdown.
        xBars = (timebar * barMax / timelevel) + 70;
        batch.end();
        stageBatch.begin();
        stageBatch.draw(LoadAnimationTextureV3.background3d, 0, 0);
        // At half health or below, the frame switches to its second image.
        if(bloodplayer /player.blood <=0.5f){
            stageBatch.draw(LoadAnimationTextureV3.khungmau2, 5, 715);
        }else{
            stageBatch.draw(LoadAnimationTextureV3.khungmau, 5, 715);
        }

        stageBatch.draw(LoadAnimationTextureV3.blood1, 118, 764);
        stageBatch.draw(ttrblood, 118, 764);
        stageBatch.draw(LoadAnimationTextureV3.bars1, 90, 722);
        stageBatch.draw(LoadAnimationTextureV3.barsplane, xBars, 723);
        score();
        stageBatch.end();
        batch.begin();
        // The death test and the clamp come after drawing, so a value above the maximum or below 0
        // is drawn for one frame before it takes effect.
        if (bloodplayer <= 0) {
            gameState = GAME_STATE.GAMEOVER;
        }
        if (bloodplayer >= player.blood) {
            bloodplayer = player.blood;
        }
    }

    /**
     * A rocket starts from the plane; its type sets the height at which rocket() detonates it.
     */
    private void creatRocket(int type) {
        arrRocket.add(new RocketV3(player, type));
    }

    /**
     * Draws and resolves rockets. It runs from drawobject() in every game state, and only the
     * flight time stops outside RUNNING.
     */
    private void rocket(float delta) {
        Iterator<RocketV3> iterator = arrRocket.iterator();
        while (iterator.hasNext()) {
            RocketV3 rocket = iterator.next();
            if (running) {
                rocket.time_draw += rocket.speed * delta;
            }
            rocket.draw(batch, rocket.time_draw, running);
            // Type 1 bursts at y 500 and type 2 at 600, so the pair from one press covers two
            // bands.
            switch (rocket.type) {
                case 1:
                    if (rocket.getY() >= 500) {
                        rocket.rocket_state = RocketV3.ROCKET_STATE.EXPLOSION;
                    }
                    break;
                case 2:
                    if (rocket.getY() >= 600) {
                        rocket.rocket_state = RocketV3.ROCKET_STATE.EXPLOSION;
                    }
                    break;
            }
            // While a rocket is exploding, each pass plays the explosion sound again and adds
            // frame time to timeremove, including while paused, until the rocket is removed after
            // about a second.
            if (rocket.rocket_state == RocketV3.ROCKET_STATE.EXPLOSION) {
                // A rocket past 0.99 s stays one more pass, so the boss guns, which look for it
                // before this runs, take its 100 once; then it goes.
                if (rocket.timeremove > 0.99f) {
                    iterator.remove();
                    continue;
                }
                AssetsV3.playMusic(AssetsV3.explosion, false);
                rocket.timeremove += Gdx.graphics.getDeltaTime();
            }
            // A rocket kills any living plane it overlaps at any point in flight. numEnemy[0]
            // counts the kill, but isKilled stays unset, so enemy() gives no score for it.
            for (EnemyV3 ene : arrEnemy) {
                if (ene.Bounds().overlaps(rocket.Bounds()) && ene.state == EnemyV3.STATEENEMY.LIFE) {
                    ene.state = EnemyV3.STATEENEMY.DIE;
                    numEnemy[0]++;
                }

            }
            // The 100 boss damage lands on the pass that takes the rocket past 0.99, once per
            // rocket.
            if(loadmap.bossFly != null){
                if (rocket.Bounds().overlaps(loadmap.bossFly.Bounds()) && rocket.rocket_state == RocketV3.ROCKET_STATE.EXPLOSION) {
                    if (rocket.timeremove > 0.99f){
                        loadmap.bossFly.blood -= 100;
                    }
                }
            }

        }
    }

    /**
     * Turns a pending killAll request into a ScanSkillV3 sweep, but only when none is active;
     * otherwise the flag stays set and a new sweep starts once the current one is gone.
     */
    private void killAll() {
        if (killAll && arrscanskill.size < 1) {
            ScanSkillV3 scan = new ScanSkillV3();
            AssetsV3.playsound(AssetsV3.maybayto, 1);
            arrscanskill.add(scan);
            killAll = false;
        }
    }

    /**
     * Moves each sweep and wipes out what it touches: planes die and count in numEnemy[0] without
     * score, enemy and boss bullets explode, and boats die. Boats killed this way earn no tally,
     * since boat() scores only when blood reaches 0. A sweep is removed above y 800.
     */
    private void scanskill(float delta) {
        Iterator<ScanSkillV3> iterator = arrscanskill.iterator();
        while (iterator.hasNext()) {
            ScanSkillV3 scan = iterator.next();
            scan.update(delta);
            for (EnemyV3 ene : arrEnemy) {
                if (scan.Bound().overlaps(ene.Bounds()) && ene.state != EnemyV3.STATEENEMY.DIE) {
                    ene.state = EnemyV3.STATEENEMY.DIE;
                    numEnemy[0]++;
                }
            }
            for (BulletEnemyV3 bul : arrBulletEnemy) {
                if (scan.Bound().overlaps(bul.Bounds()) && bul.state != BulletV3.STATE.EXPLOSION) {
                    bul.state = BulletV3.STATE.EXPLOSION;
                }
            }

            for (BulletBossFlyV3 bul : loadmap.arrbulletbossFly) {
                if (scan.Bound().overlaps(bul.Bounds()) && bul.state != BulletV3.STATE.EXPLOSION) {
                    bul.state = BulletV3.STATE.EXPLOSION;
                }
            }

            for (EnemyBoatV3 boat : arrBoat) {
                if (scan.Bound().overlaps(boat.Bounds()) && boat.state != EnemyBoatV3.STATEENEMYBOAT.DIE) {
                    boat.state = EnemyBoatV3.STATEENEMYBOAT.DIE;
                }
            }
            if (scan.getY() > 800) {
                iterator.remove();
            }
        }
    }

    private void drawscanskill() {
        for (ScanSkillV3 scan : arrscanskill) {
            scan.draw(batch);
        }
    }

    /**
     * Active sweeps started by killAll(), which allows one at a time.
     */
    public Array<ScanSkillV3> arrscanskill;

    /**
     * Keeps up to three clouds while AssetsV3.clound is set; a cloud that leaves below y -200 is
     * replaced on the next pass.
     */
    private void creatClound() {
        if (arrClound.size < 3) {
            arrClound.add(new CloundV3());
        }
    }

    public Array<CloundV3> arrClound;

    private void clound(float delta) {
        if (AssetsV3.clound) {
            creatClound();
        }
        Iterator<CloundV3> iterator = arrClound.iterator();
        while (iterator.hasNext()) {
            CloundV3 clound = iterator.next();
            clound.update(delta);
            if (clound.getY() < -200) {
                iterator.remove();
            }
        }
    }

    private void drawclound() {
        for (CloundV3 clound : arrClound) {
            clound.draw(batch);
        }
    }

    /**
     * Runs at the end of each draw() and either shakes or pans the camera. While vibrate is set it
     * shakes for 0.3 s; otherwise it follows the plane sideways by 1 unit per frame.
     */
    private void camera() {
        // From x 240 the shake steps by 5 each frame: 245, 240, 235, 240, 245 and so on, with
        // cameraLeft marking the turn at 235. GAMEOVER and COMPLATED set vibrate again every
        // frame, so the shake continues through their 3.8 s.
        if (vibrate) {
            time_vibrate += Gdx.graphics.getDeltaTime();
            if (cameraLeft) {
                dXcamera = 5f;
                cameraLeft = false;
            }
            if (xCamera >= 245 && !cameraLeft) {
                dXcamera = -5;
            }
            if (xCamera <= 235 && !cameraLeft) {
                dXcamera = 5;
                cameraLeft = true;
            }
            xCamera += dXcamera;
            camera.position.set(xCamera, 400, 0);
            if (time_vibrate > 0.3f) {
                vibrate = false;
                time_vibrate = 0;
            }
        } else {
            // When the plane's x is 50 or less the camera pans left to a floor of 190; at 300 or
            // more it pans right to a ceiling of 290. The clamp comes after the position is set,
            // so the camera can sit at 189 or 291 for one frame.
            if (player.getX() <= 50) {
                xCamera -= 1;
                camera.position.set(xCamera, 400, 0);
                if (xCamera <= 190) {
                    xCamera = 190;
                }
            }
            if (player.getX() >= 300) {
                xCamera += 1;
                camera.position.set(xCamera, 400, 0);
                if (xCamera >= 290) {
                    xCamera = 290;
                }
            }
            // Between those edges the camera walks back toward 240 by one unit per frame; the
            // tests read camera.position.x, which holds the last value set.
            if (player.getX() > 50 && player.getX() < 300) {
                if (camera.position.x < 240) {
                    xCamera += 1;
                    if (camera.position.x >= 240) {
                        xCamera = 240;
                    }
                }
                if (camera.position.x > 240) {
                    xCamera -= 1;
                    if (camera.position.x <= 240) {
                        xCamera = 240;
                    }
                }
                camera.position.set(xCamera, 400, 0);
            }
        }
    }

    /**
     * Shows the warning at (x, y) until timegame passes time and then parks it at x -150; it is
     * public for callers that hold this screen.
     */
    public void warning(float x, float y, float time) {
        if (timegame <= time) {
            warning.setPosition(x, y);
        }
        if (timegame > time) {
            warning.setPosition(-150, y);
        }
    }

    /**
     * Adds a floating text at (x, y) in font_note; drawNote() removes it once it reports complate.
     */
    private void creatnote(float x, float y, String content) {
        arrNote.add(new NoteGameV3(x, y, content, font_note));
    }

    private void drawNote(float delta) {
        Iterator<NoteGameV3> iterator = arrNote.iterator();
        while (iterator.hasNext()) {
            NoteGameV3 note = iterator.next();
            note.draw(batch, delta);
            if (note.complate) {
                iterator.remove();
            }
        }
    }


    /**
     * Adds a particle from pool at an object's position and leaves its type at the ParticleV3
     * default.
     */
    public void addParticle(ParticleEffectPool pool, GameObjectV3 object) {
        ParticleV3 par = new ParticleV3(pool);
        par.setPosition(object.getX(), object.getY());
        arrparticle.add(par);
    }

    /**
     * Adds a typed particle: updateParticle() moves type 2 with boats and type 4 with the plane,
     * and drawobject() draws type 4 apart from the rest.
     */
    public void addParticle(ParticleEffectPool pool, float x, float y,int type) {
        ParticleV3 par = new ParticleV3(pool);
        par.setPosition(x, y);
        par.type = type;
        arrparticle.add(par);
    }

    /**
     * Steps every particle and removes finished ones (after disposing them), type 2 particles near
     * a dead boat, and any below y -200; a type 4 particle is then pinned under the plane.
     */
    private void updateParticle(float delta) {
        Iterator<ParticleV3> iterator = arrparticle.iterator();
        // A particle is removed at most once: each removal goes on to the next particle.
        particles:
        while (iterator.hasNext()) {
            ParticleV3 particle = iterator.next();
            particle.update(delta);
            if (particle.isFinish()) {
                particle.dispose();
                iterator.remove();
                continue;
            }
            // A type 2 particle is moved to each boat in turn, so it ends the pass on the last
            // boat in arrBoat, and it is dropped as soon as any boat in the list is DIE.
            for (EnemyBoatV3 boat : arrBoat) {
                if(particle.type == 2) {
                    particle.setPosition(boat.getX() + boat.getWidth() / 2, boat.getY() - 10);
                    if (boat.state == EnemyBoatV3.STATEENEMYBOAT.DIE) {
                        iterator.remove();
                        continue particles;
                    }
                }
            }

            if (particle.getY() < -200) {
                iterator.remove();
                continue;
            }
            // The trail follows the plane and sits 10 higher for each plane type above 1.
            if(particle.type == 4){
                particle.setPosition(player.getX() + player.getWidth()/2 - 30 , player.getY() + 10+((AssetsV3.type_player-1)*10));
            }

        }
    }
    /**
     * Draws all particles except type 4, which drawobject() draws later, just before the plane.
     */
    private void drawParticel() {
        Iterator<ParticleV3> iterator = arrparticle.iterator();
        while (iterator.hasNext()) {
            ParticleV3 particle = iterator.next();
            if(particle.type != 4){
                particle.draw(batch);
            }
        }
    }
    /**
     * Weather particles have their own list so drawRain() can draw them after every other object.
     */
    private void addRain(ParticleEffectPool pool, float x, float y, int type) {
        ParticleV3 par = new ParticleV3(pool);
        par.setPosition(x, y);
        par.type = type;
        arrparticleRain.add(par);
    }

    /**
     * Finished weather particles are disposed and removed; this class adds each weather only once
     * per level, so rain or snow ends when its effect finishes.
     */
    private void updateRain(float delta) {
        Iterator<ParticleV3> iterator = arrparticleRain.iterator();
        while (iterator.hasNext()) {
            ParticleV3 particle = iterator.next();
            particle.update(delta);
            if (particle.isFinish()) {
                particle.dispose();
                iterator.remove();
            }
        }
    }

    private void drawRain() {
        Iterator<ParticleV3> iterator = arrparticleRain.iterator();
        while (iterator.hasNext()) {
            ParticleV3 particle = iterator.next();
            particle.draw(batch);
        }
    }

    /**
     * The RUNNING update pass, in an order the checks rely on. Weather is added once. background()
     * spawns first; boats, tanks and cannons then test player bullets where the last pass left
     * them, before bulletplayer() fires and moves new ones. blood() must run inside the open
     * batch. killAll() comes before scanskill(), so a new sweep moves in the same pass.
     */
    private void running(float delta) {
        if (addRain) {
            addRain(poolparticleRain, 10, 0, 1);
            addRain = false;
        }
        if (addSnow) {
            addRain(poolparticleSnow, 10, 0, 1);
            addSnow = false;
        }
        background(delta);
        boat(delta);
        tank(delta);
        cannon(delta);
        blood();
        bulletplayer(delta);
        enemy(batch, delta);
        bulletEnemy(delta, batch);
        gift(delta);
        boss(delta);
        bulletboss(delta);
        killAll();
        scanskill(delta);
        updateParticle(delta);
        updateRain(delta);
        clound(delta);
    }

    /**
     * Draws every object back to front, in every state: ground layer, particles, cannons, the
     * boss, enemy and boss bullets, clouds, the plane trail, kids, hotong and plane, rockets,
     * player bullets, planes, pickups, notes, the sweep, and weather last. drawplayer() and
     * rocket() also run game logic here, outside the state switch.
     */
    private void drawobject(float delta) {
        drawbackGround(batch, delta);
        drawParticel();
        drawCannon();
        drawboss(delta);
        drawbulletEnemy(delta);
        drawbulletboss(delta);
        drawclound();
        Iterator<ParticleV3> iterator = arrparticle.iterator();
        while (iterator.hasNext()) {
            ParticleV3 particle = iterator.next();
            if(particle.type ==4 ){
                particle.draw(batch);
            }
        }
        drawplayer(delta);
        rocket(delta);
        loadmap.rocketboss(batch,delta,running,this);
        drawbulletplayer(delta);
        drawEnemy(delta);
        drawGift(delta);
        drawNote(delta);
        drawscanskill();
        drawRain();
    }

    /**
     * HUD flash flags, one per kill category, with their timers: a kill sets a flag, and the
     * RUNNING branch shows the highlighted icon for 0.3 s before clearing it.
     */
    boolean tangMB, tangT, tangXT, tangLC;
    float time_tangMB, time_tangT, time_tangXT, time_tangLC;

    /**
     * Draws the victory fireworks once number_setStar is set, one burst per star. With 1 star the
     * first burst starts after 0.2 s, with 2 the second follows at 0.6 s, and with 3 the third at
     * 1.0 s. During play number_setStar is 0, so no case matches and nothing is drawn or timed.
     */
    private void drawEffectsWin(float delta,int num) {
        switch (num){
            case 1:
                time_effects += Gdx.graphics.getDeltaTime();
                if (time_effects > 0.2f) {
                    for (int i = effects.size - 1; i >= 0; i--) {
                        ParticleEffectPool.PooledEffect effect = effects.get(i);
                        // Each frame the effect jumps to a new random point in the upper area, x
                        // 40 to 400 and y 470 to 760; once complete it is freed and dropped from
                        // its array, so each burst plays once.
                        effect.setPosition(MathUtils.random(40, 400), MathUtils.random(470, 760));
                        effect.draw(batch, delta);
                        if (effect.isComplete()) {
                            effect.free();
                            effects.removeIndex(i);
                        }
                    }
                }
                break;
            case 2:
                {
                    time_effects += Gdx.graphics.getDeltaTime();
                    if (time_effects > 0.2f) {
                        for (int i = effects.size - 1; i >= 0; i--) {
                            ParticleEffectPool.PooledEffect effect = effects.get(i);
                            effect.setPosition(MathUtils.random(40, 400), MathUtils.random(470, 760));
                            effect.draw(batch, delta);
                            if (effect.isComplete()) {
                                effect.free();
                                effects.removeIndex(i);
                            }
                        }
                    }
                    if (time_effects > 0.6f) {
                        for (int i = effects1.size - 1; i >= 0; i--) {
                            ParticleEffectPool.PooledEffect effect = effects1.get(i);
                            effect.setPosition(MathUtils.random(40, 400), MathUtils.random(470, 760));
                            effect.draw(batch, delta);
                            if (effect.isComplete()) {
                                effect.free();
                                effects1.removeIndex(i);
                            }
                        }
                    }
                }
                break;
            // For three stars the same bursts use the lower area, x 220 to 570 and y 100 to 280.
            case 3:
                {
                    time_effects += Gdx.graphics.getDeltaTime();
                    if (time_effects > 0.2f) {
                        for (int i = effects.size - 1; i >= 0; i--) {
                            ParticleEffectPool.PooledEffect effect = effects.get(i);
                            effect.setPosition(MathUtils.random(220, 570), MathUtils.random(100, 280));
                            effect.draw(batch, delta);
                            if (effect.isComplete()) {
                                effect.free();
                                effects.removeIndex(i);
                            }
                        }
                    }
                    if (time_effects > 0.6f) {
                        for (int i = effects1.size - 1; i >= 0; i--) {
                            ParticleEffectPool.PooledEffect effect = effects1.get(i);
                            effect.setPosition(MathUtils.random(220, 570), MathUtils.random(100, 280));
                            effect.draw(batch, delta);
                            if (effect.isComplete()) {
                                effect.free();
                                effects1.removeIndex(i);
                            }
                        }
                    }
                    if (time_effects > 1.0f) {
                        for (int i = effects2.size - 1; i >= 0; i--) {
                            ParticleEffectPool.PooledEffect effect = effects2.get(i);
                            effect.setPosition(MathUtils.random(220, 570), MathUtils.random(100, 280));
                            effect.draw(batch, delta);
                            if (effect.isComplete()) {
                                effect.free();
                                effects2.removeIndex(i);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The frame updates the overlays, fades music on boss maps and refreshes killpercen, then
     * draws world objects and runs the gameState branch inside batch. After that the warning is
     * drawn with batch1, baove over the world, the stage on top, and the fireworks above the
     * stage, and the camera moves last.
     */
    @Override
    void draw(float delta) {
        movescreen.update(game);
        napxu.update();
        shop.update();
        // On maps ending in 9, after BOSS_TIME the level music fades out at 0.05 per second (0.4 to 0
        // in 8 s), and stays at 0: OpenAL rejects a negative volume. The already playing boss
        // track then fades in to a cap of 0.4.
        if (AssetsV3.mapID % 10 == 9 && timegame > LoadMapV3.BOSS_TIME) {
            playvolume = Math.max(0, playvolume -delta/20);
            AssetsV3.manchoi1.setVolume(playvolume);
            AssetsV3.manchoi2.setVolume(playvolume);
            AssetsV3.manchoi3.setVolume(playvolume);
            if (playvolume <= 0) {
                playvolume = 0;
                bossvolume = bossvolume + delta/20;
            }
            if (bossvolume >= 0.4f) {
                bossvolume = 0.4f;
            }
            AssetsV3.boss.setVolume(bossvolume);
        }
        // killpercen is the truncated percentage of spawned planes that died with a tally: 13 of
        // 19 gives 68.42, stored as 68. Rocket and sweep kills count too. Until the first spawn it
        // keeps its value, avoiding a division by zero.
        if(count_enemy!=0){
            killpercen = (int) ((float) numEnemy[0] / count_enemy * 100);
        }

        // running mirrors RUNNING for the draw helpers, which use it to freeze animation timers in
        // every other state.
        if (gameState == GAME_STATE.RUNNING) {
            running = true;
        } else {
            running = false;
        }
        batch.begin();
        drawobject(delta);
        switch (gameState) {
            // CREAT is the 4 s countdown. The world scrolls, spawn timers run, and the ground and
            // plane are drawn again over drawobject()'s layer; timegame counts these 4 s as well.
            case CREAT:
                timegame += Gdx.graphics.getDeltaTime();
                background(delta);
                drawbackGround(batch, delta);
                // countdown starts at 4 and shows its whole part while it is above 1, so 3, 2 and
                // 1 each show for about a second, followed by GO !!! for the last second.
                countdown -= delta;
                drawplayer(delta);
                if (countdown > 1) {
                    font_score.draw(batch,"" + (int)countdown,240,450);
                } else {
                    font_score.draw(batch,"GO !!!",220,450);
                }
                if (timegame >= 4) {
                    gameState = GAME_STATE.RUNNING;
                }
                baove.act(delta);
                // Stage.act() without an argument uses the frame time capped at 1/30 s, so the
                // buttons and playerAction's glide move during the countdown.
                stage.act();
                break;
            // RUNNING advances timegame, runs the update pass, then draws the fixed HUD with
            // stageBatch: damage cracks, charge counts, mission counters and weather overlays.
            case RUNNING:
                timegame += Gdx.graphics.getDeltaTime();
                running(delta);
                stageBatch.begin();
                // Cracks pile up as the health ratio falls: one below 0.7, two below 0.6, three
                // below 0.3 and four below 0.2; each lower band redraws the ones before it, so
                // they stack.
                if (bloodplayer / player.blood < 0.7f) {
                    stageBatch.draw(LoadAnimationTextureV3.break1, 81, 60);
                }
                if (bloodplayer / player.blood < 0.6f) {
                    stageBatch.draw(LoadAnimationTextureV3.break1, 81, 60);
                    stageBatch.draw(LoadAnimationTextureV3.break1, 330, 185);
                }
                if (bloodplayer / player.blood < 0.3f) {
                    stageBatch.draw(LoadAnimationTextureV3.break1, 81, 60);
                    stageBatch.draw(LoadAnimationTextureV3.break1, 330, 185);
                    stageBatch.draw(LoadAnimationTextureV3.break2, 165, 414);
                }
                // Below 0.2 a timer runs in 0.4 s cycles, and sapchet is shown during the first
                // 0.2 s of each cycle, which makes it blink.
                if (bloodplayer / player.blood < 0.2f) {
                    time_sapchet += delta;
                    if (time_sapchet < 0.4f && time_sapchet > 0.2f) {
                        sapchet = false;
                    } else if (time_sapchet <= 0.2f) {
                        sapchet = true;
                    }
                    if (time_sapchet >= 0.4f) {
                        time_sapchet = 0;
                    }
                    stageBatch.draw(LoadAnimationTextureV3.break1, 81, 60);
                    stageBatch.draw(LoadAnimationTextureV3.break1, 330, 185);
                    stageBatch.draw(LoadAnimationTextureV3.break2, 165, 414);
                    stageBatch.draw(LoadAnimationTextureV3.break3, 0, 0);
                    if (sapchet) {
                        stageBatch.draw(LoadAnimationTextureV3.sapchet, 0, 0);
                    }
                }
                // Charge counts sit next to the kids and rocket buttons, centred in a box 20 wide.
                font_skill.drawMultiLine(stageBatch, "" + AssetsV3.countDETU, 435, 418, 20, BitmapFont.HAlignment.CENTER);
                font_skill.drawMultiLine(stageBatch, "" + AssetsV3.countTenLua, 435, 317, 20, BitmapFont.HAlignment.CENTER);
                // With the AssetsV3.killPercen option each category shows kills against its
                // SelectMapV3 target, for example 12 / 30 planes. After each kill its icon swaps
                // to the highlighted image, drawn a few units lower and to the left, for 0.3 s.
                if (AssetsV3.killPercen) {
                    if (tangMB) {
                        time_tangMB += delta;
                        stageBatch.draw(LoadAnimationTextureV3.missionplane2, 268, 756);
                        if (time_tangMB > 0.3f) {
                            tangMB = false;
                            time_tangMB = 0;
                        }
                    } else {
                        stageBatch.draw(LoadAnimationTextureV3.missionplane, 270, 760);
                    }
                    font_mission.draw(stageBatch, numEnemy[0] + " / " + SelectMapV3.numfly, 270, 755);
                    {
                        if (tangLC) {
                            time_tangLC += delta;
                            stageBatch.draw(LoadAnimationTextureV3.missionlocot2, 326, 756);
                            if (time_tangLC > 0.3f) {
                                tangLC = false;
                                time_tangLC = 0;
                            }
                        } else {
                            stageBatch.draw(LoadAnimationTextureV3.missionlocot, 330, 760);
                        }
                        font_mission.draw(stageBatch, numEnemy[3] + " / " + SelectMapV3.numcannon, 330, 755);
                    }
                    {
                        if (tangT) {
                            time_tangT += delta;
                            stageBatch.draw(LoadAnimationTextureV3.missiontau2, 386, 756);
                            if (time_tangT > 0.3f) {
                                tangT = false;
                                time_tangT = 0;
                            }
                        } else {
                            stageBatch.draw(LoadAnimationTextureV3.missiontau, 390, 760);
                        }
                        font_mission.draw(stageBatch, numEnemy[2] + " / " + SelectMapV3.numboat, 390, 755);
                    }
                    {
                        if (tangXT) {
                            time_tangXT += delta;
                            stageBatch.draw(LoadAnimationTextureV3.missiontank2, 426, 755);
                            if (time_tangXT > 0.3f) {
                                tangXT = false;
                                time_tangXT = 0;
                            }
                        } else {
                            stageBatch.draw(LoadAnimationTextureV3.missiontank, 430, 760);
                        }
                        font_mission.draw(stageBatch, numEnemy[1] + " / " + SelectMapV3.numtank, 430, 755);
                    }
                }
                if (AssetsV3.rain) {
                    stageBatch.draw(LoadAnimationTextureV3.hieuungmua, -50, 0);
                }
                if (AssetsV3.snow) {
                    stageBatch.draw(LoadAnimationTextureV3.hieuungtuyet, -50, 0);
                }
                stageBatch.end();
                // baove is acted here and in CREAT but in no other state, so its actions stop
                // outside play.
                baove.act(delta);
                stage.act();
                break;
            // PAUSE slides the shop in once per pause with a circle ease and asks for an ad when
            // the slide ends. pauseActor blocks repeats until a pause path clears it, and
            // stage.act() keeps stage actors moving while the game is frozen.
            case PAUSE:
                if (!pauseActor) {
                    shop.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.circle), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            MainGameV3.handle.showStartAppAds();
                        }
                    })));
                    pauseActor = true;
                }
                stage.act();
                break;
            // GAMEOVER plays 3.8 s of looping explosion frames at fixed spots with the camera
            // shaking, then shows the result panel.
            case GAMEOVER:
                time_runningtocomplate += delta;
                if (time_runningtocomplate < 3.8f) {
                    vibrate = true;
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_runningtocomplate, true), 0, 100);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 100, 200);
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_runningtocomplate, true), 300, 300);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 200, 400);
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_runningtocomplate, true), 100, 500);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 0, 600);
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_runningtocomplate, true), 200, 700);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 400, 0);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 0, 200);
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_runningtocomplate, true), 200, 300);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 300, 600);
                } else {
                    // gameoveactor makes this block run once: 100 coins, a toast and an ad, then
                    // the panel slides up and the lose stamp shrinks onto it when the panel
                    // arrives.
                    if (!gameoveactor) {
                        SettingGameV3.addMoney(100);
                        MainGameV3.handle.showToast("You have got 100 coints",1);
                        MainGameV3.handle.ShowAds();
                        win.addAction(Actions.sequence(Actions.moveTo(30, 135, 0.5f, Interpolation.circle), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                condauLose.addAction(Actions.scaleTo(1,1,0.1f));
                                MainGameV3.handle.showStartAppAds();
                            }
                        })));
                        win.addActor(condauLose);
                        {
                            // A loss resets the kids charges to 0 and the rocket charges to 1, and
                            // the panel shows the tallies as they stood at the end.
                            AssetsV3.countDETU = 0;
                            AssetsV3.countTenLua = 1;
                            totalScore.setText("Score : " + SCORE);
                            totalMoney.setText("Coins : " + SettingGameV3.getmoney());
                            for (int i = 0; i < 5; i++) {
                                lblnumEnemy[i].setText("" + numEnemy[i]);
                                lblscoreEnemy[i].setText("" + scoreEnemy[i]);
                            }
                        }
                        gameoveactor = true;
                    }
                }
                stage.act();
                break;
            // COMPLATED first spends 3.8 s clearing the field, requesting a sweep and shaking the
            // camera every frame. killAll() starts a sweep only when none is active, so sweeps run
            // back to back while explosions loop at fixed spots.
            case COMPLATED:
                time_runningtocomplate += delta;
                if (time_runningtocomplate < 3.8f) {
                    killAll = true;
                    vibrate = true;
                    killAll();
                    scanskill(delta);
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_runningtocomplate, true), 0, 100);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 100, 200);
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_runningtocomplate, true), 300, 300);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 200, 400);
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_runningtocomplate, true), 100, 500);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 0, 600);
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_runningtocomplate, true), 200, 700);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 400, 0);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 0, 200);
                    batch.draw(LoadAnimationTextureV3.explosion.getKeyFrame(time_runningtocomplate, true), 200, 300);
                    batch.draw(LoadAnimationTextureV3.explosion2.getKeyFrame(time_runningtocomplate, true), 300, 600);

                } else {
                    // time_complate times the reveal that follows the 3.8 s.
                    time_complate += delta;
                    if (!complateactor) {
                        // The one-time setup empties the enemy and bullet lists, rates the level,
                        // saves stars and map progress, and fills the panel.
                        arrBulletPlayer.clear();
                        arrBulletEnemy.clear();
                        arrEnemy.clear();
                        arrBoat.clear();
                        arrCannon.clear();
                        arrTank.clear();
                        arrhd981.clear();
                        // Stars come from killpercen: below 70 gives 1, 70 to 89 gives 2 and 90 to
                        // 100 gives 3, so 85 gives 2.
                        if(killpercen <70) {
                            number_setStar=1;
                        }
                        if (killpercen >= 70 && killpercen < 90) {
                            number_setStar = 2;
                        }
                        if (killpercen >= 90&&killpercen<=100){
                            number_setStar = 3;
                        }
                        SettingGameV3.addStar(AssetsV3.mapID, number_setStar);
                        // Maps ending in 9 pass mapID + 1 to SettingGameV3.addMap(); all other
                        // maps pass mapID.
                        if (AssetsV3.mapID % 10 == 9) {
                            SettingGameV3.addMap(AssetsV3.mapID+1);
                        }else{
                            SettingGameV3.addMap(AssetsV3.mapID);
                        }
                           win.addAction(Actions.moveTo(30, 135, 0.5f, Interpolation.circle));
                        totalScore.setText("Score : " + SCORE);
                        // On maps ending in 2 or 6 the kill counts are shown against their
                        // SelectMapV3 targets as n/target; other maps show plain counts.
                        if(AssetsV3.mapID%10 != 2 && AssetsV3.mapID%10 != 6) {
                            for (int i = 0; i < 5; i++) {
                                lblnumEnemy[i].setText("" + numEnemy[i]);
                                lblscoreEnemy[i].setText("" + scoreEnemy[i]);
                            }
                        }else{
                            lblnumEnemy[0].setText(numEnemy[0]+"/"+SelectMapV3.numfly);
                            lblnumEnemy[1].setText(numEnemy[1]+"/"+SelectMapV3.numtank);
                            lblnumEnemy[2].setText(numEnemy[2]+"/"+SelectMapV3.numboat);
                            lblnumEnemy[3].setText(numEnemy[3]+"/"+SelectMapV3.numcannon);
                            lblnumEnemy[4].setText(""+numEnemy[4]);
                            lblscoreEnemy[0].setText(""+scoreEnemy[0]);
                            lblscoreEnemy[1].setText(""+scoreEnemy[1]);
                            lblscoreEnemy[2].setText(""+scoreEnemy[2]);
                            lblscoreEnemy[3].setText(""+scoreEnemy[3]);
                            lblscoreEnemy[4].setText(""+scoreEnemy[4]);
                        }
                        complateactor = true;
                    }
                    // The reveal runs on time_complate: from 0.7 s the earned star images join the
                    // panel and star 1 bounces in, then star 2 at 1.2 s and star 3 at 1.7 s. The
                    // coin reward of 200, 300 or 400 for 1, 2 or 3 stars comes once the last
                    // earned star has landed, at 1.2, 1.7 or 2.2 s, guarded by condauwinactor, and
                    // the win stamp then shrinks from scale 3 to 1.
                    if (time_complate > 0.7f) {
                        switch (number_setStar) {
                            case 1:
                                win.addActor(star1);
                                if (time_complate > 1.2f && !condauwinactor) {
                                    SettingGameV3.addMoney(200);
                                    MainGameV3.handle.ShowAds();
                                    MainGameV3.handle.showToast("You have got 200 coints",1);
                                    condauWin.addAction(Actions.sequence(Actions.scaleTo(1,1,0.1f),Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            MainGameV3.handle.showStartAppAds();
                                        }
                                    })));
                                    condauwinactor = true;
                                    Draweffectwin = true;
                                }
                                break;
                            case 2:
                                win.addActor(star2);
                                win.addActor(star1);
                                if (time_complate > 1.7f && !condauwinactor) {
                                    SettingGameV3.addMoney(300);
                                    MainGameV3.handle.ShowAds();
                                    MainGameV3.handle.showToast("You have got 300 coints",1);
                                    condauWin.addAction(Actions.sequence(Actions.scaleTo(1,1,0.1f),Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            MainGameV3.handle.showStartAppAds();
                                        }
                                    })));
                                    condauwinactor = true;
                                    Draweffectwin = true;
                                }
                                break;
                            case 3:
                                win.addActor(star3);
                                win.addActor(star2);
                                win.addActor(star1);
                                if (time_complate > 2.2f && !condauwinactor) {
                                    SettingGameV3.addMoney(400);
                                    MainGameV3.handle.ShowAds();
                                    MainGameV3.handle.showToast("You have got 400 coints",1);
                                    condauWin.addAction(Actions.sequence(Actions.scaleTo(1,1,0.1f),Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            MainGameV3.handle.showStartAppAds();
                                        }
                                    })));
                                    condauwinactor = true;
                                    Draweffectwin = true;
                                }
                                break;
                        }
                        // Re-adding the stamp every frame keeps one copy, because libGDX's
                        // Group.addActor() first detaches an actor from its current parent.
                        win.addActor(condauWin);
                        if(!star1actor) {
                            star1.addAction(Actions.moveTo(111, 421, 0.5f, Interpolation.bounceOut));
                            star1actor = true;
                        }

                    }
                    if (time_complate > 1.2f) {
                        if(!star2actor) {
                            star2.addAction(Actions.moveTo(174, 421, 0.5f, Interpolation.bounceOut));
                            star2actor = true;
                        }
                    }
                    if (time_complate > 1.7f) {
                        if(!star3actor) {
                            star3.addAction(Actions.moveTo(237, 420, 0.5f, Interpolation.bounceOut));
                        }
                        star3actor =true;
                    }
                }
                // Coins are refreshed on every COMPLATED frame, so the panel shows the reward as
                // soon as it is added.
                totalMoney.setText("Coins : " + SettingGameV3.getmoney());
                stage.act();
                break;
        }
        // The warning is drawn with batch1, which this class never gives a projection, so it uses
        // SpriteBatch's default screen projection rather than the world camera; batch is closed
        // around it.
        warning.act(delta);
        batch.end();
        batch1.begin();
        warning.draw(batch1, 1);
        batch1.end();
        batch.begin();
        // The shield lasts 10 s from the start of the level or the last shield pickup, not
        // counting time in pause, and is drawn only while active.
        if (checkbaove) {
            baove.draw(batch, 1);
            if (gameState != GAME_STATE.PAUSE) {
                timebaove += Gdx.graphics.getDeltaTime();
            }
        }
        // When the 10 s run out the flag drops and the timer resets, ready for the next type 7
        // pickup.
        if (timebaove > 10) {
            checkbaove = false;
            timebaove = 0;
        }
        // baove is placed after it is drawn, so it shows where the plane was on the previous
        // frame; its x moves left by 5 per plane type.
        baove.setPosition(player.getX() - 20-(AssetsV3.type_player*5), player.getY() - 60);
        batch.end();
        // The stage draws between batch sessions, over the world and the HUD; the fireworks are
        // drawn after it, so they appear over the result panel.
        stage.draw();
        batch.begin();
        drawEffectsWin(delta,number_setStar);
        batch.end();

        // The camera moves last, after everything has been drawn at its old position.
        camera();
    }

    /**
     * An app pause during play or countdown becomes PAUSE, with the shop sliding in; GAMEOVER,
     * COMPLATED and an existing PAUSE are left as they are.
     */
    @Override
    public void pause() {
        super.pause();
        if (gameState == GAME_STATE.RUNNING || gameState == GAME_STATE.CREAT) {
            pauseActor = false;
            gameState = GAME_STATE.PAUSE;
        }
    }

    /**
     * On resume the game stays paused, so play continues only after an input that sets RUNNING,
     * such as the pause button or the back key.
     */
    @Override
    public void resume() {
        super.resume();
        if (gameState == GAME_STATE.RUNNING) {
            gameState = GAME_STATE.PAUSE;
        }
        if (gameState == GAME_STATE.CREAT) {
            gameState = GAME_STATE.PAUSE;
        }
    }

    /**
     * Empties the main lists and drops the per-type spawn arrays, so creatEnemy() must not run
     * after this; replay calls it before making the new screen.
     */
    @Override
    public void dispose() {
        super.dispose();
        arrBGR.clear();
        arrBulletEnemy.clear();
        arrBulletPlayer.clear();
        arrEnemy.clear();
        arrGift.clear();
        count = null;
        time_add_enemy = null;
    }

    /**
     * Disposes the fonts, batch1, the shape renderer, the particle templates the pools were built
     * from, movescreen, and a flying boss if one exists.
     */
    @Override
    protected void release() {
        font_score.dispose();
        font_note.dispose();
        font_skill.dispose();
        font_mission.dispose();
        batch1.dispose();
        shape.dispose();
        effect.dispose();
        effectsmoke.dispose();
        effectwave.dispose();
        effectrain.dispose();
        effectsnow.dispose();
        effectduoimaybay.dispose();
        bombEffectwin.dispose();
        movescreen.dispose();
        if (loadmap.bossFly != null) {
            loadmap.bossFly.dispose();
        }
    }
}
