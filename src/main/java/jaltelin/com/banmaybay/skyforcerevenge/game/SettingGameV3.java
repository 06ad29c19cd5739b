/*
 * Saves game progress and options in a libGDX Preferences store, opened once in the static
 * initialiser, so Gdx.app must exist before this class is first used. load writes defaults when
 * core keys are missing. Every setter writes its key and then calls flush, so the change reaches
 * storage at once. Keys are plain strings: a map id as its decimal text holds that map's star
 * rating, and damage, health or time followed by a slot number from 1 to 4 holds an upgrade level.
 */
package jaltelin.com.banmaybay.skyforcerevenge.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SettingGameV3 {
	public static Preferences pref;
	/**
	 * Only removeADS sets this, and only in memory; load does not read it back from the saved
	 * removeADS key.
	 */
	public static boolean version_pro;
	static {
		pref = Gdx.app.getPreferences("skyforcerevenge.preference");
	}

	public static void load() {
		// If any of the six core keys is missing, volume, vibrate, money, map, player, nhanxu and
		// removeADS are all overwritten with defaults, even values already saved. The per-map
		// keys, upgrade keys and nhanxu1 to nhanxu10 are written only where absent, so saved stars
		// and upgrade levels survive.
		if (!pref.contains("volume") || !pref.contains("map") || !pref.contains("vibrate") || !pref.contains("money")
		|| !pref.contains("player") || !pref.contains("removeADS")) {
			pref.putBoolean("volume", true);
			pref.putBoolean("vibrate", true);
			pref.putInteger("money", 3000);
			 pref.putInteger("map", 0);
			pref.putInteger("player", 1);
			for (int i = 0; i < 100; i++) {
				if (!pref.contains(i + "")) {
					pref.putInteger(i + "", 0);
				}
			}
			for (int i = 1; i < 5; i++) {
				if (!pref.contains("damage" + i)) {
					pref.putInteger("damage" + i, 0);
				}
				if (!pref.contains("health" + i)) {
					pref.putInteger("health" + i, 0);
				}
				if (!pref.contains("time" + i)) {
					pref.putInteger("time" + i, 0);
				}
			}
			for (int i=1;i<11;i++) {
				if (!pref.contains("nhanxu" + i)) {
					pref.putBoolean("nhanxu" + i, false);
				}
			}
			pref.putBoolean("nhanxu", false);
			pref.putBoolean("removeADS",false);
			pref.flush();
			}
	}
	
	

	public static void addDamage(int id) {
		// getInteger returns 0 for a key that was never written, so the first increment gives 1.
		int damage = pref.getInteger("damage" + id) + 1;
		pref.putInteger("damage" + id, damage);
		pref.flush();
	}

	public static void divDamage(int id) {
		int damage = pref.getInteger("damage" + id) - 1;
		pref.putInteger("damage" + id, damage);
		pref.flush();
	}

	public static int getDamage(int id) {
		return pref.getInteger("damage" + id);
	}

	public static void addHealth(int id) {
		int health = pref.getInteger("health" + id) + 1;
		pref.putInteger("health" + id, health);
		pref.flush();
	}

	public static void divHealth(int id) {
		int health = pref.getInteger("health" + id) - 1;
		pref.putInteger("health" + id, health);
		pref.flush();
	}

	public static int getHealth(int id) {
		return pref.getInteger("health" + id);
	}

	public static void addTime(int id) {
		int time = pref.getInteger("time" + id) + 1;
		pref.putInteger("time" + id, time);
		pref.flush();
	}

	public static void divTime(int id) {
		int time = pref.getInteger("time" + id) - 1;
		pref.putInteger("time" + id, time);
		pref.flush();
	}

	public static int getTime(int id) {
		return pref.getInteger("time" + id);
	}

	/**
	 * Keeps the best rating. The new value is written only if it beats the saved one, and only for
	 * a map id whose key already exists, which after load means 0 to 99. Example: with 2 saved,
	 * addStar(5, 3) stores 3, and a later addStar(5, 1) leaves 3.
	 */
	public static void addStar(int mapid, int star) {
		for (int i = 0; i < 100; i++) {
			if (pref.contains(mapid + "")) {
				if (getStar(mapid) < star) {
					pref.putInteger(mapid + "", star);
					pref.flush();
				}
			}
		}
	}

	public static int getStar(int mapid) {
		return pref.getInteger(mapid + "");
	}

	public static void setVolume(boolean vol){
		pref.putBoolean("volume",vol);
		pref.flush();
	}

	public static boolean getVolume(){
		return pref.getBoolean("volume");
	}
	public static void setNhanxu(int id){
		pref.putBoolean("nhanxu"+id,true);
		pref.flush();
	}

	public static boolean getNhanxu(int id){
		return pref.getBoolean("nhanxu"+id);
	}

	public static void setVibrate(boolean vib){
		pref.putBoolean("vibrate",vib);
		pref.flush();
	}

	public static boolean getVibrate(){
		return pref.getBoolean("vibrate");
	}

	/**
	 * Saves the highest map reached. With 5 saved, addMap(3) keeps 5 and addMap(7) stores 7; the
	 * key is written and flushed either way.
	 */
	public static void addMap(int addmap) {
		int map = pref.getInteger("map");
		if (map < addmap){
			map = addmap;
		}
		pref.putInteger("map", map);
		pref.flush();
	}

	public static int getMap() {
		return pref.getInteger("map");
	}


	/**
	 * A negative amount lowers the total, so the same call both awards and spends money.
	 */
	public static void addMoney(int addmoney) {
		int money = pref.getInteger("money")+addmoney;
		pref.putInteger("money", money);
		pref.flush();
	}

	public static int getmoney() {
		return pref.getInteger("money");
	}

	/**
	 * Same keep-the-highest rule as addMap, applied to the player key.
	 */
	public static void addplayer(int addplayer) {
		int player = pref.getInteger("player");
		if (player < addplayer){
			player = addplayer;
		}
		pref.putInteger("player", player);
		pref.flush();
	}

	public static int getplayer() {
		return pref.getInteger("player");
	}

	public static boolean getADS() {
		return pref.getBoolean("removeADS");
	}
	public static void removeADS(){
		pref.putBoolean("removeADS",true);
		version_pro = true;
		pref.flush();
	}
}
