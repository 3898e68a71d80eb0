/*
 * Produces a color that walks in equal steps from color a toward color b, then picks a new random
 * target from a Colors palette and starts again. init_varyasyon chooses how many steps a walk
 * takes, init_ds turns that into a per-channel step, and get_varyasyon_color applies one step per
 * call.
 */
package com.obtelio.puzzlestack.Graphics.Color;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

public class ColorDifference {
	
	public Color a;
	public Color b;
	public Color varyasyoncolor;
	
	public Colors colors;
	
	int varyasyon;
	int min_varyasyon;
	int t_var;
	float rd,bd,gd;
	int space;
	
	public ColorDifference(Color s,Color e,int varyasyon_m){
		this.a = s;
		this.b = e;
		this.min_varyasyon= varyasyon_m;
		init_varyasyon();
		init_ds();
	}
	
	/**
	 * Each run of steps takes min_varyasyon plus a random 0..aralik steps.
	 */
	public ColorDifference(int varyasyon_m,int aralik){
		this.min_varyasyon= varyasyon_m;
		space=aralik;
		init_varyasyon();
		
		colors = new Colors();
		a = colors.colors.get(1);
		b = colors.colors.random();
		varyasyoncolor = a;
		t_var=0;
		init_ds();
	}
	
	/**
	 * Each branch gives the signed (b - a) / varyasyon for its channel; for example a.r 0.2 and
	 * b.r 0.8 over 30 steps gives rd 0.02.
	 */
	void init_ds(){
		if (a.r > b.r)
			rd = -1*((a.r-b.r)/varyasyon);
		else
			rd = ((b.r - a.r)/varyasyon);

		if (a.g > b.g)
			gd = -1*((a.g-b.g)/varyasyon);
		else
			gd = ((b.g - a.g)/varyasyon);

		if (a.b > b.b)
			bd = -1*((a.b-b.b)/varyasyon);
		else
			bd = ((b.b - a.b)/varyasyon);
	}
	
	public Color get_brigther(Color x,float s){
		Color nc = new Color(x);
		if (nc.r + s < 1.0f)
			nc.r += s;
		else
			nc.r = 1.0f;
		if (nc.g + s < 1.0f)
			nc.g += s;
		else
			nc.g = 1.0f;
		if (nc.b + s < 1.0f)
			nc.b += s;
		else
			nc.b = 1.0f;
		// After adding s and clamping each channel at 1, a color that is bright in all three
		// channels is capped to a grey of 0.85.
		if (nc.r > 0.85 && nc.g > 0.85 && nc.b > 0.85){
			nc.r = 0.85f; nc.g=0.85f;nc.b=0.85f;
		}
		return nc;
	}
	
	public Color get_rnd(){
		return colors.colors.random();
	}
	
	public Color get_varyasyon_color(){
		Color nc = new Color(varyasyoncolor.r + rd,varyasyoncolor.g + gd,varyasyoncolor.b + bd,1);
		t_var++;
		// After varyasyon calls the old target becomes the new start, and a fresh random target
		// and step count are chosen.
		if (t_var == varyasyon){
			t_var=0;
			a = b;
			b = colors.colors.random();
			init_varyasyon();
			init_ds();
		}
		varyasyoncolor = nc;
		return nc;
	}
	
	void init_varyasyon(){
		// MathUtils.random(int,int) includes both ends; with the first constructor space stays 0,
		// so the count is exactly min_varyasyon.
		varyasyon = min_varyasyon + MathUtils.random(0,space);		
	}
	
}
