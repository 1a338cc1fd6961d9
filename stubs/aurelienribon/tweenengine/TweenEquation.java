// Stand-in for the tween engine's easing equations: a small replacement written for this project.
package aurelienribon.tweenengine;

/**
 * Maps the elapsed fraction of a tween (0 to 1) to the fraction of the way its values have moved.
 */
public interface TweenEquation {

	float compute(float t);
}
