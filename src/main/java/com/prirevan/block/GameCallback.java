package com.prirevan.block;

/**
 * Callback interface between {@link Atlas}, {@link Actor} and
 * {@link GameView}
 */
public interface GameCallback {

	/**
	 * Get called after animation of {@link Actor} ends
	 */
	public void onActorAnimationEnds();

	/**
	 * Get called after {@link Actor} finally fails typically after quick fail
	 * animation ends
	 */
	public void onActorFailEnds();

	/**
	 * Called when the level map is ready; GameView then allows input, shows the controller and
	 * fades the actor in.
	 */
	public void onAtlasReady();
	
	/**
	 * when user clicked next button on font
	 */
	void onNextButtonClicked();
	
	/**
	 * when user clicked restart button on font
	 */
	void onRestartButtonClicked();

}
