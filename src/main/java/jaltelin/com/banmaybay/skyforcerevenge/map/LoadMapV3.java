package jaltelin.com.banmaybay.skyforcerevenge.map;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import jaltelin.com.banmaybay.skyforcerevenge.boss.BossFlyV3;
import jaltelin.com.banmaybay.skyforcerevenge.boss.BulletBossFlyV3;
import jaltelin.com.banmaybay.skyforcerevenge.player.PlayerV3;
import jaltelin.com.banmaybay.skyforcerevenge.screen.PlayScreenV3;

public class LoadMapV3 {
    public BossFlyV3 bossFly;
    public Array<BulletBossFlyV3> arrbulletbossFly = new Array<BulletBossFlyV3>();

    public void Sort(int mapID, float timegame, float delta, PlayScreenV3 playscreen) {
    }

    public void boss(float delta, PlayScreenV3 playscreen, boolean running) {
    }

    public void bulletboss(PlayScreenV3 playscreen, float delta) {
    }

    public void drawboss(SpriteBatch batch, boolean running, float delta, PlayerV3 player, PlayScreenV3 playscreen) {
    }

    public void drawbulletboss(SpriteBatch batch, boolean running) {
    }

    public void rocketboss(SpriteBatch batch, float delta, boolean running, PlayScreenV3 playscreen) {
    }
}
