package com.fenvonix.zuma.res;

import android.app.Activity;

import com.kk.res.MusicRes;
import com.kk.res.SoundRes;
import com.fenvonix.zuma.util.OptionsAudioData;

/**
 * 音频加载
 * 
 */
public class AudRes {
	/* 背景音乐 */
	public static final String INGAME = "mfx/InGame.mp3";
	public static final String MAP = "mfx/Map.mp3";
	
	/* 音效 */
	public static final String ARRANGE = "mfx/Arrange.mp3";
	public static final String BOMB = "mfx/Bomb.mp3";
	public static final String BUTTON = "mfx/Button.mp3";
	public static final String CHAINEFFECT1 = "mfx/ChainEffect1.mp3";
	public static final String CHAINEFFECT2 = "mfx/ChainEffect2.mp3";
	public static final String CHAINEFFECT3 = "mfx/ChainEffect3.mp3";
	public static final String CHAINEFFECT4 = "mfx/ChainEffect4.mp3";
	public static final String CHAINEFFECT5 = "mfx/ChainEffect5.mp3";
	public static final String IMPACT = "mfx/Impact.mp3";
	public static final String CONCLUDE = "mfx/Conclude.mp3";
	public static final String COUNTDOWN = "mfx/Countdown.mp3";
	public static final String DEATH = "mfx/Death.mp3";
	public static final String DOUBLEHIT= "mfx/DoubleHit.mp3";
	public static final String DYE = "mfx/Dye.mp3";
	public static final String ELIMINATE = "mfx/Eliminate.mp3";
	public static final String INTERCHANGE = "mfx/Interchange.mp3";
	public static final String LAUNCH = "mfx/Launch.mp3";
	public static final String LEVELON = "mfx/LevelOn.mp3";
	public static final String POISON = "mfx/Poison.mp3";
	public static final String RAINBOW = "mfx/Rainbow.mp3";
	public static final String RESURGENCE = "mfx/Resurgence.mp3";
	public static final String STAR01 = "mfx/Star01.mp3";
	public static final String STAR02 = "mfx/Star02.mp3";
	public static final String STAR03 = "mfx/Star03.mp3";
	public static final String TARGET = "mfx/Target.mp3";
	public static final String FOG = "mfx/Fog.mp3";
	public static final String FAIL = "mfx/fail.ogg";
	public static final String OBJECTIVE02 = "mfx/Objective02.mp3";
	
	public static final float MUSIC_VOLUME = 0.3f;/*背景音乐音量*/
	
	public static void loadAudios(Activity mActivity) {
		/**加载音乐*/
		MusicRes.loadMusicFromAssets(INGAME);
		MusicRes.loadMusicFromAssets(MAP);
		/**加载音效*/
		SoundRes.loadSoundFromAssets(ARRANGE);
		SoundRes.loadSoundFromAssets(BOMB);
		SoundRes.loadSoundFromAssets(BUTTON);
		SoundRes.loadSoundFromAssets(CHAINEFFECT1);
		SoundRes.loadSoundFromAssets(CHAINEFFECT2);
		SoundRes.loadSoundFromAssets(CHAINEFFECT3);
		SoundRes.loadSoundFromAssets(CHAINEFFECT4);
		SoundRes.loadSoundFromAssets(CHAINEFFECT5);
		SoundRes.loadSoundFromAssets(CONCLUDE);
		SoundRes.loadSoundFromAssets(COUNTDOWN);
		SoundRes.loadSoundFromAssets(DEATH);
		SoundRes.loadSoundFromAssets(DOUBLEHIT);
		SoundRes.loadSoundFromAssets(DYE);
		SoundRes.loadSoundFromAssets(ELIMINATE);
		SoundRes.loadSoundFromAssets(IMPACT);
		SoundRes.loadSoundFromAssets(INTERCHANGE);
		SoundRes.loadSoundFromAssets(LAUNCH);
		SoundRes.loadSoundFromAssets(LEVELON);
		SoundRes.loadSoundFromAssets(POISON);
		SoundRes.loadSoundFromAssets(RAINBOW);
		SoundRes.loadSoundFromAssets(RESURGENCE);
		SoundRes.loadSoundFromAssets(STAR01);
		SoundRes.loadSoundFromAssets(STAR02);
		SoundRes.loadSoundFromAssets(STAR03);
		SoundRes.loadSoundFromAssets(TARGET);
		SoundRes.loadSoundFromAssets(FOG);
		SoundRes.loadSoundFromAssets(FAIL);
		SoundRes.loadSoundFromAssets(OBJECTIVE02);
		OptionsAudioData.init(mActivity);
	}
	
	public static void playMusic(String fileName) {
		if (OptionsAudioData.isMusicOn) {
			MusicRes.playMusic(fileName, true);
			MusicRes.onMusic(MUSIC_VOLUME);
		}
	}
	
	public static void pauseMusic(String pKey) {
		MusicRes.pauseMusic(pKey);
	}
	
	public static void onMusic() {
		onMusic(MUSIC_VOLUME);
	}
	
	public static void onMusic(float musicVolume) {
		MusicRes.onMusic(musicVolume);
	}
	
	public static void offMusic() {
		MusicRes.offMusic();
	}
	
	public static void playSound(String fileName) {
		if (OptionsAudioData.isSoundOn) {
			SoundRes.playSound(fileName);
		}
	}
	
	public static void onSound() {
		SoundRes.onSound(1f);
	}
	
	public static void onSound(float soundVolume) {
		SoundRes.onSound(soundVolume);
	}
	
	public static void offSound() {
		SoundRes.offSound();
	}
	
}
