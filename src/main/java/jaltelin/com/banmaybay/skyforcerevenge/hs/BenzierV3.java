/*
 * Evaluates a Bezier curve of degree n through the control points p at a parameter t, in Bernstein
 * form. The binomial weights are computed once in the constructor. update keeps the previous point
 * so that getAngle can report the heading of the last step.
 */
package jaltelin.com.banmaybay.skyforcerevenge.hs;

import com.badlogic.gdx.math.Vector2;

public class BenzierV3 {
    public float x, y;
    Vector2 cur = new Vector2();
    Vector2 old = new Vector2();

    Vector2[] p;
    int n;
    float[] param;

    public BenzierV3(Vector2[] p) {
        this.p = p;
        n = p.length - 1;
        param = getParamBenzier(n);
    }

    private float[] getParamBenzier(int n) {
        float[] val = new float[n + 1];
        for (int i = 0; i <= n; i++) {
            val[i] = MathOptionV3.binomial(n, i);
        }
        return val;
    }

    public void update(float t) {
        old.set(x, y);
        float px = 0, py = 0;
        for (int i = 0; i <= n; i++) {
            float coefficient =param[i];
            px += coefficient * Math.pow(1 - t, n - i) * Math.pow(t, i) * p[i].x;
            py += coefficient * Math.pow(1 - t,n - i) * Math.pow(t, i) * p[i].y;
        }
        x = px;
        y = py;
        // cur holds only the step since the previous update; getAngle adds 90 to its angle, so a
        // step straight down, (0, -1), gives 360.
        cur.set(x, y).sub(old);
    }

    public float getAngle() {
        return cur.angle() + 90;
    }
}
