/*
 * Base for bosses: a game object with a life/death state, which starts in LIFE, and a score value.
 */
package jaltelin.com.banmaybay.skyforcerevenge.boss;

import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;

public class BossV3 extends GameObjectV3 {

    public enum BOSS_STATE
    {
        LIFE,
        DIE,
    }
    public BOSS_STATE boss_state=BossV3.BOSS_STATE.LIFE;
    public int score;


}
