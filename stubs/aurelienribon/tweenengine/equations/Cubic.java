// Stand-in for the tween engine's Cubic equation: a small replacement written for this project.
package aurelienribon.tweenengine.equations;

import aurelienribon.tweenengine.TweenEquation;

public class Cubic {

	public static final TweenEquation IN = new TweenEquation() {
		public float compute(float t) {
			return t * t * t;
		}
	};
}
