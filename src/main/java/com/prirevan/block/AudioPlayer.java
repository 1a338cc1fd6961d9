/*
 * Loads three short sound resources into a SoundPool of up to four simultaneous streams on the
 * music stream, and plays them on game events. The constructor registers each resource under the
 * MOVE, FALL and WIN keys, and the public play methods all go through playSound. playSound does
 * nothing while the shared SoundButton.isEnabled flag is off or the pool is null, and it prints
 * and swallows any exception from the pool. release() frees the pool.
 */
package com.prirevan.block;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.prirevan.block.extras.PreferenceWrapper;
import com.prirevan.block.fonts.SoundButton;

import java.util.HashMap;

public class AudioPlayer {
	private SoundPool mSoundPool;
	/**
	 * Maps each of MOVE, FALL and WIN to the id that SoundPool.load returned for its resource.
	 */
	private HashMap<Integer, Integer> mSoundPoolMap;

	public static final int MOVE = 1;
	public static final int FALL = 2;
	public static final int WIN = 3;

	private Context mContext;

	public AudioPlayer(Context c) {
		this.mContext = c;
		// At most 4 streams play at once; the last argument is the sample-rate converter quality,
		// 0 here.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();

		addSound(MOVE, R.raw.move);
		addSound(FALL, R.raw.fall);
		addSound(WIN, R.raw.win);
	}

	private void addSound(int Index, int SoundID) {
		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	}

	public void playMove() {
		playSound(MOVE, 1);
	}

	public void playFall() {
		playSound(FALL, 1);
	}

	public void playWin() {
		playSound(WIN, 1);
	}

	public void release() {
		if (mSoundPool != null)
			mSoundPool.release();
	}

	private void playMusic(int index, int Loop) {
		if (isMusicEnabled()) {
			if (mSoundPool != null) {
				try {
					mSoundPool.play(index, 1, 1, Loop, 0, 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void stopMusic(int streamid) {
		if (mSoundPool != null) {
			try {
				mSoundPool.stop(streamid);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void playSound(int index, int Loop) {
		if (isSoundEnabled()) {
			if (mSoundPool != null) {
				try {
					// Arguments are full left and right volume, the Loop value in the priority
					// slot, a loop count of 0 so the sound plays once, and normal rate 1.
					mSoundPool.play(index, 1, 1, Loop, 0, 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private boolean isMusicEnabled() {
		return PreferenceWrapper.isMusicEnabled(mContext);
	}

	private boolean isSoundEnabled() {
		return SoundButton.isEnabled;
	}
}
