/*
 * Places an SVG text primitive. Relayout scales the caller's base position by the attached
 * viewport's scale, moves there, and takes its preferred size.
 */
package com.obnonor.client.svg;

import com.obnonor.client.ClientContext;

import unnamed.BoundsComponent;

public class Text extends SvgPrimitive {

	protected int offsetX = 0, offsetY = 0;
	protected int baseX = 0, baseY = 0;
	/**
	 * These hold the position relayout uses. The base setters also reset them, so without a
	 * viewport the unscaled base is used.
	 */
	protected int scaledX = 0, scaledY = 0;

	public Text(ClientContext owner) {
		super(owner);
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public void setBaseX(int baseX) {
		this.baseX = this.scaledX = baseX;
	}

	public void setBaseY(int baseY) {
		this.baseY = this.scaledY = baseY;
	}

	public boolean contains(int x, int y) {
		// Edges count as inside: with x 10 and width 5, both 10 and 15 match.
		if (x >= ((BoundsComponent) this).bounds.x
				&& x <= ((BoundsComponent) this).bounds.x + ((BoundsComponent) this).bounds.width
				&& y >= ((BoundsComponent) this).bounds.y
				&& y <= ((BoundsComponent) this).bounds.y + ((BoundsComponent) this).bounds.height) {
			return true;
		}

		return false;
	}

	public void relayout() {
		prepareLayout();
		// Scale the base position by the viewport's current scale, if one is attached
		if (viewport != null) {
			float scaleX = viewport.getScaleX();
			float scaleY = viewport.getScaleY();
			
			// The cast truncates, so base 15 at scale 1.5 gives 22.
			scaledX = (int) (baseX * scaleX);
			scaledY = (int) (baseY * scaleY);
		}
		setLocation(scaledX,
				scaledY);
		setSize(getPreferredSize());
		repaint();
	}

}
