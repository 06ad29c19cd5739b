/*
 * Fields shared by bullets: damage, rotation angle, whether the bullet is alive or exploding, and
 * speed.
 */
package jaltelin.com.banmaybay.skyforcerevenge.bullet;

import jaltelin.com.banmaybay.skyforcerevenge.game.GameObjectV3;

public class BulletV3 extends GameObjectV3 {

    public float damge;
    public enum STATE {LIFE, EXPLOSION}
    public float angle;
    public STATE state;
    public float speed;
}
