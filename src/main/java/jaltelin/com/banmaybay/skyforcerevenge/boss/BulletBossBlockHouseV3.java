package jaltelin.com.banmaybay.skyforcerevenge.boss;

import jaltelin.com.banmaybay.skyforcerevenge.bullet.BulletV3;

/**
 * Adds nothing to BulletV3, and the constructor sets no fields.
 */
public class BulletBossBlockHouseV3 extends BulletV3
{
    public BulletBossBlockHouseV3()
    {

    }
}
