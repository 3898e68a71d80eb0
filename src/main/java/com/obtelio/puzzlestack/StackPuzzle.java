/*
 * Main libGDX game: create initialises Bullet, assets and shared models, asks the platform to log
 * in, then builds settings, camera, 3D world, screen renderer and input controller in that order,
 * each later piece receiving this object. render clears the frame, updates the camera and draws
 * the world and then the 2D screen with one capped delta; STATE holds one of the three game
 * constants and is read by InputController.
 */
package com.obtelio.puzzlestack;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.physics.bullet.Bullet;
import com.obtelio.puzzlestack.Graphics.Assets;
import com.obtelio.puzzlestack.Graphics.Screen.ScreenRenderer;
import com.obtelio.puzzlestack.Object.Model;
import com.obtelio.puzzlestack.Settings.Settings;
import com.obtelio.puzzlestack.Utils.AndroidUnit;

public class StackPuzzle extends ApplicationAdapter {

	public PerspectiveCamera cam;
	public Settings settings;
	public World3D world3d;
	public ScreenRenderer screenRenderer;
	ModelBatch modelBatch;
	final int GAME_READY = 0;
	final int GAME_RUNNING = 1;
	final int GAME_OVER = -1;
	public int STATE;
	public AndroidUnit androidUnit;

	public StackPuzzle (AndroidUnit a) {
		this.androidUnit = a;
	}
	/**
	 * Leaves androidUnit null; the google_login call in create then throws and is caught, so
	 * create carries on.
	 */
	public StackPuzzle(){

	}
	@Override
	public void create() {
		Bullet.init();
		Assets.init();
		Model.init();


		try{
			androidUnit.google_login();
		}catch (Exception e){

		}

		settings = new Settings();

		set_cam();

		world3d = new World3D(this);

		modelBatch = new ModelBatch();

		screenRenderer = new ScreenRenderer(this);

		InputController cc = new InputController(cam,this);
		Gdx.input.setInputProcessor(cc);

	}

	public void set_cam(){
		cam = new PerspectiveCamera(40, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		cam.position.set(Assets.campos);
		cam.lookAt(0,0,0);

		cam.far = 60;
		cam.near = 2;
		cam.update();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));
		cam.update();

		// A 0.5 s stall advances world and screen by only 0.1 s.
		float deltaTime = Math.min(0.1f, Gdx.graphics.getDeltaTime());

		world3d.render(deltaTime);

		screenRenderer.render(deltaTime);
	}

	@Override
	public void dispose() {
		modelBatch.dispose();
		world3d.dispose();
		screenRenderer.dispose();
	}


}
