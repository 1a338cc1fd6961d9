// Stand-in for the tween engine's TweenGroup: a small replacement written for this project.
package aurelienribon.tweenengine;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Tweens run side by side, each after the group's delay plus its own.
 */
public class TweenGroup {

	final ArrayList<Tween> tweens = new ArrayList<Tween>();
	private int delay;

	public TweenGroup pack(Tween... tweens) {
		Collections.addAll(this.tweens, tweens);
		return this;
	}

	public TweenGroup delay(int millis) {
		delay += millis;
		return this;
	}

	public TweenGroup start() {
		for (Tween tween : tweens) {
			tween.delay(delay).start();
		}
		return this;
	}
}
