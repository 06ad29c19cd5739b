package jaltelin.com.banmaybay.skyforcerevenge.hs;

import java.util.Locale;

public class HStringV3 {

    /**
     * Groups the thousands with commas: 50000 gives "50,000".
     */
    public static String MoneyFomat(int money) {
        return String.format(Locale.US, "%,d", money);
    }
}
