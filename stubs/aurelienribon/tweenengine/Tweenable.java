// Stand-in for the tween engine's Tweenable: a small replacement written for this project, not the
// engine's code.
package aurelienribon.tweenengine;

/**
 * Something whose values a Tween reads and writes by tween type.
 */
public interface Tweenable {

	/**
	 * Writes the current values of tweenType into returnValues and returns how many it wrote.
	 */
	int getTweenValues(int tweenType, float[] returnValues);

	void onTweenUpdated(int tweenType, float[] newValues);
}
