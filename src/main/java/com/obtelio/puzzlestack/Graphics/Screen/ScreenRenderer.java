/*
 * Owns the SpriteBatch, an orthographic camera sized to the app's width and height, and the set of
 * menus; each frame it draws the active menu through that camera.
 */
package com.obtelio.puzzlestack.Graphics.Screen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.obtelio.puzzlestack.Graphics.Assets;
import com.obtelio.puzzlestack.Graphics.Screen.Menu.Menus;
import com.obtelio.puzzlestack.StackPuzzle;

public class ScreenRenderer {
	
	public StackPuzzle screen;
	
	public SpriteBatch batch;
	public Matrix4 mat;
	public OrthographicCamera camera;
	
	public Menus all_menus;
	public Texture pbutton;
	public Texture tex;
	GlyphLayout glyphLayout;
	
	public ScreenRenderer(StackPuzzle s){
		screen = s;
		pbutton = Assets.t_playbutton;
		batch = new SpriteBatch();
		
		
		all_menus = new Menus(screen);
		
		
		// The camera is centred on the origin by default, which is why menu positions use negative
		// y values and appheight/2 offsets.
		camera = new OrthographicCamera(Assets.appwidth,Assets.appheight);
		camera.far=90000;
		
		
		camera.update();	
		glyphLayout = new GlyphLayout(Assets.font,"12");
	}
	
	void init_menu(){
		
	}
	

	
	public void render(float delta){
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Blending is turned on for the batch here, and each MenuObject also toggles it around its
		// own draw.
		batch.enableBlending();
		all_menus.render(batch, delta);
		
		batch.end();
		
		
	}

	public void dispose(){
		// Only the batch is released here.
		batch.dispose();
	}
}
