// Stand-in for the tween engine's Linear equation: a small replacement written for this project.
package aurelienribon.tweenengine.equations;

import aurelienribon.tweenengine.TweenEquation;

public class Linear {

	public static final TweenEquation INOUT = new TweenEquation() {
		public float compute(float t) {
			return t;
		}
	};
}
