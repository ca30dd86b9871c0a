/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A line of text whose size follows its length and the font's size. */
public class TextMenuItem extends RectangularShape implements IMenuItem {
	private final int mID;
	private final Font mFont;
	private CharSequence mText;

	public TextMenuItem(int id, Font font, CharSequence text, int maxCharactersCount,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(0, 0, 0, font.getSize());
		mID = id;
		mFont = font;
		setText(text);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence text) {
		mText = text;
		mWidth = text.length() * mFont.getSize() * 0.6f;
	}

	@Override
	public int getID() {
		return mID;
	}

	@Override
	public void onSelected() {
	}

	@Override
	public void onUnselected() {
	}
}
