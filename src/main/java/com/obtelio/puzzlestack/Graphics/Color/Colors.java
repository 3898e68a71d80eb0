/*
 * Builds a fixed palette of ten colors parsed from hex strings, with each one copied into its own
 * new Color instance.
 */
package com.obtelio.puzzlestack.Graphics.Color;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

public class Colors {
	public Array<Color> colors;
	
	public Colors(){
		colors = new Array<Color>();
		
		colors.add(new Color(Color.valueOf("E71D36")));
		// Index 1 is the starting color that the palette constructor of ColorDifference takes.
		colors.add(new Color(Color.valueOf("1984C6")));
		
		colors.add(new Color(Color.valueOf("632B06")));
		colors.add(new Color(Color.valueOf("AFCCAF")));
		
		colors.add(new Color(Color.valueOf("091910")));
		colors.add(new Color(Color.valueOf("6DF22F")));
		
		colors.add(new Color(Color.valueOf("3A0000")));
		colors.add(new Color(Color.valueOf("54101D")));
		
		colors.add(new Color(Color.valueOf("001F0D")));
		colors.add(new Color(Color.valueOf("212900")));
		
		
	}
}
