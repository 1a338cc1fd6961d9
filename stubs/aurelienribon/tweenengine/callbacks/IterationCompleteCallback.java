// Stand-in for the tween engine's IterationCompleteCallback: a small replacement written for this
// project.
package aurelienribon.tweenengine.callbacks;

import aurelienribon.tweenengine.Tween;

/**
 * Called by a Tween.call tween once its delay is over.
 */
public interface IterationCompleteCallback {

	void onIterationComplete(Tween tween);
}
