// Stand-in for the tween engine's TweenManager: a small replacement written for this project.
package aurelienribon.tweenengine;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Moves its tweens on. A callback may add tweens while update runs; they move from the next update.
 */
public class TweenManager {

	private final CopyOnWriteArrayList<Tween> tweens = new CopyOnWriteArrayList<Tween>();

	public void add(Tween tween) {
		tweens.add(tween);
	}

	public void add(TweenGroup group) {
		tweens.addAll(group.tweens);
	}

	/**
	 * Moves every tween to the time now on SystemClock.uptimeMillis, firing what falls due, and
	 * drops the tweens that have ended.
	 */
	public void update() {
		long now = SystemClock.uptimeMillis();
		for (Tween tween : tweens) {
			tween.update(now);
			if (tween.isFinished()) {
				tweens.remove(tween);
			}
		}
	}

	public void clear() {
		tweens.clear();
	}
}
