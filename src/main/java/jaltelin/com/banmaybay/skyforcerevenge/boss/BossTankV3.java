package jaltelin.com.banmaybay.skyforcerevenge.boss;

/**
 * A boss type that adds nothing of its own to BossV3.
 */
public class BossTankV3 extends BossV3
{
}
