// Stand-in for the tween engine's Tween: a small replacement written for this project from the
// calls it makes, not the engine's code. The served tween engine has another API.
package aurelienribon.tweenengine;

import android.os.SystemClock;

import aurelienribon.tweenengine.callbacks.CompleteCallback;
import aurelienribon.tweenengine.callbacks.IterationCompleteCallback;
import aurelienribon.tweenengine.equations.Linear;

import java.util.ArrayList;

/**
 * Eases some values of a Tweenable over a time in milliseconds, once its delay is over. Times run
 * on SystemClock.uptimeMillis from start(); a TweenManager moves it on.
 */
public class Tween {

	private static final int TO = 0;
	private static final int FROM = 1;
	private static final int SET = 2;
	private static final int CALL = 3;

	private final int kind;
	private final Tweenable target;
	private final int tweenType;
	private final int duration;
	private final TweenEquation equation;
	private IterationCompleteCallback iterationCallback;
	private final ArrayList<CompleteCallback> completeCallbacks = new ArrayList<CompleteCallback>();

	private float[] targetValues = new float[0];
	private float[] startValues;
	private float[] endValues;
	private int delay;
	private long startTime;
	private boolean begun;
	private boolean finished;

	private Tween(int kind, Tweenable target, int tweenType, int duration, TweenEquation equation) {
		this.kind = kind;
		this.target = target;
		this.tweenType = tweenType;
		this.duration = duration;
		this.equation = equation;
	}

	/**
	 * Eases the target's values, as they are when the tween begins, to the given ones.
	 */
	public static Tween to(Tweenable target, int tweenType, int durationMillis, TweenEquation equation) {
		return new Tween(TO, target, tweenType, durationMillis, equation);
	}

	/**
	 * Eases from the given values to those the target has when the tween begins.
	 */
	public static Tween from(Tweenable target, int tweenType, int durationMillis, TweenEquation equation) {
		return new Tween(FROM, target, tweenType, durationMillis, equation);
	}

	/**
	 * Writes the given values once the delay is over.
	 */
	public static Tween set(Tweenable target, int tweenType) {
		return new Tween(SET, target, tweenType, 0, Linear.INOUT);
	}

	/**
	 * Calls the callback once the delay is over, and does nothing else.
	 */
	public static Tween call(IterationCompleteCallback callback) {
		Tween tween = new Tween(CALL, null, 0, 0, Linear.INOUT);
		tween.iterationCallback = callback;
		return tween;
	}

	/**
	 * Pooling only spares allocations; it changes no result, so this replacement does not pool.
	 */
	public static void setPoolEnabled(boolean enabled) {
	}

	public Tween target(float... values) {
		targetValues = values.clone();
		return this;
	}

	public Tween delay(int millis) {
		delay += millis;
		return this;
	}

	public Tween addCallback(CompleteCallback callback) {
		completeCallbacks.add(callback);
		return this;
	}

	public Tween start() {
		startTime = SystemClock.uptimeMillis();
		return this;
	}

	boolean isFinished() {
		return finished;
	}

	/**
	 * Writes the values due at the time now; at the end the exact end values, then the callbacks.
	 */
	void update(long now) {
		long elapsed = now - startTime - delay;
		if (finished || elapsed < 0) {
			return;
		}
		if (!begun) {
			begun = true;
			if (kind == CALL) {
				iterationCallback.onIterationComplete(this);
			} else {
				float[] current = new float[targetValues.length];
				target.getTweenValues(tweenType, current);
				startValues = kind == FROM ? targetValues : current;
				endValues = kind == FROM ? current : targetValues;
			}
		}
		finished = elapsed >= duration;
		if (kind != CALL) {
			float[] values = endValues;
			if (!finished) {
				float fraction = equation.compute((float) elapsed / duration);
				values = new float[endValues.length];
				for (int i = 0; i < values.length; i++) {
					values[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction;
				}
			}
			target.onTweenUpdated(tweenType, values);
		}
		if (finished) {
			for (CompleteCallback callback : completeCallbacks) {
				callback.onComplete(this);
			}
		}
	}
}
