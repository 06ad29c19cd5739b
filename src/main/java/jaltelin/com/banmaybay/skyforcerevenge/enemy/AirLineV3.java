/*
 * Builds the flight path for one enemy from a numeric path type. The constructor picks a fixed or
 * partly random list of control points for that type and hands it to a BenzierV3, which is kept in
 * the public benzier field. EnemyV3 creates one of these on each set() and then drives its
 * position and angle through benzier each frame. Nothing else is done with the points after the
 * constructor.
 */
package jaltelin.com.banmaybay.skyforcerevenge.enemy;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import jaltelin.com.banmaybay.skyforcerevenge.hs.BenzierV3;

public class AirLineV3 {
    /**
     * Control points for the chosen type, in path order. A fresh array is made for every instance,
     * so random types get their own rolls.
     */
    Vector2[] points;
    /**
     * Public so EnemyV3 can call update(pathTime) and read x, y and getAngle() from it.
     */
    public BenzierV3 benzier;

    /**
     * A type with no case leaves points null, and that null is what BenzierV3 receives.
     */
    public AirLineV3(int type) {

        // control points of the flight path for each path type
        switch (type) {
            // Enters from the top left near (50, 850), swings right and back left, and ends below
            // and to the right at (400, -100).
            case 1:
                points = new Vector2[]{
                        new Vector2(50, 850),
                        new Vector2(400, 650),
                        new Vector2(500, 450),
                        new Vector2(0, 250),
                        new Vector2(100, 0),
                        new Vector2(400, -100)
                };
                break;
            // Twelve points that start and end near y 400 and sweep down to y -100 and up to y 800
            // in between, with (480, 400) used twice.
            case 6:
                points = new Vector2[]{
                        new Vector2(500, 400),
                        new Vector2(0, 400),
                        new Vector2(-100, 100),
                        new Vector2(240, -100),
                        new Vector2(680, 100),
                        new Vector2(480, 400),
                        new Vector2(-200, 400),
                        new Vector2(-100, 600),
                        new Vector2(240, 800),
                        new Vector2(480, 600),
                        new Vector2(480, 400),
                        new Vector2(-100, 400),
                };
                break;

            // Eight points that swing wide past both sides, to x 1000 and x -300, before ending
            // high at (380, 900).
            case 8:
                points = new Vector2[]{
                        new Vector2(0, 200),
                        new Vector2(1000, 200),

                        new Vector2(-300, 1000),
                        new Vector2(-200, 0),

                        new Vector2(700, 0),
                        new Vector2(480, 0),

                        new Vector2(380, 500),
                        new Vector2(380, 900),
                };
                break;
            // MathUtils.random(0, 400) returns an int from 0 to 400 inclusive, rolled separately
            // for start and end. Rolls of 120 and 300 give a straight run from (120, 800) down to
            // (300, -50).
            case 10:
                points = new Vector2[]{
                        new Vector2(MathUtils.random(0, 400), 800),
                        new Vector2(MathUtils.random(0, 400), -50),};
                break;
            // The reverse of type 10: bottom to top, with its own random x at each end.
            case 11:
                points = new Vector2[]{
                        new Vector2(MathUtils.random(0, 400), -50),
                        new Vector2(MathUtils.random(0, 400), 800),};
                break;
            // Left to right from x -50 to x 480, each end at a random height from 0 to 750.
            case 12:
                points = new Vector2[]{
                        new Vector2(-50, MathUtils.random(0, 750)),
                        new Vector2(480, MathUtils.random(0, 750)),};
                break;

            // The reverse of type 12: right to left at random heights.
            case 13:
                points = new Vector2[]{
                        new Vector2(480, MathUtils.random(0, 750)),
                        new Vector2(-50, MathUtils.random(0, 750)),};
                break;
            // Types 201 to 203 share the start (200, 800) and the same shape; each step moves the
            // middle points and the end down by 200, so the end y goes 750, 550, 350.
            case 201:
                points = new Vector2[]{
                        new Vector2(200, 800),
                        new Vector2(240, 600),
                        new Vector2(100, 400),
                        new Vector2(-100, 750),};
                break;
            case 202:
                points = new Vector2[]{
                        new Vector2(200, 800),
                        new Vector2(240, 400),
                        new Vector2(100, 200),
                        new Vector2(-100, 550),};
                break;
            case 203:
                points = new Vector2[]{
                        new Vector2(200, 800),
                        new Vector2(240, 200),
                        new Vector2(100, 0),
                        new Vector2(-100, 350),};
                break;

            // Types 204 to 206 follow the same scheme from (280, 800), bending right instead and
            // ending at x 550.
            case 204:
                points = new Vector2[]{
                        new Vector2(280, 800),
                        new Vector2(240, 600),
                        new Vector2(380, 400),
                        new Vector2(550, 750),};
                break;
            case 205:
                points = new Vector2[]{
                        new Vector2(280, 800),
                        new Vector2(240, 400),
                        new Vector2(380, 200),
                        new Vector2(550, 550),};
                break;
            case 206:
                points = new Vector2[]{
                        new Vector2(280, 800),
                        new Vector2(240, 200),
                        new Vector2(380, 0),
                        new Vector2(550, 350),};
                break;
            // Ten points; the far control (-600, -400) lies well outside the other points.
            case 301:
                points = new Vector2[]{
                        new Vector2(50, 800),
                        new Vector2(0, -100),
                        new Vector2(550, 0),
                        new Vector2(550, 900),
                        new Vector2(-100, 700),

                        new Vector2(-600, -400),

                        new Vector2(100, 100),
                        new Vector2(200, 200),
                        new Vector2(550, 300),};
                break;
            case 302:
                points = new Vector2[]{
                        new Vector2(500, 400),
                        new Vector2(0, 400),
                        new Vector2(100, 800),
                        new Vector2(300, 800),
                        new Vector2(300, 500),};
                break;
            // Type 401 is a straight drop along x 50; types 402 to 404 keep its first two points
            // and then bend right.
            case 401:
                points = new Vector2[]{
                        new Vector2(50, 800),
                        new Vector2(50, 0),
                };
                break;
            case 402:
                points = new Vector2[]{
                        new Vector2(50, 800),
                        new Vector2(50, 600),

                        new Vector2(150, 200),
                        new Vector2(350, 0),
                };
                break;
            case 403:
                points = new Vector2[]{
                        new Vector2(50, 800),
                        new Vector2(50, 600),

                        new Vector2(150, 200),
                        new Vector2(480, 100),
                };
                break;
            case 404:
                points = new Vector2[]{
                        new Vector2(50, 800),
                        new Vector2(50, 600),
                        new Vector2(100, 300),

                        new Vector2(480, 250),
                };
                break;
            // Types 405 to 408 start at the bottom, (380, 0), and climb; 405 goes straight up and
            // the others turn left after y 200.
            case 405:
                points = new Vector2[]{
                        new Vector2(380, 0),
                        new Vector2(380, 800),
                };
                break;
            case 406:
                points = new Vector2[]{
                        new Vector2(380, 0),
                        new Vector2(380, 200),

                        new Vector2(50, 300),
                        new Vector2(0, 600),
                };
                break;

            case 407:
                points = new Vector2[]{
                        new Vector2(380, 0),
                        new Vector2(380, 200),

                        new Vector2(100, 300),
                        new Vector2(100, 800),
                };
                break;
            case 408:
                points = new Vector2[]{
                        new Vector2(380, 0),
                        new Vector2(380, 200),

                        new Vector2(200, 300),
                        new Vector2(200, 800),
                };
                break;

            // Types 901 and 902 are four-point zigzags from the top; 902 starts at x 480 and
            // swings the other way.
            case 901:
                points = new Vector2[]{
                        new Vector2(0, 800),
                        new Vector2(400, 600),

                        new Vector2(0, 400),
                        new Vector2(300, 0),

                };
                break;
            case 902:
                points = new Vector2[]{
                        new Vector2(480, 800),
                        new Vector2(80, 600),

                        new Vector2(480, 400),
                        new Vector2(100, 0),

                };
                break;
        }

        // Built after the switch so it sees the array the case picked.
        benzier = new BenzierV3(points);
    }
}
