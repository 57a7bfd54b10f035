/*
 * Measures string widths and heights in a chosen font against one Graphics context. Each
 * constructor builds the Font, gets its FontMetrics from that Graphics and keeps both, and the
 * getters then measure with getStringBounds, giving 0.0 or an empty array for null input.
 */
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class RaveFontMetrics {

	protected Font font;
	protected Graphics gfx;
	protected FontMetrics metrics;
	
	public RaveFontMetrics(Graphics pen, String name, int size) {
		font = new Font(name, Font.PLAIN, size);
        metrics = pen.getFontMetrics(font);
        gfx = pen;
	}

	public RaveFontMetrics(Graphics pen, String name, int size, int style) {
		font = new Font(name, style, size);
        metrics = pen.getFontMetrics(font);
        gfx = pen;
	}
	
	public Font getFont() {
		return font;
	}
	
	public double getWidth(String str) {
		if (str != null)
		    return metrics.getStringBounds(str, gfx).getWidth();
		else
			return 0.0;
	}
	
	public double[] getWidth(String[] str) {
		double[] width;
		if (str != null) {
		    width = new double[str.length];
            for (int k=0; k < str.length; k++) {
			     // Each string is measured on its own, so every entry lines up with the input
			     // index.
			     width[k] = metrics.getStringBounds(str[k], gfx).getWidth();
			}
		} else
			width = new double[0];

		return width;
	}

	public double getHeight(String str) {
		if (str != null)
		    return metrics.getStringBounds(str, gfx).getHeight();
		else
			return 0.0;
	}
	
	/**
	 * Only the first element is measured, so an array of strings gives one height.
	 */
	public double getHeight(String[] str) {
		if (str != null)
            return metrics.getStringBounds(str[0], gfx).getHeight();
		else
			return 0.0;
	}

}
