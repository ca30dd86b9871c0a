/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.engine.options.resolutionpolicy;

/** The view fills the screen, so the ratio is not applied. */
public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float width, float height) {
	}
}
