/*
 * Represents one text or texture item of a menu. x,y is where it is drawn, ox,oy is the home
 * position that Menu animates around, and fx,fy is the opposite corner used by the click test. The
 * builder methods return this so menus can chain them. Assets.font is shared, so every measure and
 * draw sets the font scale first.
 */
package com.obtelio.puzzlestack.Graphics.Screen.Menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.puzzlestack.Graphics.Assets;

public class MenuObject {
	public float x, y;
	public float ox,oy;
	public float fx,fy;
	public String text;
	public Texture texture;
	GlyphLayout textregion;
	public String name;
	public Menu parent;
	public int id;
	boolean clickable,disposable,centered;
	float scale = 1.0f;
	int ssize;
	
	public MenuObject set_texture(Texture t){
		texture = t;
		fx = x + t.getWidth();
		fy = y + t.getHeight();
		return this;
	}

	public MenuObject set_name(String n){
		name = n;
		return this;
	}
	public MenuObject set_parent(Menu m){
		parent = m;
		return this;
	}
	
	public MenuObject(String t,float x,float y){		
		// GlyphLayout measures with the font's current scale, so the scale is set before laying
		// out.
		Assets.font.getData().setScale(scale);
		textregion = new GlyphLayout(Assets.font,t);
		text=t;
		this.x = x; this.y= y;
		this.ox = x; this.oy = y;
		this.fx = textregion.width + x;
		// Text extends below y, so fy is less than y here.
		this.fy = y - textregion.height; 
		texture = null;
		id=-1;
		clickable=false;
		disposable=false;
		centered=false;
		ssize=30;
	}
	public MenuObject disposable(){
		disposable=true;
		return this;
	}
	public MenuObject set_ssize(int s){
		ssize=s;
		return this;
	}
	public MenuObject set_text(String t){
		float lx = textregion.width;
		textregion = new GlyphLayout(Assets.font,t);

		// Keeps centred text centred: a width change from 40 to 60 moves x left by 10.
		if (centered){
			if (lx < textregion.width){
				this.x -= (textregion.width - lx)/2;
			}
			else if (lx > textregion.width){
				this.x += (lx - textregion.width)/2;
			}

		}

		return this;
	}
	public MenuObject set_center(){
		if (text != ""){
			ox = x - textregion.width/2;
			x = ox;
			oy = y - textregion.height /2;
			y = oy;
			fy -= textregion.height/2;
			fx -= textregion.width/2;
		}
		else{
			// Texture sizes are ints, so an odd width is halved with integer division.
			ox = x - (texture.getWidth()/2);
			x = ox;
			oy = y - (texture.getHeight()/2);
			y = oy;
			fx -= texture.getWidth()/2;
			fy -= texture.getHeight()/2;
		}
		centered=true;
		return this;
	}

	/**
	 * The test uses strict bounds against x..fx and y..fy.
	 */
	public void orj_click(Vector3 v){
		if ((v.x > x) && (v.x < fx)
			&& (v.y > y ) && (v.y < fy)
			&& clickable){
			click();
		}
	}

	public void click(){
	}

	public MenuObject clicable(){
		clickable=true;
		return this;
	}
	public MenuObject set_scale(float scale){
		this.scale = scale;
		Assets.font.getData().setScale(scale);
		if (textregion != null){
			textregion = new GlyphLayout(Assets.font,text);
		}
	return this;	
	}
	public void render(SpriteBatch batch){
		batch.enableBlending();
		
		// The shared font is rescaled for each object so that each one draws at its own scale.
		Assets.font.getData().setScale(scale);
		if (texture != null) batch.draw(texture, x, y);
		Assets.font.setColor(Color.WHITE);
		// The layout is drawn from x,y even for texture objects, where it holds the empty string.
		Assets.font.draw(batch, textregion,x,y);
		batch.disableBlending();
	}
}
