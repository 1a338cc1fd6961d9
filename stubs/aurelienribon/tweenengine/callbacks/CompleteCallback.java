// Stand-in for the tween engine's CompleteCallback: a small replacement written for this project.
package aurelienribon.tweenengine.callbacks;

import aurelienribon.tweenengine.Tween;

/**
 * Called once when a tween ends.
 */
public interface CompleteCallback {

	void onComplete(Tween tween);
}
