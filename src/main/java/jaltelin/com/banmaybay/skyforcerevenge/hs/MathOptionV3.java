package jaltelin.com.banmaybay.skyforcerevenge.hs;

public class MathOptionV3 {

    /**
     * The binomial coefficient n choose k, the weight of control point k on a curve of degree n.
     */
    public static long binomial(int n, int k) {
        long result = 1;
        for (int i = 1; i <= k; i++) {
            result = result * (n - k + i) / i;
        }
        return result;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }
}
