package com.obtelio.puzzlestack.Graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;

import java.io.File;

/**
 * Shared art, font and layout sizes. appwidth x appheight is the menu camera's world, in which
 * the menus lay out their objects around the origin.
 */
public class Assets {
	public static final float appwidth = 600;
	public static final float appheight = 1000;
	/**
	 * The 3D camera's start; it looks at the origin from well inside x 92, where the hidden plate
	 * shows.
	 */
	public static final Vector3 campos = new Vector3(22, 15, 22);
	public static BitmapFont font;
	public static Texture t_playbutton, hcbt, stbt, fbbt, acbt, shbt, bcbt, wtf;

	/**
	 * Needs a running libGDX app, since textures and the generated font live on the GPU.
	 */
	public static void init(){
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// The font is drawn at 64 px, sized for the 600 x 1000 menu world.
		parameter.size = 64;
		font = generator.generateFont(parameter);
		// The font keeps its own glyph pages, so the generator can be freed at once.
		generator.dispose();
		t_playbutton = new Texture("playbutton.png");
		hcbt = new Texture("hcbt.png");
		stbt = new Texture("stbt.png");
		fbbt = new Texture("fbbt.png");
		acbt = new Texture("acbt.png");
		shbt = new Texture("shbt.png");
		bcbt = new Texture("bcbt.png");
		wtf = new Texture("wtf.png");
	}

	/**
	 * Writes the current frame, upright and opaque, to a PNG on external storage, where another
	 * app can read it.
	 */
	public static File save_screenshot(){
		int w = Gdx.graphics.getBackBufferWidth();
		int h = Gdx.graphics.getBackBufferHeight();
		// The frame buffer reads bottom-up; flipY turns the rows upright.
		byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, w, h, true);
		// Every fourth byte is alpha in RGBA; setting it to 255 keeps cleared or translucent areas
		// from going see-through in the PNG.
		for (int i = 3; i < pixels.length; i += 4)
			pixels[i] = (byte) 255;
		// RGBA8888 matches the 4-byte layout that was read, so the bytes copy over one to one.
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
		// The name is fixed, so each shot overwrites the one before.
		FileHandle file = Gdx.files.external("score.png");
		PixmapIO.writePNG(file, pixmap);
		pixmap.dispose();
		return file.file();
	}
}
