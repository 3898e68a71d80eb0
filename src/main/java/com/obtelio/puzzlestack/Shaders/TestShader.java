/*
 * A hand-written libGDX Shader that draws meshes with a GLSL pair loaded from test.vertex.glsl and
 * test.fragment.glsl. It feeds each draw a brown color and a wave value driven by a Timer. init
 * must run before begin. begin binds the program and the camera matrix, the render calls set the
 * per-object uniforms and draw, and end unbinds.
 */
package com.obtelio.puzzlestack.Shaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.utils.RenderContext;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.obtelio.puzzlestack.GameUnits.Timer;
import com.obtelio.puzzlestack.Graphics.Assets;
import com.obtelio.puzzlestack.Object.GameObject;
import com.obtelio.puzzlestack.ShaderTest;

public class TestShader implements Shader {
	 
	Camera camera;

	RenderContext context;

	ShaderProgram program;
	
	float wave;

	Timer hayde;
	
	float test_inc=00f;
	
	ShaderTest screen;

	Matrix4 mat;

	/**
	 * -1 matches no frame id, so the first render call ticks the timer.
	 */
	long frame = -1;

	public TestShader(ShaderTest s){
		 screen = s;
	}

	@Override
	public void init() {
		
		String vert =Gdx.files.internal("test.vertex.glsl").readString();
		String frag = Gdx.files.internal("test.fragment.glsl").readString();
		program = new ShaderProgram(vert, frag);
		if (!program.isCompiled()){
			throw new GdxRuntimeException(program.getLog());
		}
		 // The timer's run hands 0.12 to set_deg, recomputes wave from the resulting angle, and
		 // restarts once the angle passes 360.
		 hayde=new Timer(0.001f){
			@Override
			public void run() {
				sindeg.set_deg(0.12f);
				wave=get_ang_deg(sindeg.getAngle(), 0,1.2f);
				if(sindeg.angle>360)restart();
			}
		}.enable();
		
		mat=new Matrix4();
		mat.setToOrtho2D(0, 0, Assets.appwidth, Assets.appheight);
		
	}

	@Override
	public void dispose() {
		program.dispose();
	}

	@Override
	public void begin(Camera camera, RenderContext context) {
		this.camera = camera;
		this.context = context;
		program.begin();
		program.setUniformMatrix("u_projViewTrans", camera.combined);
		context.setDepthTest(GL20.GL_LEQUAL);
		context.setCullFace(GL20.GL_BACK);
	}

	@Override
	public void render(Renderable renderable){
		// Frame time is capped at 0.1 s, so a long pause advances the wave by at most that much.
		final float delta = Math.min(0.1f, Gdx.graphics.getDeltaTime());
		
		
		program.setUniformMatrix("u_worldTrans", renderable.worldTransform);

		program.setUniformf("test", wave);

		program.setUniformf("colorr", Color.BROWN);
		// The wave moves on once a frame, however many objects are drawn.
		if (frame != Gdx.graphics.getFrameId()){
			frame = Gdx.graphics.getFrameId();
			hayde.tick(delta);
		}
		
		renderable.meshPart.render(program);
		System.out.println(wave);
        
	}
	
	public void render(GameObject gameObject){
		final float delta = Math.min(0.1f, Gdx.graphics.getDeltaTime());
		Renderable re=gameObject.getRenderable();
		program.setUniformMatrix("u_worldTrans", re.worldTransform);

		// Only box objects carry the wave and tick the timer, once per box drawn; stackcell reuses
		// the current wave and everything else gets a fixed 1.0.
		if(gameObject.userData=="box"){
			program.setUniformf("test", wave);
			hayde.tick(delta);
		}
		
		else if(gameObject.userData=="stackcell"){
			program.setUniformf("test", wave);
		}
		
		else{
			program.setUniformf("test", 1.0f);
		}
		
		program.setUniformf("colorr", Color.BROWN);

		re.meshPart.render(program);
        
	}

	@Override
	public void end() {
		program.end();
	}

	@Override
	public int compareTo(Shader other) {
		// Every shader compares equal, so this one imposes no sort order.
		return 0;
	}

	@Override
	public boolean canRender(Renderable instance) {
		// Claims every renderable, so a provider using it never falls back to another shader.
		return true;
	}
}
